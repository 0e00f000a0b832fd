/*
 * Event raised by a dictionary, through which a listener can hand back an input stream. It also
 * gives the dictionary's current locale and a bundle suffix built from it, for example "_de_DE"
 * for German in Germany.
 */
package veltaza;

import java.io.InputStream;
import java.util.EventObject;
import java.util.Locale;

public class StreamEventObject extends EventObject
{
  private InputStream stream;

  StreamEventObject( Dictionary dictionary )
  {
    super( dictionary );
  }

  public void setStream( InputStream value )
  {
    stream = value;
  }

  public InputStream getStream()
  {
    return stream;
  }

  public Locale getLocale()
  {
    return ((Dictionary) getSource()).getLanguageData().getLanguageLocale();
  }

  public String getBundleExtension()
  {
    return "_" + getLocale().toString();
  }

}
