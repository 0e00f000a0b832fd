/*
 * Dictionary that looks up translations in a ResourceBundle named by the dictionary name. The
 * bundle is reloaded whenever the language changes, and any failed lookup returns an empty string.
 */
package veltaza;

import java.util.ResourceBundle;

public class ResourceDictionary extends BundleDictionary
{
  protected ResourceBundle resourceBundle;

  protected void languageChanged( boolean languageChanged, boolean localeChanged ) throws Exception
  {
    if ( languageChanged ) resourceBundle = ResourceBundle.getBundle( getDictionaryName(), getLanguageData().getLanguageLocale() );
    super.languageChanged( languageChanged, localeChanged );
  }

  protected String translateString( String string )
  {
    try
    {
      return resourceBundle.getString( string );
    }
    catch ( Exception e )
    {
      return "";
    }
  }

}
