/*
 * Shows JOptionPane message, confirm, option and input dialogs, either as modal dialogs or as
 * internal frames, and runs each one through a Translator before it appears. Each overload fills
 * in defaults and passes the call to one of four workers: showOptionDialog, the seven-parameter
 * showInputDialog, and their internal-frame twins. Each worker builds a JOptionPane, creates its
 * container and selects the initial value. It then hands the container to translateDialog and only
 * after that shows it. startModal makes internal frames block, and the one translator is reused
 * for every call.
 */
package veltaza;

import javax.swing.Icon;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.MenuComponent;

public class MOptionPane
{
  /**
   * Created once in the constructor and reused for every dialog; translateDialog points its host
   * at each new dialog before translating.
   */
  protected Translator translator;

  /**
   * The translator gets the dictionary and its default targets here, before any dialog exists;
   * each dialog becomes its host later.
   */
  public MOptionPane( Dictionary dictionary )
  {
    translator = new SwingTranslator();
    translator.setDictionary( dictionary );
    translator.addDefaultTargets();
  }

  /**
   * Translates the texts found in the given container. Any exception is swallowed, so a failed
   * translation still lets the dialog open with its original texts.
   */
  protected void translateDialog( Container dialog )
  {
    translator.setHost( dialog );
    try
    {
      translator.translate();
    }
    catch ( Exception e )
    {
    }
  }

  public String showInputDialog( Object message )
  {
    return showInputDialog( null, message );
  }

  public String showInputDialog( Component parentComponent, Object message )
  {
    return showInputDialog( parentComponent, message, "Input",
    JOptionPane.QUESTION_MESSAGE );
  }

  public String showInputDialog( Component parentComponent, Object message, String title, int messageType )
  {
    return (String) showInputDialog( parentComponent, message, title, messageType, null, null, null );
  }

  /**
   * Worker for all modal input dialogs. The pane always gets OK/Cancel buttons; non-null
   * selectionValues offer choices instead of a free text field, as JOptionPane does.
   */
  public Object showInputDialog( Component parentComponent, Object message, String title, int messageType, Icon icon, Object[] selectionValues, Object initialSelectionValue )
  {
    JOptionPane pane = new JOptionPane( message, messageType, JOptionPane.OK_CANCEL_OPTION, icon, null, null );
    pane.setWantsInput( true );
    pane.setSelectionValues( selectionValues );
    pane.setInitialSelectionValue( initialSelectionValue );
    // The dialog must exist before selectInitialValue and translation, because both act on the
    // components createDialog assembles.
    Dialog dialog = pane.createDialog( parentComponent, title );
    pane.selectInitialValue();
    translateDialog( dialog );
    // createDialog returns a modal dialog, so show() returns only after the user has closed it.
    dialog.show();
    Object value = pane.getInputValue();
    // UNINITIALIZED_VALUE means no input was committed, as after Cancel or closing the window;
    // callers then get null, which the String overloads pass through their cast.
    if ( value == JOptionPane.UNINITIALIZED_VALUE ) return null;
    return value;
  }

  public void showMessageDialog( Component parentComponent, Object message )
  {
    showMessageDialog( parentComponent, message, "Message",
    JOptionPane.INFORMATION_MESSAGE );
  }

  public void showMessageDialog( Component parentComponent, Object message, String title, int messageType )
  {
    showMessageDialog( parentComponent, message, title, messageType, null );
  }

  public void showMessageDialog( Component parentComponent, Object message, String title, int messageType, Icon icon )
  {
    showOptionDialog( parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, icon, null, null );
  }

  public int showConfirmDialog( Component parentComponent, Object message )
  {
    return showConfirmDialog( parentComponent, message, "Select an Option",
    JOptionPane.YES_NO_CANCEL_OPTION );
  }

  public int showConfirmDialog( Component parentComponent, Object message, String title, int optionType )
  {
    return showConfirmDialog( parentComponent, message, title, optionType,
    JOptionPane.QUESTION_MESSAGE );
  }

  public int showConfirmDialog( Component parentComponent, Object message, String title, int optionType, int messageType )
  {
    return showConfirmDialog( parentComponent, message, title, optionType, messageType, null );
  }

  public int showConfirmDialog( Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon )
  {
    return showOptionDialog( parentComponent, message, title, optionType, messageType, icon, null, null );
  }

  /**
   * Worker for all modal message, confirm and option dialogs. It returns an option constant when
   * no custom options are given, otherwise the index of the chosen option.
   */
  public int showOptionDialog( Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue )
  {
    JOptionPane pane = new JOptionPane( message, messageType, optionType, icon, options, initialValue );
    pane.setInitialValue( initialValue );
    Dialog dialog = pane.createDialog( parentComponent, title );
    pane.selectInitialValue();
    translateDialog( dialog );
    dialog.show();
    Object selectedValue = pane.getValue();
    // A null value means the dialog was closed without pressing a button.
    if ( selectedValue == null ) return JOptionPane.CLOSED_OPTION;
    // Without custom options the pane stores the pressed button as an Integer such as YES_OPTION,
    // which is returned as is; any other value maps to CLOSED_OPTION.
    if ( options == null )
    {
      if ( selectedValue instanceof Integer ) return ((Integer) selectedValue).intValue();
      return JOptionPane.CLOSED_OPTION;
    }
    // With custom options the chosen object is matched by equals and its index returned. For
    // example, options {"Save", "Discard"} and a click on Discard give 1; no match gives
    // CLOSED_OPTION.
    int counter = 0;
    int maxCounter = options.length;
    while ( counter < maxCounter )
    {
      if ( options[counter].equals( selectedValue ) ) return counter;
      ++counter;
    }
    return JOptionPane.CLOSED_OPTION;
  }

  public void showInternalMessageDialog( Component parentComponent, Object message )
  {
    showInternalMessageDialog( parentComponent, message, "Message",
    JOptionPane.INFORMATION_MESSAGE );
  }

  public void showInternalMessageDialog( Component parentComponent, Object message, String title, int messageType )
  {
    showInternalMessageDialog( parentComponent, message, title, messageType, null );
  }

  public void showInternalMessageDialog( Component parentComponent, Object message, String title, int messageType, Icon icon )
  {
    showInternalOptionDialog( parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, icon, null, null );
  }

  public int showInternalConfirmDialog( Component parentComponent, Object message )
  {
    return showInternalConfirmDialog( parentComponent, message, "Select an Option",
    JOptionPane.YES_NO_CANCEL_OPTION );
  }

  public int showInternalConfirmDialog( Component parentComponent, Object message, String title, int optionType )
  {
    return showInternalConfirmDialog( parentComponent, message, title, optionType,
    JOptionPane.QUESTION_MESSAGE );
  }

  public int showInternalConfirmDialog( Component parentComponent, Object message, String title, int optionType, int messageType )
  {
    return showInternalConfirmDialog( parentComponent, message, title, optionType, messageType, null );
  }

  public int showInternalConfirmDialog( Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon )
  {
    return showInternalOptionDialog( parentComponent, message, title, optionType, messageType, icon, null, null );
  }

  public int showInternalOptionDialog( Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue )
  {
    JOptionPane pane = new JOptionPane( message, messageType, optionType, icon, options, initialValue );
    pane.setInitialValue( initialValue );
    JInternalFrame dialog = pane.createInternalFrame( parentComponent, title );
    pane.selectInitialValue();
    translateDialog( dialog );
    // An internal frame is not modal by itself; startModal returns only once the frame is hidden,
    // so getValue below reads the final choice.
    startModal( dialog );
    Object selectedValue = pane.getValue();
    if ( selectedValue == null ) return JOptionPane.CLOSED_OPTION;
    if ( options == null )
    {
      if ( selectedValue instanceof Integer ) return ((Integer) selectedValue).intValue();
      return JOptionPane.CLOSED_OPTION;
    }
    int counter = 0;
    int maxCounter = options.length;
    while ( counter < maxCounter )
    {
      if ( options[counter].equals( selectedValue ) ) return counter;
      ++counter;
    }
    return JOptionPane.CLOSED_OPTION;
  }

  public String showInternalInputDialog( Component parentComponent, Object message )
  {
    return showInternalInputDialog( parentComponent, message, "Input",
    JOptionPane.QUESTION_MESSAGE );
  }

  public String showInternalInputDialog( Component parentComponent, Object message, String title, int messageType )
  {
    return (String) showInternalInputDialog( parentComponent, message, title, messageType, null, null, null );
  }

  public Object showInternalInputDialog( Component parentComponent, Object message, String title, int messageType, Icon icon, Object[] selectionValues, Object initialSelectionValue )
  {
    JOptionPane pane = new JOptionPane( message, messageType, JOptionPane.OK_CANCEL_OPTION, icon, null, null );
    pane.setWantsInput( true );
    pane.setSelectionValues( selectionValues );
    pane.setInitialSelectionValue( initialSelectionValue );
    JInternalFrame dialog = pane.createInternalFrame( parentComponent, title );
    pane.selectInitialValue();
    translateDialog( dialog );
    startModal( dialog );
    Object value = pane.getInputValue();
    if ( value == JOptionPane.UNINITIALIZED_VALUE ) return null;
    return value;
  }

  // Shows the internal frame. On the event thread the events are pumped here so the internal frame
  // blocks like a modal dialog; on another thread the caller waits until it is hidden
  synchronized void startModal( JInternalFrame f )
  {
    // The frame must be visible before either loop starts, because both loops run only while it
    // stays visible.
    f.setVisible( true );
    // Off the event thread the method waits in 100 ms slices and rechecks visibility after each
    // one; synchronized gives it the monitor that wait requires. An interrupt ends the wait early
    // and the method returns.
    try
    {
      // The event thread is recognised by the class name of the current thread. Blocking that
      // thread without pumping events would freeze the very frame being waited on.
      if ( Thread.currentThread().getClass().getName().endsWith( "EventDispatchThread" ) )
      {
        // Events are taken from the system queue and dispatched by hand, the way the event thread
        // would, so the frame's buttons keep working until one of them hides it.
        EventQueue theQueue = f.getToolkit().getSystemEventQueue();
        while ( f.isVisible() )
        {
          // getNextEvent blocks until an event arrives, so visibility is rechecked once per
          // dispatched event.
          AWTEvent event = theQueue.getNextEvent();
          Object eventDest = event.getSource();
          if ( event instanceof ActiveEvent )
          {
            ((ActiveEvent) event).dispatch();
          }
          else if ( eventDest instanceof Component )
          {
            ((Component) eventDest).dispatchEvent( event );
          }
          else if ( eventDest instanceof MenuComponent )
          {
            ((MenuComponent) eventDest).dispatchEvent( event );
          }
          else
          {
            // Events with no dispatchable source are reported and dropped.
            System.err.println( "unable to dispatch event: " + event );
          }
        }
      }
      else while ( f.isVisible() ) this.wait( 100 );
    }
    catch ( InterruptedException ignored )
    {
    }
  }

}
