/*
 * Listener interface with one callback taking a RestrictPropertyEventObject.
 */
package veltaza;

import java.util.EventListener;

public interface RestrictPropertyListener extends EventListener
{
  public void restrictProperty( RestrictPropertyEventObject e );
}
