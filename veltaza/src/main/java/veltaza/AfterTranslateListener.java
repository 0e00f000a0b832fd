/*
 * Listener interface with one callback taking an EventObject.
 */
package veltaza;

import java.util.EventListener;
import java.util.EventObject;

public interface AfterTranslateListener extends EventListener
{
  public void afterTranslate( EventObject e );
}
