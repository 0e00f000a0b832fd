package veltaza;

import java.util.ResourceBundle;

public class ResourceDictionary extends BundleDictionary
{
  protected ResourceBundle resourceBundle;

  protected void languageChanged( boolean localeChanged, boolean dictionaryChanged ) throws Exception
  {
    if ( localeChanged ) resourceBundle = ResourceBundle.getBundle( getDictionaryName(), getLanguageData().getLanguageLocale() );
    super.languageChanged( localeChanged, dictionaryChanged );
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
