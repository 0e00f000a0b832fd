/*
 * Drives TranslatorCustomizer on a Translator through its buttons and checks the translator's
 * target string after each press. Add and Edit are answered through TargetDialog handlers that
 * fill in or cancel the dialog. Each step starts from the targets the previous one left.
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TranslatorCustomizerTest
{
  Translator translator = new Translator();
  TranslatorCustomizer customizer = new TranslatorCustomizer();

  /**
   * Presses the customizer's button on the event queue, waits until the panel has reported the
   * change, and returns the translator's targets.
   */
  String press( String button ) throws Exception
  {
    // A new latch for each press, so a change reported by an earlier press cannot release this
    // wait.
    CountDownLatch changed = new CountDownLatch( 1 );
    PropertyChangeListener listener = e -> changed.countDown();
    customizer.addPropertyChangeListener( listener );
    User.press( User.find( customizer, button ) );
    assertTrue( button, changed.await( 10, TimeUnit.SECONDS ) );
    // Runs an empty task on the event queue and waits for it, so events queued before it have been
    // handled before the targets are read.
    EventQueue.invokeAndWait( () -> {} );
    customizer.removePropertyChangeListener( listener );
    return translator.getTargets();
  }

  @Test
  public void editsTheTargetsOfTheTranslator() throws Exception
  {
    translator.setTargets( "+*.text" );
    customizer.setObject( translator );
    // Default replaces the single "+*.text" with five include targets.
    assertEquals( "+*.text;+*.label;+*.title;+*.items;+*.toolTipText", press( "Default" ) );
    // Index 1 is "+*.label", which Remove then drops.
    customizer.list.select( 1 );
    assertEquals( "+*.text;+*.title;+*.items;+*.toolTipText", press( "Remove" ) );

    User.answer( TargetDialog.class, dialog -> {
      dialog.positive.setState( false );
      dialog.className.setText( "Button" );
      dialog.propertyName.setText( "label" );
      User.press( dialog.okButton );
    } );
    assertEquals( "+*.text;+*.title;+*.items;+*.toolTipText;-Button.label", press( "Add" ) );

    customizer.list.select( 0 );
    User.answer( TargetDialog.class, dialog -> {
      // Edit's dialog starts from the selected target, so adding "s" turns "text" into "texts".
      dialog.propertyName.setText( dialog.propertyName.getText() + "s" );
      User.press( dialog.okButton );
    } );
    assertEquals( "+*.texts;+*.title;+*.items;+*.toolTipText;-Button.label", press( "Edit" ) );

    // A cancelled Add leaves the targets exactly as before.
    User.answer( TargetDialog.class, dialog -> User.press( dialog.cancelButton ) );
    assertEquals( "+*.texts;+*.title;+*.items;+*.toolTipText;-Button.label", press( "Add" ) );
  }
}
