/*
 * Restrictable object event that also names the property of the object concerned.
 */
package veltaza;

public class RestrictPropertyEventObject extends RestrictObjectEventObject
{
  private String property;

  public RestrictPropertyEventObject( Translator translator, Object object, String property )
  {
    super( translator, object );
    this.property = property;
  }

  public String getProperty()
  {
    return property;
  }

}
