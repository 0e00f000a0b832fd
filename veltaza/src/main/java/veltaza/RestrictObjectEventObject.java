/*
 * Object event with a translate flag, true by default, that a receiver can change and the sender
 * can read back after delivery.
 */
package veltaza;

public class RestrictObjectEventObject extends ObjectEventObject
{
  private boolean translate = true;

  public RestrictObjectEventObject( Translator translator, Object object )
  {
    super( translator, object );
  }

  public boolean getTranslate()
  {
    return translate;
  }

  public void setTranslate( boolean value )
  {
    translate = value;
  }

}
