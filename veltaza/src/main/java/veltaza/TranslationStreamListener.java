/*
 * Listener interface whose single callback may throw any Exception.
 */
package veltaza;

import java.util.EventListener;

public interface TranslationStreamListener extends EventListener
{
  public void getTranslationStream( StreamEventObject e ) throws Exception;
}
