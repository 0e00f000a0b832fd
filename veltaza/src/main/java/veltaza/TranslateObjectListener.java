/*
 * Listener interface with one callback taking an ObjectEventObject.
 */
package veltaza;

import java.util.EventListener;

public interface TranslateObjectListener extends EventListener
{
  public void translateObject( ObjectEventObject e );
}
