/*
 * Abstract modal dialog with an eight-row list on the left and OK and Cancel stacked on the right;
 * the dialog itself listens to all three. It registers translator targets for the title, labels
 * and items but leaves setting the host and calling translate to subclasses. Subclasses also fill
 * the list and use startAt to map list rows to their own indices.
 */
package veltaza;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.List;

public abstract class SelectDialog extends ModalDialog
{
  /**
   * Offset added to a list index to get the subclass's item index; zero unless a subclass sets it.
   */
  protected int startAt;
  protected Translator translator;
  public List list = new List( 8 );

  public SelectDialog( Frame parent, String title, Translator translator )
  {
    super( parent, title );
    GridBagLayout gbLayout = new GridBagLayout();
    GridBagConstraints gbConstraints = new GridBagConstraints();
    setLayout( gbLayout );
    list.addActionListener( this );
    gbConstraints.gridx = 0;
    gbConstraints.gridy = 0;
    gbConstraints.gridwidth = 1;
    // The list spans four rows and takes all spare space through its weights. The buttons reset
    // the weights to zero so they keep their natural height in column 1.
    gbConstraints.gridheight = 4;
    gbConstraints.fill = GridBagConstraints.BOTH;
    gbConstraints.insets = new Insets( 5, 5, 5, 5 );
    gbConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbConstraints.weightx = 100;
    gbConstraints.weighty = 100;
    gbLayout.setConstraints( list, gbConstraints );
    add( list );
    okButton.addActionListener( this );
    gbConstraints.gridx = 1;
    gbConstraints.gridheight = 1;
    gbConstraints.fill = GridBagConstraints.HORIZONTAL;
    gbConstraints.weightx = 0;
    gbConstraints.weighty = 0;
    gbLayout.setConstraints( okButton, gbConstraints );
    add( okButton );
    cancelButton.addActionListener( this );
    gbConstraints.gridy = 1;
    gbLayout.setConstraints( cancelButton, gbConstraints );
    add( cancelButton );
    // The translator must not be null, since it is used at once here and again in dispose.
    this.translator = translator;
    this.translator.addTarget( new Target( "", "title", true ) );
    this.translator.addTarget( new Target( "", "label", true ) );
    this.translator.addTarget( new Target( "", "items", true ) );
    setDefaultPosition( 300, 200 );
  }

  public void dispose()
  {
    translator.dispose();
    super.dispose();
  }

}
