/*
 * Locale chooser that offers every locale NumberFormat supports. select returns the chosen locale,
 * null when cancelled, or the dictionary's current locale if the dialog cannot be built.
 */
package veltaza;

import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Locale;

public class SelectLocaleDialog extends CustomSelectLocaleDialog
{

  public SelectLocaleDialog( Frame parent, Translator translator, boolean nativeName ) throws Exception
  {
    super( parent, "Select Locale", translator, nativeName );
  }

  /**
   * Hook that fills the inherited locales array.
   */
  protected void getLocales()
  {
    locales = NumberFormat.getAvailableLocales();
  }

  public static Locale select( Frame parent, Translator translator, boolean nativeName )
  {
    Locale actLocale = translator.getDictionary().getLocale();
    try
    {
      SelectLocaleDialog dialog = new SelectLocaleDialog( parent, translator, nativeName );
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
