package veltaza;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;

/**
 * Edits one target of a Translator: include or exclude, the class name and
 * the property name. An empty name matches any class or property.
 */
public class TargetDialog extends ModalDialog {

    public TargetDialog(Frame parent, Target target) {
        super(parent, "Target");
        setLayout(new GridLayout(4, 2, 5, 5));

        positive.setState(target.positive);
        className.setText(target.className);
        propertyName.setText(target.propertyName);

        add(positive);
        add(new Label());
        add(new Label("Class name"));
        add(className);
        add(new Label("Property name"));
        add(propertyName);
        okButton.addActionListener(this);
        add(okButton);
        cancelButton.addActionListener(this);
        add(cancelButton);

        setDefaultPosition(320, 160);
    }

    /**
     * The target as edited.
     */
    public Target getValue() {
        return new Target(className.getText(), propertyName.getText(), positive.getState());
    }

    protected Checkbox positive = new Checkbox("Include");
    protected TextField className = new TextField();
    protected TextField propertyName = new TextField();
}
