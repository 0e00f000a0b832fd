/*
 * Modal AWT dialog showing one line of text and a row of buttons chosen by bit flags; it records
 * which button was pressed as its result. messageBox builds the dialog, centres it over the parent
 * or the screen, blocks until it closes and returns that result. An optional Translator is given
 * targets and run once all components exist.
 */
package veltaza;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MessageDialog extends Dialog implements ActionListener
{
  /**
   * Fixed dialog size, also used by messageBox to centre the dialog.
   */
  static final int
    WIDTH = 400,
    HEIGHT = 110;
  public static final int NONE = 0;
  public static final int OK = 1;
  public static final String OK_COMMAND = "ok";
  public static final int CANCEL = 2;
  public static final String CANCEL_COMMAND = "cancel";
  public static final int YES = 4;
  public static final String YES_COMMAND = "yes";
  public static final int NO = 8;
  public static final String NO_COMMAND = "no";
  /**
   * Flags combine by OR; OK_CANCEL is 3 and shows OK then Cancel. Buttons always appear in the
   * order OK, Cancel, Yes, No, whatever order the flags were combined in.
   */
  public static final int OK_CANCEL = OK | CANCEL;
  public static final int YES_NO = YES | NO;
  /**
   * Stays NONE unless one of the buttons is pressed.
   */
  private int result = NONE;
  private Label label = new Label();
  private Panel buttonPanel = new Panel();
  private Translator translator;

  public MessageDialog( Frame parent, String title, String text, int buttons, Translator translator )
  {
    super( parent, title, true );
    Panel panel = new Panel();
    panel.setLayout( new FlowLayout( FlowLayout.LEFT ) );
    label.setText( text );
    panel.add( label );
    add( "Center", panel );
    if ( ( buttons & OK ) != 0 ) addButton( "OK", OK_COMMAND );
    if ( ( buttons & CANCEL ) != 0 ) addButton( "Cancel", CANCEL_COMMAND );
    if ( ( buttons & YES ) != 0 ) addButton( "Yes", YES_COMMAND );
    if ( ( buttons & NO ) != 0 ) addButton( "No", NO_COMMAND );
    add( "South", buttonPanel );
    setSize( WIDTH, HEIGHT );
    // Translation runs only after every component has been added, so all of them are present when
    // the translator visits the dialog.
    if ( translator != null )
    {
      this.translator = translator;
      translator.addTarget( new Target( "", "title", true ) );
      translator.addTarget( new Target( "", "text", true ) );
      translator.addTarget( new Target( "", "label", true ) );
      translator.setHost( this );
      translator.translate();
    }
  }

  public void dispose()
  {
    if ( translator != null ) translator.dispose();
    super.dispose();
  }

  private void addButton( String label, String command )
  {
    Button button = new Button();
    button.setLabel( label );
    button.setActionCommand( command );
    button.addActionListener( this );
    buttonPanel.add( button );
  }

  public int getResult()
  {
    return result;
  }

  public void actionPerformed( ActionEvent event )
  {
    // Unknown commands leave result unchanged, and the dialog closes only once a known button has
    // set it.
    if ( event.getActionCommand().equals( OK_COMMAND ) ) result = OK;
    else if ( event.getActionCommand().equals( CANCEL_COMMAND ) ) result = CANCEL;
    else if ( event.getActionCommand().equals( YES_COMMAND ) ) result = YES;
    else if ( event.getActionCommand().equals( NO_COMMAND ) ) result = NO;
    if ( result != NONE )
    {
      setVisible( false );
      dispose();
    }
  }

  public static int messageBox( Frame parent, String title, String text, int buttons, Translator translator )
  {
    Frame frame = null;
    Dimension size;
    Point position;
    // With no parent, a temporary Frame owns the dialog and the screen is the centring area. For
    // example, on a 1920x1080 screen the dialog lands at ((1920-400)/2, (1080-110)/2) = (760,
    // 485).
    if ( parent == null )
    {
      frame = new Frame();
      parent = frame;
      size = Toolkit.getDefaultToolkit().getScreenSize();
      position = new Point( 0, 0 );
    }
    else
    {
      size = parent.getSize();
      position = parent.getLocation();
    }
    MessageDialog message = new MessageDialog( parent, title, text, buttons, translator );
    message.setLocation( ( size.width - WIDTH ) / 2 + position.x, ( size.height - HEIGHT ) / 2 + position.y );
    // show blocks because the dialog is modal; the temporary frame is disposed afterwards and the
    // result is read from the closed dialog.
    message.show();
    if ( frame != null ) frame.dispose();
    return message.getResult();
  }

  public static void messageBox( String title, String text )
  {
    MessageDialog.messageBox( null, title, text, OK, null );
  }

}
