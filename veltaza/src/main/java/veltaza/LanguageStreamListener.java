/*
 * Listener interface whose single callback may throw any Exception.
 */
package veltaza;

import java.util.EventListener;

public interface LanguageStreamListener extends EventListener
{
  public void getLanguageStream( StreamEventObject e ) throws Exception;
}
