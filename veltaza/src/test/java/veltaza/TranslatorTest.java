/*
 * Drives a Translator over an AWT frame holding buttons, a label, a text field, a list, a choice
 * and nested menus, and checks their texts after each change of the TextDictionary language.
 * Listeners record the order of the translation calls and veto a whole object or a single
 * property, and target strings with "-" entries keep the texts they match. A translator that went
 * through Java serialization must still translate. Each translating call runs inside User.notices,
 * which presses OK on the notices that show and counts them.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;
import org.junit.Test;

public class TranslatorTest
{
  @Test
  public void translatesAnAwtWindowAgainOnEachLanguageChange() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    // Language 2 is the one the assertions below read in Finnish, with the fi_FI locale.
    dictionary.setLanguage( 2 );
    Frame frame = new Frame( "Editor" );
    frame.setLayout( new java.awt.FlowLayout() );
    Button open = new Button( "Open" );
    Button close = new Button( "Close" );
    Label name = new Label( "Name" );
    TextField field = new TextField( "Open" );
    List list = new List();
    list.add( "Red" );
    list.add( "Green" );
    Choice choice = new Choice();
    choice.add( "Red" );
    choice.add( "Green" );
    // Selecting the second item lets the test check that translating the choice's items keeps
    // index 1 selected.
    choice.select( 1 );
    for ( java.awt.Component component : new java.awt.Component[] { open, close, name, field, list, choice } )
      frame.add( component );
    Menu file = new Menu( "File" );
    file.add( new MenuItem( "Open" ) );
    Menu colors = new Menu( "Colors" );
    colors.add( new MenuItem( "Red" ) );
    file.add( colors );
    frame.setMenuBar( new MenuBar() );
    frame.getMenuBar().add( file );

    Translator translator = new Translator( dictionary );
    translator.addDefaultTargets();
    translator.setHost( frame );
    // With locale updating on, the components take the language's locale, so open reports fi_FI
    // after translating.
    translator.setUpdateLocale( true );
    // Records the order in which the listeners fire, which the test expects to be before, open,
    // after.
    Vector<Object> calls = new Vector<>();
    translator.addBeforeTranslateListener( e -> calls.add( "before" ) );
    translator.addAfterTranslateListener( e -> calls.add( "after" ) );
    // Only the open button is recorded, so "open" shows once between the before and after entries.
    translator.addTranslateObjectListener( e -> {
      if ( e.getObject() == open ) calls.add( "open" );
    } );
    // Vetoing the close button as a whole object keeps its label as "Close".
    translator.addRestrictObjectListener( e -> e.setTranslate( e.getObject() != close ) );
    // Only the label's "text" property is vetoed, so name keeps "Name" while other objects and
    // properties still translate.
    translator.addRestrictPropertyListener( e -> e.setTranslate( e.getObject() != name || !e.getProperty().equals( "text" ) ) );

    // Translating shows exactly one notice, which User.notices presses.
    assertEquals( 1, User.notices( translator::translate ) );
    assertEquals( "Avaa Muokkain Tiedosto Avaa", open.getLabel() + " " + frame.getTitle() + " " + file.getLabel() + " " + file.getItem( 0 ).getLabel() );
    assertEquals( "[Punainen, Vihreä]", Arrays.toString( list.getItems() ) );
    assertEquals( "Värit Punainen", colors.getLabel() + " " + colors.getItem( 0 ).getLabel() );
    assertEquals( "Punainen Vihreä 1", choice.getItem( 0 ) + " " + choice.getItem( 1 ) + " " + choice.getSelectedIndex() );
    // Vetoed object and property, and a text component
    assertEquals( "Close Name Open", close.getLabel() + " " + name.getText() + " " + field.getText() );
    assertEquals( new Locale( "fi", "FI" ), open.getLocale() );
    assertEquals( "[before, open, after]", calls.toString() );

    // No translate call follows, yet the assertions expect the English texts back, so setting the
    // language alone retranslates the host.
    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( "Open Editor File Open", open.getLabel() + " " + frame.getTitle() + " " + file.getLabel() + " " + file.getItem( 0 ).getLabel() );
    assertEquals( "Red Green 1", choice.getItem( 0 ) + " " + choice.getItem( 1 ) + " " + choice.getSelectedIndex() );
    assertEquals( "[Red, Green]", Arrays.toString( list.getItems() ) );

    // Text components are left alone until this is set, so the next language change also turns the
    // field's "Open" into "Avaa".
    translator.setTranslateTextComponents( true );
    User.notices( () -> dictionary.setLanguage( 2 ) );
    assertEquals( "Avaa Avaa", open.getLabel() + " " + field.getText() );
    frame.dispose();
  }

  @Test
  public void keepsTheTextsThatAnExcludeTargetMatches() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    dictionary.setLanguage( 2 );
    Frame frame = new Frame( "Editor" );
    frame.setLayout( new java.awt.FlowLayout() );
    Button open = new Button( "Open" );
    Label name = new Label( "Name" );
    List list = new List();
    list.add( "Red" );
    Choice choice = new Choice();
    choice.add( "Red" );
    for ( java.awt.Component component : new java.awt.Component[] { open, name, list, choice } )
      frame.add( component );

    Translator translator = new Translator( dictionary );
    // As the customizer hands them on: the default targets, "exclude java.awt.Button.label" and "exclude List.items"
    translator.setTargets( "+*.text;+*.label;+*.title;+*.items;-java.awt.Button.label;-List.items" );
    translator.setHost( frame );
    User.notices( translator::translate );
    assertEquals( "Open Nimi Muokkain Red Punainen", open.getLabel() + " " + name.getText() + " " + frame.getTitle()
      + " " + list.getItem( 0 ) + " " + choice.getItem( 0 ) );
    frame.dispose();
  }

  @Test
  public void translatesOnceSavedAndLoadedAsABean() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    dictionary.setLanguage( 2 );
    Translator saved = new Translator( dictionary );
    saved.addDefaultTargets();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Targets and dictionary are saved with the translator; the host is set only on the loaded
    // copy.
    new ObjectOutputStream( bytes ).writeObject( saved );
    Translator translator = (Translator) new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
    Frame frame = new Frame( "Editor" );
    translator.setHost( frame );
    // The loaded copy shows exactly one notice when translating, as a new translator does.
    assertEquals( 1, User.notices( translator::translate ) );
    assertEquals( "Muokkain", frame.getTitle() );
    translator.dispose();
    frame.dispose();
  }
}
