/*
 * Builds an AWT address-book window with a label, a text field, a three-item Choice, a Save button
 * and a File menu, then hands it to a Translator bound to a TextDictionary and translates it once.
 * The dictionary name comes from the first argument, or is "example" if there is none. File /
 * Language... opens SelectLanguageDialog and passes the chosen index to the dictionary's
 * setLanguage. Exit and the close box both end the process.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import veltaza.SelectLanguageDialog;
import veltaza.TextDictionary;
import veltaza.Translator;

/**
 * A window translated by a Translator through the TextDictionary "example"
 * beside this file (example.languages and the example_*.translations files).
 * File / Language... picks another language, and the window is translated
 * again.
 */
public class LanguageExample {
    public static void main(String[] args) {
        TextDictionary dictionary = new TextDictionary();
        dictionary.setDictionaryName(args.length > 0 ? args[0] : "example");

        Frame frame = new Frame("Address book");
        frame.setLayout(new FlowLayout());
        frame.add(new Label("Name"));
        frame.add(new TextField(20));
        Choice group = new Choice();
        group.add("Family");
        group.add("Friends");
        group.add("Work");
        frame.add(group);
        frame.add(new Button("Save"));

        Menu file = new Menu("File");
        MenuItem language = new MenuItem("Language...");
        MenuItem exit = new MenuItem("Exit");
        file.add(language);
        file.add(exit);
        frame.setMenuBar(new MenuBar());
        frame.getMenuBar().add(file);

        // Opens the dictionary in the language of the default locale and translates the window
        Translator translator = new Translator(dictionary);
        translator.addDefaultTargets();
        translator.setHost(frame);
        translator.translate();

        language.addActionListener(e -> {
            // The dialog gets a fresh Translator over the same dictionary, so the window's own
            // translator keeps its targets and host.
            int chosen = SelectLanguageDialog.select(frame, new Translator(dictionary), true);
            try {
                // A negative index counts as no choice and leaves the language as it was.
                if (chosen >= 0) {
                    dictionary.setLanguage(chosen);
                }
            } catch (Exception exception) {
                System.err.println(exception);
            }
        });
        exit.addActionListener(e -> System.exit(0));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.setSize(480, 120);
        frame.setVisible(true);
    }
}
