/*
 * Checks what a builder tool sees through the Introspector for each dictionary and translator
 * bean: the property names, the editor class set on each, a 32x32 colour icon, and
 * TranslatorCustomizer as Translator's customizer. Stderr is captured while this runs, so any
 * message printed during introspection also fails the test.
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.ImageIcon;
import org.junit.Test;

public class BeanInfoTest
{
  /**
   * The properties that a builder tool finds on the bean, with the editor set on each, and its icon.
   */
  static String properties( Class bean ) throws Exception
  {
    BeanInfo info = Introspector.getBeanInfo( bean );
    ImageIcon icon = new ImageIcon( info.getIcon( BeanInfo.ICON_COLOR_32x32 ) );
    assertEquals( bean.getName(), "32x32", icon.getIconWidth() + "x" + icon.getIconHeight() );
    // The TreeMap sorts the names and its toString gives text like "{language=,
    // locale=LocaleEditor}". A property with no editor maps to an empty string.
    Map<String, String> properties = new TreeMap<>();
    for ( PropertyDescriptor descriptor : info.getPropertyDescriptors() )
      properties.put( descriptor.getName(), descriptor.getPropertyEditorClass() == null ? "" : descriptor.getPropertyEditorClass().getSimpleName() );
    return properties.toString();
  }

  @Test
  public void describesEachBeanToABuilderTool() throws Exception
  {
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr( new PrintStream( printed ) );
    try
    {
      // Drops cached BeanInfo so this introspection runs now and any message it prints lands in
      // the captured stream.
      Introspector.flushCaches();
      String dictionary = "autoTranslate=, bindLocale=, checkLanguage=, language=, locale=LocaleEditor, "
        + "missingTranslation=MissingTranslationEditor, updateDefaultLocale=";
      assertEquals( "{" + dictionary + "}", properties( TextDictionary.class ).replace( "dictionaryName=, ", "" ) );
      assertEquals( properties( TextDictionary.class ), properties( BinaryDictionary.class ) );
      assertEquals( properties( TextDictionary.class ), properties( ResourceDictionary.class ) );
      assertTrue( properties( TestDictionary.class ).contains( "testLanguage=LanguageEditor, testType=TestTypeEditor" ) );
      // The base list gets dictionaryName before language, and password and port before
      // updateDefaultLocale. URL comes first because uppercase sorts before lowercase in the
      // TreeMap, and user comes last.
      assertEquals( "{URL=, " + dictionary.replace( "language=, ", "dictionaryName=, language=, " ).replace( "updateDefaultLocale=", "password=, port=, updateDefaultLocale=" )
        + ", user=}", properties( ServerDictionary.class ) );
      assertTrue( properties( DatabaseDictionary.class ).contains( "driver=, language=, languageTable=" ) );
      assertTrue( properties( DatabaseDictionary.class ).contains( "translationTable=, updateDefaultLocale=, user=}" ) );

      String translator = "dictionary=, host=, targets=TargetsEditor, translateTextComponents=, updateLocale=";
      assertEquals( "{" + translator + "}", properties( Translator.class ) );
      assertEquals( "{" + translator + "}", properties( SwingTranslator.class ) );
      assertEquals( "{" + translator.replace( "host=, ", "host=, mirror=, " ) + "}", properties( BidiTranslator.class ) );
      assertEquals( properties( BidiTranslator.class ), properties( BidiSwingTranslator.class ) );
      assertEquals( TranslatorCustomizer.class, Introspector.getBeanInfo( Translator.class ).getBeanDescriptor().getCustomizerClass() );
    }
    finally
    {
      System.setErr( err );
    }
    // Checked after stderr is restored, so the failure message itself is visible.
    assertEquals( "", printed.toString() );
  }
}
