package veltaza;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;

public class Utils
{
  public final static int METRIC_MEASUREMENT = 0;
  public final static int US_MEASUREMENT = 1;

  /**
   * A mile is 12 * 3 * 220 * 8 = 63360 inches.
   */
  public final static int INCH_IN_FEET_C = 12;
  public final static int FEET_IN_YARD_C = 3;
  public final static int YARDS_IN_FURLONG_C = 220;
  public final static int FURLONGS_IN_MILE_C = 8;

  public final static double INCH_IN_METERS_C = 0.0254;
  public final static double FOOT_IN_METERS_C = 0.3048;
  public final static double YARD_IN_METERS_C = 0.9144;
  public final static double FURLONG_IN_METERS_C = 201.2;
  public final static double MILE_IN_METERS = 1609.3;

  public final static double OUNCES_IN_POUND_C = 16;
  public final static double POUNDS_IN_TON_C = 2000;

  public final static double OUNCE_IN_KILOGRAMS_C = .02835;
  public final static double POUND_IN_KILOGRAMS_C = 0.453;
  public final static double TON_IN_KILOGRAMS_C = 907.0;

  /**
   * Returns a readable name of the locale as language and country.
   * Ex. "German (Switzerland)"
   */
  public static String getLocaleName( Locale locale, Dictionary dictionary )
  {
    // Language and country names are taken in English before translation, so the dictionary must
    // hold the English names.
    return dictionary.translate( locale.getDisplayLanguage( Locale.ENGLISH ) ) + " (" + dictionary.translate( locale.getDisplayCountry( Locale.ENGLISH ) ) + ")";
  }

  /**
   * Returns what measurement system is used in this particular locale
   */
  public static int getMeasurementSystem( Locale locale )
  {
    // Only the country codes "US" and "JM" use US units; every other country, including none, is
    // metric.
    if( locale.getCountry().equals( "US" ) || locale.getCountry().equals( "JM" ) )
      return( US_MEASUREMENT );
    else
      return( METRIC_MEASUREMENT );
  }

  /**
   * Formats a message after translating the pattern and each parameter.
   * The parameters are replaced in the given array by their translations.
   */
  public static String formatMessage( String message, String[] parameters, Dictionary dictionary )
  {
    // The pattern is translated before parsing, so its translation must keep the {0} style
    // placeholders.
    Format fmt = new MessageFormat( dictionary.translate( message ) );

    for( int i = 0;i < parameters.length; i++ )
    {
      // This overwrites the caller's array with the translated parameters.
      parameters[ i ] = dictionary.translate( parameters[ i ] );
    }

    return( fmt.format( parameters ) );
  }
}
