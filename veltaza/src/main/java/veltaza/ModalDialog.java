package veltaza;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal dialog with OK and Cancel buttons that the subclasses lay out and
 * register. Any action other than Cancel closes it as confirmed; the close
 * box closes it as cancelled.
 */
public class ModalDialog extends Dialog implements ActionListener
{
  protected Button okButton = new Button( "OK" );
  protected Button cancelButton = new Button( "Cancel" );
  private boolean result = false;

  public ModalDialog( Frame parent, String title )
  {
    super( parent, title, true );
    addWindowListener( new WindowAdapter()
    {
      public void windowClosing( WindowEvent event )
      {
        close( false );
      }
    } );
  }

  /**
   * Sizes the dialog and centres it on the screen.
   */
  public void setDefaultPosition( int width, int height )
  {
    Dimension screen = getToolkit().getScreenSize();
    setSize( width, height );
    setLocation( ( screen.width - width ) / 2, ( screen.height - height ) / 2 );
  }

  public void actionPerformed( ActionEvent event )
  {
    close( event.getSource() != cancelButton );
  }

  private void close( boolean ok )
  {
    result = ok;
    setVisible( false );
    dispose();
  }

  /**
   * Shows the dialog and blocks until it is closed. Returns true for OK.
   */
  public boolean showModal()
  {
    show();
    return result;
  }
}
