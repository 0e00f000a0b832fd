/*
 * Tests each property editor in both directions: text in through setAsText, then back out as
 * value, display text and Java initialization string. It also tests that bad text is rejected.
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.beans.PropertyEditor;
import java.util.Arrays;
import org.junit.Test;

public class PropertyEditorTest
{
  /**
   * Sets the text, and returns the value with the text and the initialization string the editor gives back.
   */
  static String edit( PropertyEditor editor, String text )
  {
    editor.setAsText( text );
    return editor.getValue() + " | " + editor.getAsText() + " | " + editor.getJavaInitializationString();
  }

  /**
   * Passes only when setAsText throws a RuntimeException. The AssertionError thrown by fail is not
   * caught here, so an editor that accepts the text fails the test.
   */
  static void refuses( PropertyEditor editor, String text )
  {
    try
    {
      editor.setAsText( text );
      fail( editor.getClass().getSimpleName() + " took " + text );
    }
    catch ( RuntimeException e )
    {
    }
  }

  @Test
  public void editorsTurnTextToValueAndBack()
  {
    assertEquals( "2 | Tag native [2] | 2", edit( new MissingTranslationEditor(), "Tag native [2]" ) );
    // A bare number works as well as the tagged text. Index 3 is the last accepted value, since
    // "4" is refused next.
    assertEquals( "3 | Throw exception [3] | 3", edit( new MissingTranslationEditor(), "3" ) );
    refuses( new MissingTranslationEditor(), "4" );
    assertEquals( TestDictionary.TT_MINIMUM + " | Minimum [1] | 1", edit( new TestTypeEditor(), "Minimum [1]" ) );
    assertEquals( "[Cover [0], Minimum [1], Translate [2]]", Arrays.toString( new TestTypeEditor().getTags() ) );
    // The subclass accepts only its own three tags, so "3" and the inherited tag "Tag native [2]"
    // both fail.
    refuses( new TestTypeEditor(), "3" );
    refuses( new TestTypeEditor(), "Tag native [2]" );
    assertEquals( "fr | French [fr] | \"fr\"", edit( new LanguageEditor(), "French [fr]" ) );
    assertEquals( " | Default | \"\"", edit( new LanguageEditor(), "Default" ) );
    refuses( new LanguageEditor(), "French" );

    // The same LocaleEditor is reused, which shows that setting "Default" after a real locale
    // resets the value to the empty locale.
    LocaleEditor locale = new LocaleEditor();
    assertEquals( "fr_CA | French (Canada) [fr-CA] | new java.util.Locale(\"fr\", \"CA\", \"\")", edit( locale, "French (Canada) [fr-CA]" ) );
    assertEquals( " | Default | new java.util.Locale(\"\", \"\", \"\")", edit( locale, "Default" ) );
    assertEquals( "Default", locale.getTags()[0] );
    refuses( locale, "French" );
  }

  @Test
  public void targetsEditorTurnsTextToListAndBack()
  {
    TargetsEditor editor = new TargetsEditor();
    // Targets are joined by ";" and each starts with "+" for include or "-" for exclude. The list
    // shows them as "include  *.text".
    editor.setValue( "+*.text;-Button.label;+List.*" );
    assertEquals( "[include  *.text, exclude  Button.label, include  List.*]", Arrays.toString( editor.list.getItems() ) );
    assertEquals( "+*.text;-Button.label;+List.*", editor.getValue() );
    editor.setAsText( "-*.title" );
    assertEquals( "\"-*.title\"", editor.getJavaInitializationString() );
  }
}
