/*
 * Event whose source is a Translator and which carries one arbitrary object.
 */
package veltaza;

import java.util.EventObject;

public class ObjectEventObject extends EventObject
{
  private Object object;

  public ObjectEventObject( Translator translator, Object object )
  {
    super( translator );
    this.object = object;
  }

  public Object getObject()
  {
    return object;
  }

}
