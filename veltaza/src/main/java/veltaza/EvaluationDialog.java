package veltaza;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Modal evaluation dialog of the evaluation version.
 */

class EvaluationDialog extends ModalDialog {

/**
 * Constructs a new modal dialog.
 */

public EvaluationDialog (Frame parent) {
    super (parent, "Localizer for Java");

    // Text

    setLayout (new GridLayout (3, 1));

    // The three grid rows are filled in add order: two labels, then the button panel.
    add (new Label ("The evaluation version! Register your software."));
    add (new Label ("Get more info from www.vendor.example"));

    // Footer

    Panel p = new Panel ();

    okButton.addActionListener (this);
    p.add (okButton);
    add (p);


    // Window handling
    setDefaultPosition (320, 120);
}

}
