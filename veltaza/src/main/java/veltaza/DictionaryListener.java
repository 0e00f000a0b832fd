/*
 * Listener interface with one callback taking a DictionaryEventObject.
 */
package veltaza;

import java.util.EventListener;

public interface DictionaryListener extends EventListener
{
  public void languageChanged( DictionaryEventObject e );
}
