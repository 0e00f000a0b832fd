/*
 * Listener interface with one callback taking an EventObject.
 */
package veltaza;

import java.util.EventListener;
import java.util.EventObject;

public interface BeforeTranslateListener extends EventListener
{
  public void beforeTranslate( EventObject e );
}
