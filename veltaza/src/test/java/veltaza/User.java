package veltaza;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Plays the user on the dialogs a test opens: waits for one to show and
 * answers it on the event queue, as a click would.
 */
final class User
{
  interface Action
  {
    void run() throws Exception;
  }

  /**
   * Whether the thread waits, as one does in the modal dialog it shows, and still waits a moment later.
   */
  static boolean blocked( Thread thread ) throws InterruptedException
  {
    for ( int i = 0; i < 2; i++, Thread.sleep( 50 ) )
      if ( thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING ) return false;
    return true;
  }

  /**
   * Waits up to ten seconds for a window of the class to show and block the caller, as a modal dialog does.
   */
  static <T extends Window> T await( Class<T> type, Thread caller ) throws InterruptedException
  {
    for ( long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep( 20 ) )
      for ( Window window : Window.getWindows() )
        if ( type.isInstance( window ) && window.isShowing() && blocked( caller ) ) return type.cast( window );
    throw new AssertionError( "No " + type.getSimpleName() + " showed" );
  }

  /**
   * Posts the press of the button, or the double-click of a List, to the event queue.
   */
  static void press( Component source )
  {
    String command = source instanceof Button ? ((Button) source).getActionCommand() : "";
    EventQueue.invokeLater( () -> {
      if ( source instanceof AbstractButton ) ((AbstractButton) source).doClick();
      else source.dispatchEvent( new ActionEvent( source, ActionEvent.ACTION_PERFORMED, command ) );
    } );
  }

  /**
   * The button, label or text field that shows the text, at any depth of the container.
   */
  static Component find( Container container, String text )
  {
    for ( Component component : container.getComponents() )
    {
      if ( component instanceof Button && ((Button) component).getLabel().equals( text )
        || component instanceof Label && ((Label) component).getText().equals( text )
        || component instanceof AbstractButton && text.equals( ((AbstractButton) component).getText() )
        || component instanceof JLabel && text.equals( ((JLabel) component).getText() )
        || component instanceof JTextComponent && text.equals( ((JTextComponent) component).getText() ) ) return component;
      Component found = component instanceof Container ? find( (Container) component, text ) : null;
      if ( found != null ) return found;
    }
    return null;
  }

  /**
   * Answers the next window of the class, on the event queue, while the test goes on.
   */
  static <T extends Window> void answer( Class<T> type, Consumer<T> answer )
  {
    Thread caller = Thread.currentThread();
    new Thread( () -> {
      try
      {
        T window = await( type, caller );
        EventQueue.invokeLater( () -> answer.accept( window ) );
      }
      catch ( InterruptedException e )
      {
      }
    } ).start();
  }

  /**
   * Runs the action, pressing OK on each evaluation notice and message box it shows. Returns how many showed.
   */
  static int notices( Action action ) throws Exception
  {
    Set<Window> pressed = new HashSet<>();
    boolean[] done = { false };
    Thread caller = Thread.currentThread();
    Thread presser = new Thread( () -> {
      try
      {
        while ( !done[0] )
        {
          for ( Window window : Window.getWindows() )
            if ( ( window instanceof EvaluationDialog || window instanceof MessageDialog ) && window.isShowing() && !pressed.contains( window ) && blocked( caller ) )
            {
              pressed.add( window );
              press( find( window, "OK" ) );
            }
          Thread.sleep( 20 );
        }
      }
      catch ( InterruptedException e )
      {
      }
    } );
    presser.start();
    try
    {
      action.run();
    }
    finally
    {
      done[0] = true;
      presser.join();
    }
    return pressed.size();
  }
}
