/*
 * Locale chooser limited to locales whose language matches one of the dictionary's languages.
 * getLocales supplies the inherited locales array. select returns the choice, null on cancel, or
 * the current locale when construction fails.
 */
package veltaza;

import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class SelectSublanguageDialog extends CustomSelectLocaleDialog
{

  public SelectSublanguageDialog( Frame parent, Translator translator, boolean nativeName ) throws Exception
  {
    super( parent, "Select Sublanguage", translator, nativeName );
  }

  protected void getLocales()
  {
    Vector vector = new Vector();
    Language[] languages;
    try
    {
      languages = translator.getDictionary().getLanguageDatas();
    }
    catch ( Exception e )
    {
      // If the language data cannot be read, locales is left as it was.
      return;
    }
    Locale[] availableLocales = NumberFormat.getAvailableLocales();
    for ( int counter = 0; counter < languages.length; ++counter )
    {
      Language language = languages[counter];
      // Entries with an empty code match no locale and are skipped.
      if ( !language.language.equals( "" ) )
      {
        for ( int counter2 = 0; counter2 < availableLocales.length; ++counter2 )
        {
          Locale locale = availableLocales[counter2];
          // Every available locale with the same language code is taken. For example, a dictionary
          // with "de" and "fr" yields all German and French locales, in dictionary order and then
          // in the order NumberFormat lists them.
          if ( locale.getLanguage().equals( language.language ) )
          {
            boolean exists = false;
            // A linear scan by equals keeps each locale once, even when two dictionary entries
            // share a language code.
            for ( int counter3 = 0; counter3 < vector.size(); ++counter3 )
              if ( vector.elementAt( counter3 ).equals( locale ) )
              {
                exists = true;
                break;
              }
            if ( !exists ) vector.addElement( locale );
          }
        }
      }
    }
    // The collected locales are copied into a fresh array, which may be empty.
    locales = new Locale[vector.size()];
    for ( int counter = 0; counter < vector.size(); ++counter )
      locales[counter] = (Locale) vector.elementAt( counter );
  }

  public static Locale select( Frame parent, Translator translator, boolean nativeName )
  {
    Locale actLocale = translator.getDictionary().getLocale();
    try
    {
      SelectSublanguageDialog dialog = new SelectSublanguageDialog( parent, translator, nativeName );
      if ( dialog.showModal() )
        return dialog.getLocale();
      else
        return null;
    }
    catch ( Exception e )
    {
      return actLocale;
    }
  }

}
