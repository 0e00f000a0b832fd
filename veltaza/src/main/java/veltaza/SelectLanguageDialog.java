/*
 * Lets the user pick one of the dictionary's languages by English or native name. The list is
 * filled from the dictionary's language data and the active language is preselected. The chosen
 * row plus startAt becomes the language number that select returns.
 */
package veltaza;

import java.awt.Frame;
import java.awt.event.ActionEvent;

public class SelectLanguageDialog extends SelectDialog
{
  private int language;

  public SelectLanguageDialog( Frame parent, Translator translator, boolean nativeName ) throws Exception
  {
    super( parent, "Select Language", translator );
    translator.setHost( this );
    // translate() runs before the names are added when native names are shown, and after when
    // English names are shown, so only the English names are present during translation.
    if ( nativeName ) translator.translate();
    for ( int counter = 0; counter < translator.getDictionary().getLanguageCount(); ++counter )
    {
      Language languageData = translator.getDictionary().getLanguageData( counter );
      // Entries whose code is empty or two spaces are left out of the list and set startAt to 1.
      // For example, such an entry at 0 with languages at 1 and 2 makes list row 0 stand for
      // language 1.
      if ( !languageData.language.equals( "" ) && !languageData.language.equals( "  " ) )
      {
        if ( nativeName ) list.add( languageData.nativeName ); else list.add( languageData.englishName );
      }
      else startAt = 1;
    }
    language = translator.getDictionary().getActiveLanguage();
    list.select( language - startAt );
    if ( !nativeName ) translator.translate();
  }

  public void actionPerformed( ActionEvent event )
  {
    // Both the OK button and a double-click on the list record the choice; with nothing selected,
    // getSelectedIndex is -1, which gives startAt - 1.
    if ( ( event.getSource() == okButton ) || ( event.getSource() == list ) ) language = startAt + list.getSelectedIndex();
    super.actionPerformed( event );
  }

  public int getLanguage()
  {
    return language;
  }

  /**
   * Returns the chosen language, -1 when the dialog is cancelled, or the active language when
   * building the dialog throws.
   */
  public static int select( Frame parent, Translator translator, boolean nativeName )
  {
    int actLanguage = translator.getDictionary().getActiveLanguage();
    try
    {
      SelectLanguageDialog dialog = new SelectLanguageDialog( parent, translator, nativeName );
      if ( dialog.showModal() )
        return dialog.getLanguage();
      else
        return -1;
    }
    catch ( Exception e )
    {
      return actLanguage;
    }
  }

}
