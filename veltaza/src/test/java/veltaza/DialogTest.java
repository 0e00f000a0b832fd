/*
 * Opens the Finnish text dictionary once for the class, then shows each translating dialog with an
 * answer queued through User.answer before the showing call. The answer records what the dialog
 * displays into seen and presses a button, so the test checks both the returned value and the
 * translated texts. Internal dialogs on a desktop are answered by a polling thread instead.
 */
package veltaza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class DialogTest
{
  /**
   * Sixty seconds per test, so a dialog that is never answered fails the test instead of blocking
   * it.
   */
  @Rule
  public Timeout timeout = Timeout.seconds( 60 );
  static TextDictionary dictionary;
  /**
   * Vector's synchronized methods let the answers add entries from whichever thread runs them;
   * JUnit makes a new instance, and so an empty list, for each test.
   */
  Vector<Object> seen = new Vector<>();

  @BeforeClass
  public static void openFinnish() throws Exception
  {
    dictionary = Data.translations();
    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );
  }

  @Test
  public void messageBoxReturnsThePressedButton() throws Exception
  {
    User.answer( MessageDialog.class, dialog -> {
      seen.add( dialog.getTitle() );
      seen.add( User.find( dialog, "Avaa" ) != null );
      seen.add( dialog );
      User.press( User.find( dialog, "No" ) );
    } );
    // Title Editor and message Open come out as Muokkain and Avaa, while No has no Finnish entry
    // and keeps its text.
    assertEquals( MessageDialog.NO, MessageDialog.messageBox( null, "Editor", "Open", MessageDialog.YES_NO, new Translator( dictionary ) ) );
    // Closed and its native window released
    assertFalse( ((MessageDialog) seen.remove( 2 )).isDisplayable() );
    assertEquals( "[Muokkain, true]", seen.toString() );
  }

  @Test
  public void selectLanguageReturnsTheChosenLanguage() throws Exception
  {
    User.answer( SelectLanguageDialog.class, dialog -> {
      seen.add( Arrays.toString( dialog.list.getItems() ) );
      dialog.list.select( 1 );
      User.press( dialog.okButton );
    } );
    // Native names with true and English names with false; the native language is not listed, so
    // row 1, Suomi, gives language 2, and Cancel gives -1.
    assertEquals( 2, SelectLanguageDialog.select( null, new Translator( dictionary ), true ) );
    User.answer( SelectLanguageDialog.class, dialog -> {
      seen.add( Arrays.toString( dialog.list.getItems() ) );
      seen.add( dialog );
      User.press( dialog.cancelButton );
    } );
    assertEquals( -1, SelectLanguageDialog.select( null, new Translator( dictionary ), false ) );
    assertFalse( ((SelectLanguageDialog) seen.remove( 2 )).isDisplayable() );
    assertEquals( "[[English, Suomi, Arabic], [English, Finnish, Arabic]]", seen.toString() );
  }

  @Test
  public void selectLocaleReturnsTheChosenLocale() throws Exception
  {
    Locale swiss = new Locale( "de", "CH" );
    User.answer( SelectLocaleDialog.class, dialog -> {
      // The row index is the position of the locale in dialog.locales, so rows and locales share
      // one order; pressing the list itself confirms the choice.
      dialog.list.select( Arrays.asList( dialog.locales ).indexOf( swiss ) );
      seen.add( dialog.list.getSelectedItem() );
      User.press( dialog.list );
    } );
    assertEquals( swiss, SelectLocaleDialog.select( null, new Translator( dictionary ), false ) );
    assertEquals( "[German (Switzerland)]", seen.toString() );

    User.answer( SelectSublanguageDialog.class, dialog -> {
      seen.addAll( Arrays.asList( dialog.locales ) );
      seen.add( dialog.list.getItemCount() );
      dialog.list.select( Arrays.asList( dialog.locales ).indexOf( new Locale( "fi", "FI" ) ) );
      User.press( dialog.okButton );
    } );
    assertEquals( new Locale( "fi", "FI" ), SelectSublanguageDialog.select( null, new Translator( dictionary ), true ) );
    // seen holds the Swiss item name, then every locale, then the row count, so size minus two is
    // the number of locales and the list has a row for each.
    assertEquals( seen.size() - 2, seen.lastElement() );
    // Every sublanguage belongs to en, fi or ar, the languages of the app dictionary.
    for ( Object locale : seen.subList( 1, seen.size() - 1 ) )
      assertTrue( "" + locale, Arrays.asList( "en", "fi", "ar" ).contains( ((Locale) locale).getLanguage() ) );
  }

  @Test
  public void selectLocaleKeepsTheActiveLocaleWhenNoneIsChosen() throws Exception
  {
    // No listed locale has the language xx, so no row is selected
    TestDictionary test = new TestDictionary();
    test.setTestLanguage( "xx" );
    // xx is no language of the system, so the check is off to let open succeed.
    test.setCheckLanguage( false );
    test.setUpdateDefaultLocale( false );
    test.setLanguage( 1 );
    User.notices( test::open );
    User.answer( SelectLocaleDialog.class, dialog -> {
      seen.add( dialog.list.getSelectedIndex() );
      User.press( dialog.okButton );
    } );
    assertEquals( new Locale( "xx" ), SelectLocaleDialog.select( null, new Translator( test ), false ) );
    assertEquals( "[-1]", seen.toString() );
  }

  @Test
  public void optionPaneDialogsAreTranslatedAndAnswer() throws Exception
  {
    MOptionPane pane = new MOptionPane( dictionary );
    User.answer( JDialog.class, dialog -> {
      seen.add( dialog.getTitle() );
      seen.add( User.find( dialog, "Nimi" ) != null );
      User.press( User.find( dialog, "Sulje" ) );
    } );
    // The options show as Avaa and Sulje; pressing Sulje returns its index 1.
    assertEquals( 1, pane.showOptionDialog( null, "Name", "Editor", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
      new Object[] { "Open", "Close" }, "Open" ) );
    assertEquals( "[Muokkain, true]", seen.toString() );

    User.answer( JDialog.class, dialog -> {
      ((JTextField) User.find( dialog, "" )).setText( "Helsinki" );
      User.press( User.find( dialog, "OK" ) );
    } );
    assertEquals( "Helsinki", pane.showInputDialog( "Name" ) );
  }

  /**
   * Presses the button of the internal dialog that shows on the desktop, from another thread.
   */
  static void answerInternal( JDesktopPane desktop, String button )
  {
    // The press comes from a separate thread, since the show call that follows does not return
    // until a button is pressed.
    new Thread( () -> {
      // Polls every 20 ms for at most 500 rounds, about ten seconds, until the button is both
      // present and showing; an interrupt only ends a sleep early.
      for ( int i = 0; i < 500 && !( User.find( desktop, button ) != null && User.find( desktop, button ).isShowing() ); i++ )
        try
        {
          Thread.sleep( 20 );
        }
        catch ( InterruptedException e )
        {
        }
      User.press( User.find( desktop, button ) );
    } ).start();
  }

  @Test
  public void internalDialogsAnswerFromEitherThread() throws Exception
  {
    JFrame frame = new JFrame();
    JDesktopPane desktop = new JDesktopPane();
    frame.setContentPane( desktop );
    frame.setSize( 500, 400 );
    EventQueue.invokeAndWait( () -> frame.setVisible( true ) );
    MOptionPane pane = new MOptionPane( dictionary );

    answerInternal( desktop, "Yes" );
    assertEquals( JOptionPane.YES_OPTION, pane.showInternalConfirmDialog( desktop, "Name" ) );
    answerInternal( desktop, "No" );
    int[] result = { -2 };
    // Shown from the event thread this time; the one-element array carries the result out of the
    // lambda, and -2 matches neither YES_OPTION nor NO_OPTION.
    EventQueue.invokeAndWait( () -> result[0] = pane.showInternalConfirmDialog( desktop, "Open" ) );
    assertEquals( JOptionPane.NO_OPTION, result[0] );
    // Values other than strings come back as chosen
    answerInternal( desktop, "OK" );
    assertEquals( 2, pane.showInternalInputDialog( desktop, "Name", "Editor", JOptionPane.QUESTION_MESSAGE, null, new Object[] { 1, 2 }, 2 ) );
    frame.dispose();
  }

  @Test
  public void fileChooserIsTranslatedAndReturnsTheFile() throws Exception
  {
    File file = File.createTempFile( "veltaza", ".txt" );
    MFileChooser chooser = new MFileChooser();
    chooser.setDictionary( dictionary );
    // The title set here is replaced: showDialog with approve text Open gives both the title and
    // the approve button Avaa.
    chooser.setDialogTitle( "Open" );
    chooser.setCurrentDirectory( file.getParentFile() );
    User.answer( JDialog.class, dialog -> {
      seen.add( dialog.getTitle() );
      chooser.setSelectedFile( file );
      User.press( User.find( dialog, "Avaa" ) );
    } );
    assertEquals( JFileChooser.APPROVE_OPTION, chooser.showDialog( null, "Open" ) );
    assertEquals( "[Avaa]", seen.toString() );
    assertEquals( "Avaa", chooser.getApproveButtonText() );
    // Canonical files compare equal even when the chooser reports another form of the same path.
    assertEquals( file.getCanonicalFile(), chooser.getSelectedFile().getCanonicalFile() );
  }
}
