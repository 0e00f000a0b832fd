/*
 * AWT panel for editing a list of translation targets: the list fills the left column and Add,
 * Edit, Remove and Default buttons stack on its right. Targets come in and go out as one string of
 * ';'-separated entries, each "+" or "-" followed by a name, while the rows hold Translator's
 * display form. Each button action ends by firing an unnamed property change and refreshing the
 * buttons, so a listener can reread getTargets.
 */
package veltaza;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.StringTokenizer;

public class TargetsPanel extends Panel implements ActionListener, ItemListener {

    public TargetsPanel() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

        list.addItemListener(this);

        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        // The list spans six rows and takes all spare space; buttons then reuse c with one row and
        // zero weight, so only the list grows on resize.
        c.gridheight = 6;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weightx = 100;
        c.weighty = 100;
        gridbag.setConstraints(list, c);
        add(list);

        addButton.addActionListener(this);

        c.gridx = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(addButton, c);
        add(addButton);

        editButton.addActionListener(this);
        c.gridy = 1;
        gridbag.setConstraints(editButton, c);
        add(editButton);

        removeButton.addActionListener(this);
        c.gridy = 2;
        gridbag.setConstraints(removeButton, c);
        add(removeButton);

        defaultButton.addActionListener(this);
        c.gridy = 3;
        gridbag.setConstraints(defaultButton, c);
        add(defaultButton);

        setSize(350, 300);
    }

    public String getTargets() {
        String targets = "";

        // Joins converted rows with ';', e.g. a row starting with include and naming text becomes
        // "+text"; two such rows give "+text;+label".
        for (int index = 0; index < list.getItemCount(); index++) {
            if (targets.length() > 0) {
                targets += ";";
            }
            targets += displayStringToString(list.getItem(index));
        }
        return targets;
    }

    public void setTargets(String targets) {
        list.removeAll();

        // StringTokenizer skips empty tokens, so "" or ";;" leaves the list empty and the buttons
        // disabled.
        StringTokenizer tokenizer = new StringTokenizer(targets, ";");

        while (tokenizer.hasMoreTokens()) {
            add(Translator.stringToTarget(tokenizer.nextToken()));
        }
        if (list.getItemCount() > 0) {
            list.select(0);
        }
        updateButtons();
    }

    /**
     * Reads only the first two space-separated words: include gives "+", any other first word "-";
     * a row with fewer than two words throws NoSuchElementException.
     */
    public static String displayStringToString(String str) {
        String rv = "";
        StringTokenizer tokenizer = new StringTokenizer(str, " ");

        if (tokenizer.nextToken().equals("include")) {
            rv = "+";
        } else {
            rv = "-";
        }
        rv += tokenizer.nextToken();
        return rv;
    }

    protected void add(Target target) {
        list.add(Translator.targetToString(target, true));
    }

    protected void updateButtons() {
        // Enabled whenever the list has rows, whether or not one is selected.
        editButton.setEnabled(list.getItemCount() > 0);
        removeButton.setEnabled(list.getItemCount() > 0);
    }

    public void itemStateChanged(ItemEvent e) {
        updateButtons();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == addButton) {
            // The dialog starts from an empty target; if showModal returns false nothing is added,
            // yet the last row is still selected.
            TargetDialog dialog = new TargetDialog(null, new Target("", ""));

            if (dialog.showModal()) {
                add(dialog.getValue());
            }
            list.select(list.getItemCount() - 1);

        } else if (e.getSource() == editButton) {
            TargetDialog dialog;
            // The selected row is turned back into +/- form and parsed so the dialog opens on the
            // current target; the replacement keeps the same index.
            dialog = new TargetDialog(null,
                    Translator.stringToTarget(displayStringToString(list.getItem(list.getSelectedIndex()))));

            if (dialog.showModal()) {
                list.replaceItem(Translator.targetToString(dialog.getValue(), true), list.getSelectedIndex());
            }
        } else if (e.getSource() == removeButton) {
            int index = list.getSelectedIndex();
            list.remove(index);

            // After removing the last row the selection moves up, e.g. removing index 4 of 5
            // selects 3; otherwise the row that slid into the gap is selected.
            if (index >= list.getItemCount()) {
                --index;
            }
            list.select(index);

        } else if (e.getSource() == defaultButton) {
            // Replaces the whole list with five targets whose first field is empty, named text,
            // label, title, items and toolTipText, and selects the first.
            list.removeAll();
            add(new Target("", "text"));
            add(new Target("", "label"));
            add(new Target("", "title"));
            add(new Target("", "items"));
            add(new Target("", "toolTipText"));
            list.select(0);
        }
        // Fires even when a dialog was cancelled, so listeners may see a change event with no
        // actual change.
        changed();
        updateButtons();
    }

    // listeners for property changes
    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    protected void changed() {
        // With both old and new null, PropertyChangeSupport always delivers the event; the empty
        // name marks no particular property.
        support.firePropertyChange("", null, null);
    }
    /**
     * Field initializers run before the constructor body despite appearing last, so the list and
     * buttons exist when the layout code uses them; the list holds display strings, not the ';'
     * form.
     */
    protected List list = new List(8);
    private Button addButton = new Button("Add");
    private Button editButton = new Button("Edit");
    private Button removeButton = new Button("Remove");
    private Button defaultButton = new Button("Default");
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
}
