package veltaza;

/**
 * This class represents a single translation in the cache. It keeps
 * the original text and the current one, and also keeps information
 * about the target object and property.
 */

class TranslatorTranslation extends Translation
{
  /**
   * Compared by identity in the cache, and this reference keeps the object reachable until the
   * cache is cleared.
   */
  public Object object;
  public String property;

  public TranslatorTranslation( Object object, String property, String nativeStr, String currentStr )
  {
    super( nativeStr, currentStr );
    this.object = object;
    this.property = property;
  }
}
