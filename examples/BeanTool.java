import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import veltaza.Translator;

/**
 * Does a bean builder tool's part for the bean class named on the command
 * line: asks the Introspector for its BeanInfo and prints each property of a
 * new instance as its property editor shows it. For a Translator it then opens
 * the TranslatorCustomizer in a window and prints the targets when the window
 * closes.
 */
public class BeanTool {
    public static void main(String[] args) throws Exception {
        Class<?> type = Class.forName(args[0]);
        Object bean = type.getDeclaredConstructor().newInstance();
        BeanInfo info = Introspector.getBeanInfo(type);

        for (PropertyDescriptor property : info.getPropertyDescriptors()) {
            Object value = property.getReadMethod().invoke(bean);
            PropertyEditor editor = property.getPropertyEditorClass() != null
                    ? property.createPropertyEditor(bean)
                    : PropertyEditorManager.findEditor(property.getPropertyType());
            String text = String.valueOf(value);

            if (editor != null) {
                editor.setValue(value);
                text = editor.getAsText();
            }
            System.out.println(property.getName() + " = " + text);
        }

        if (bean instanceof Translator) {
            Customizer customizer = (Customizer) info.getBeanDescriptor().getCustomizerClass()
                    .getDeclaredConstructor().newInstance();
            customizer.setObject(bean);
            Frame frame = new Frame(type.getSimpleName());
            frame.add((Component) customizer);
            frame.pack();
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.out.println("targets = " + ((Translator) bean).getTargets());
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        } else {
            System.exit(0);
        }
    }
}
