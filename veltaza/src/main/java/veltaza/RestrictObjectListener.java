/*
 * Listener interface with one callback taking a RestrictObjectEventObject.
 */
package veltaza;

import java.util.EventListener;

public interface RestrictObjectListener extends EventListener
{
  public void restrictObject( RestrictObjectEventObject e );
}
