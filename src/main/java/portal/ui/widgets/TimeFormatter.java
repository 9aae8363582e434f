/*
 * Shows an Integer number of seconds as "HH:MM" and parses "H:M" text back into seconds, rejecting
 * totals above 24 hours. Values that are not Integers are shown through String.valueOf. The
 * factory argument is not stored.
 */
package portal.ui.widgets;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

import unnamed.StringUtils2;
import unnamed.ValueHolder3;

final class
        TimeFormatter extends JFormattedTextField.AbstractFormatter
{
  TimeFormatter( ProxyFormatterFactory factory )
  {
  }

  public final String valueToString( Object value )
  {
    String hour = "";
    String min = "";

    if ( value instanceof Integer )
    {
      // Example: 3725 gives 1 hour and 2 minutes, shown as "01:02"; the remaining seconds are
      // dropped.
      int duration = ( ( Integer ) value ).intValue();
      int hours = duration / 60 / 60;
      int minutes = ( duration / 60 ) % 60;

      hour = StringUtils2.padLeft( '0', String.valueOf( hours ), 2 );
      min = StringUtils2.padLeft( '0', String.valueOf( minutes ), 2 );
      return hour + ":" + min;
    }
    else
    {
      return String.valueOf( value );
    }

  }

  public final Object stringToValue( String displayValue )
    throws ParseException
  {
    int iSemi = displayValue.indexOf( ':' );

    if ( iSemi != -1 )
    {
      try
      {
        // Example: "1:30" gives 1 * 60 = 60, plus 30 = 90, times 60 = 5400 seconds.
        int duration = Integer.parseInt( displayValue.substring( 0, iSemi ) );

        duration *= 60;
        duration += Integer.parseInt( displayValue.substring( iSemi + 1 ) );
        duration *= 60;
        // Exactly 24:00, which is 86400, passes; 24:01 is rejected.
        if ( duration > 3600 * 24 )
        {
          throw new ParseException( "unable to parse time max to big", 0 );
        }
        return ValueHolder3.boxInt( duration );
      }
      catch ( NumberFormatException e )
      {
        // Non-numeric or empty parts on either side of the colon surface as a ParseException at
        // offset 0.
        throw new ParseException( "unable to parse time", 0 );
      }
    }
    else
    {
      throw new ParseException( "unable to parse time", 0 );
    }
  }
}
