/*
 * Combines port and address lookup over a ConnectableIndex with static conversion helpers.
 * resolvePort and findOrCreateAddress search the index and build fallbacks when nothing matches;
 * createPricer wraps a new index publisher in a FunctionPublisher. The static methods convert
 * between ZonedDate and an 8 or 11 byte date-time layout, between integers and flags, between
 * unsigned values and three-place decimals, and between bit strings and index arrays. They throw
 * IllegalArgumentException on input they reject.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TimeZone;

import javax.swing.text.NumberFormatter;

public class Publisher {
  private ConnectableIndex source;

  public Publisher( ConnectableIndex source ) {
    this.source = source;
  }

  /**
   * Resolve a port on context, interface and channel type to a connectable and its port number.
   * <p>It basically hides the logical translation ports from the user
   * @return the connectable and the translated port number
   */
  public final Pair resolvePort( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 from, int portNumber, wmt.common.framework.ValidationResult policy ) {
    // the port number argument is resolved against the mapped ranges
    SortedSet peermappings = source.get( cxt, iftype, from );
    // p keeps the last mapping visited, which the fallback below uses when no range contains the port number.
    PortMapping p = null;
    for ( Iterator iterator = peermappings.iterator(); iterator.hasNext(); ) {
      PortMapping next = (PortMapping)iterator.next();
      p = next;

      if ( p.getRange().contains( portNumber ) ) {
        return Pair.create( p.getConnectable(), ValueHolder3.boxInt( p.translatPort( portNumber ) ) );
      }
    }

    // The out-of-range message is always added to policy before either fallback is returned; its
    // second argument is empty.
    policy.add( new wmt.common.framework.TypedName( wmt.common.framework.ModuleType.PRIMARY,
                                  MessageText.portOutOfRange.format(
                                     new String[] { cxt.getDisplayName(), "", String.valueOf( portNumber ) } )
                                  )
             );

    if (p == null) {
      // An empty mapping set yields a plain CircuitKey for the context and interface, with the port number.
      return Pair.create( CircuitKey.of( cxt, iftype ), ValueHolder3.boxInt( portNumber ) );
    }

    // portNumber - min + 1 shifts the port number by the last range's minimum, e.g. port 1 with min 3 gives -1.
    return Pair.create( p.getConnectable(), ValueHolder3.boxInt( portNumber - p.getRange().getMin() + 1 ) );
  }
  
  /**
   * @return a matching address of context, interface and type
   */
  public final CircuitKey findOrCreateAddress( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 ctype ) {
    CircuitKey scan = null;
    // Only a key whose sub-connectable equals ctype is returned; otherwise a key from
    // CircuitKey.ofContext comes back, even when other keys were found.
    for (Iterator it = source.getByTranslated( cxt, iftype, ctype ).iterator(); it.hasNext(); ) {
      scan = (CircuitKey)it.next();
      if ( ctype.equals( scan.getSubConnectable() ) ) {
        return scan;
      }
    }
    return CircuitKey.ofContext(cxt,iftype,ctype);
  }
  
  /** Resolves a port as resolvePort, handing what went wrong to messages. */
  public final Pair resolve( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 from, int portNumber, wmt.common.framework.MessageList messages ) {
    wmt.common.framework.ValidationResult result = new wmt.common.framework.ValidationResult();
    Pair pair = resolvePort( cxt, iftype, from, portNumber, result );
    for ( Iterator it = result.getProblems().iterator(); it.hasNext(); ) {
      messages.add( (wmt.common.framework.TypedName) it.next() );
    }
    return pair;
  }

  /** Resolves a port as resolvePort, for a lookup that keeps no messages. */
  public final Pair resolve( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 from, int portNumber, wmt.common.framework.LookupContext lookup ) {
    return resolvePort( cxt, iftype, from, portNumber, new wmt.common.framework.ValidationResult() );
  }

  /** Resolves a port as resolvePort, adding what went wrong to problems. */
  public final Pair reserve( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 from, int portNumber, wmt.common.framework.ProblemList problems ) {
    wmt.common.framework.ValidationResult result = new wmt.common.framework.ValidationResult();
    Pair pair = resolvePort( cxt, iftype, from, portNumber, result );
    problems.addAll( result.getProblems() );
    return pair;
  }

  /** The address of context, interface and type: as findOrCreateAddress. */
  public final CircuitKey resolve( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 ctype ) {
    return findOrCreateAddress( cxt, iftype, ctype );
  }

  /** The address of context, interface and type: as findOrCreateAddress. */
  public final CircuitKey lookup( wmt.common.framework.ContextId cxt, wmt.common.framework.InterfaceType iftype, ChannelType2 ctype ) {
    return findOrCreateAddress( cxt, iftype, ctype );
  }

  /** A key for the context and channel type in the bundle with the given index. */
  public final CircuitKey createKey( wmt.common.framework.ContextId cxt, long index, ChannelType2 ctype ) {
    return new CircuitKey( wmt.common.framework.InterfaceType.ethernetAndTdm, cxt, ctype, wmt.common.framework.UnitType.STANDARD,
        PortKind.ethernetAndTdm, index, wmt.common.framework.LineRate.STANDARD );
  }

  /** The publisher of the scope's address lookup: as createPricer. */
  public static portal.publishers.ValueSource2 create( Scope scope ) {
    return createPricer( scope );
  }

  /** The truth value code of a flag: 1 for true (non-zero), 2 for false. */
  public static int toCode( int value ) {
    return value != 0 ? 1 : 2;
  }

  public static portal.publishers.ValueSource2 createPricer( Scope scope ) {
    portal.publishers.ValueSource2 addresses = ConnectableIndex.create( scope );
    return new portal.publishers.FunctionPublisher( addresses, new AddressMapper( addresses ) );
  }  

  public Publisher() {}

  /**
   * Decodes an 8 or 11 byte date and time; without zone bytes the default time zone is used.
   */
  public static wmt.common.framework.ZonedDate decodeDateAndTime( byte[] bytes ) {
    if ( bytes.length != 8 && bytes.length != 11 ) {
      throw new IllegalArgumentException( new StringBuffer()
          .append( "time is the wrong length (temporal distortion) " ).append( bytes.length ).toString() );
    }
    TimeZone zone;
    if ( bytes.length == 8 ) {
      zone = TimeZone.getDefault();
    } else {
      zone = decodeTimeZone( bytes, 8 );
    }
    // The year is two big-endian bytes masked to unsigned, so 0x01 and 0x02 give 1 * 256 + 2 =
    // 258; the month is stored from 1 and shifted down because Calendar months start at 0.
    int year = ( ( bytes[0] & 0xff ) << 8 ) + ( bytes[1] & 0xff );
    int month = ( bytes[2] & 0xff ) - 1;
    int day = bytes[3] & 0xff;
    int hour = bytes[4] & 0xff;
    int minute = bytes[5] & 0xff;
    int second = bytes[6] & 0xff;
    int deciSeconds = bytes[7] & 0xff;
    Calendar calendar = new GregorianCalendar( zone );
    // clear resets every field first, so fields not set below start at zero; the calendar is
    // lenient by default, so out-of-range values roll into neighbouring units.
    calendar.clear();
    calendar.set( year, month, day, hour, minute, second );
    // Byte 7 counts tenths of a second, so 5 becomes 500 ms.
    calendar.set( Calendar.MILLISECOND, deciSeconds * 100 );
    return new wmt.common.framework.ZonedDate( calendar.getTime(), zone );
  }

  /** Decodes a sign, hours and minutes at <code>offset</code> into a GMT time zone. */
  public static TimeZone decodeTimeZone( byte[] bytes, int offset ) {
    char sign = (char) bytes[offset];
    NumberFormat integerInstance = NumberFormat.getIntegerInstance();
    // Two minimum digits render 5 as 05, so a sign with hours 5 and minutes 30 gives the id GMT,
    // sign, 05:30.
    integerInstance.setMinimumIntegerDigits( 2 );
    NumberFormatter formatter = new NumberFormatter( integerInstance );
    int hours = bytes[offset + 1] & 0xff;
    int minutes = bytes[offset + 2] & 0xff;
    String hoursText;
    String minutesText;
    try {
      hoursText = formatter.valueToString( Integer.valueOf( hours ) );
      minutesText = formatter.valueToString( Integer.valueOf( minutes ) );
    } catch ( ParseException e ) {
      throw new IllegalArgumentException();
    }
    // TimeZone.getTimeZone returns GMT for an id it cannot parse, so an unexpected sign byte
    // yields GMT rather than an error.
    return TimeZone.getTimeZone( new StringBuffer().append( "GMT" ).append( sign ).append( hoursText ).append( ":" )
        .append( minutesText ).toString() );
  }

  /** Encodes a date and time with its zone offset into 11 bytes. */
  public static byte[] encodeDateAndTime( wmt.common.framework.ZonedDate date ) {
    Calendar calendar = new GregorianCalendar( date.getTimeZone() );
    calendar.clear();
    calendar.setTime( date.getDate() );
    int year = calendar.get( Calendar.YEAR );
    int month = calendar.get( Calendar.MONTH ) + 1;
    int day = calendar.get( Calendar.DAY_OF_MONTH );
    int hour = calendar.get( Calendar.HOUR_OF_DAY );
    int minute = calendar.get( Calendar.MINUTE );
    int second = calendar.get( Calendar.SECOND );
    // The offset is ZONE_OFFSET plus DST_OFFSET in milliseconds; 19800000 gives 19800 s, 5 hours
    // and (19800 - 18000) / 60 = 30 minutes.
    int zoneOffset = calendar.get( Calendar.ZONE_OFFSET ) + calendar.get( Calendar.DST_OFFSET );
    boolean east = zoneOffset >= 0;
    int offsetSeconds = Math.abs( zoneOffset ) / 1000;
    int offsetHours = offsetSeconds / 3600;
    int offsetMinutes = ( offsetSeconds - offsetHours * 3600 ) / 60;
    byte[] bytes = new byte[11];
    // The absolute year is written high byte then low byte, so only its low 16 bits survive.
    int absYear = Math.abs( year );
    bytes[0] = (byte) ( absYear >> 8 & 0xff );
    bytes[1] = (byte) absYear;
    bytes[2] = (byte) month;
    bytes[3] = (byte) day;
    bytes[4] = (byte) hour;
    bytes[5] = (byte) minute;
    bytes[6] = (byte) second;
    // Tenths of a second are written as 0, so decoding this array drops any sub-second part of the
    // date.
    bytes[7] = 0;
    // The sign byte follows east, so a zero offset is written with the east value.
    if ( east ) {
      bytes[8] = 43;
    } else {
      bytes[8] = 45;
    }
    bytes[9] = (byte) offsetHours;
    bytes[10] = (byte) offsetMinutes;
    return bytes;
  }

  public static String extractLabel( String s ) {
    // Takes characters 22 to 53 and trims them; a string shorter than 54 characters throws
    // StringIndexOutOfBoundsException.
    return s.substring( 22, 54 ).trim();
  }

  /** Reads the value as an unsigned int and scales it by 3 decimal places. */
  public static IntHolder unsignedScaled( IntHolder number ) {
    // The mask reinterprets a negative int, so -1 becomes 4294967295 and scales to 4294967.295.
    long unsigned = number.intValue() & 0xffffffffL;
    return new IntHolder( new BigDecimal( BigInteger.valueOf( unsigned ), 3 ) );
  }

  public static BigDecimal toScaledDecimal( int value ) {
    // Unlike unsignedScaled, the value stays signed, e.g. 1500 becomes 1.500 and -1 becomes
    // -0.001.
    return new BigDecimal( BigInteger.valueOf( value ), 3 );
  }

  public static long toUnsignedInt( byte[] bytes ) {
    if ( bytes.length == 4 ) {
      // BigInteger reads the four bytes as a big-endian signed number, and the mask makes it
      // unsigned, so FF FF FF FE gives 4294967294.
      return new BigInteger( bytes ).intValue() & 0xffffffffL;
    }
    throw new IllegalArgumentException( "Length of byte array must be 4." );
  }

  /** 1 is true, 2 is false. */
  public static boolean toTruthValue( int value ) {
    if ( value == 1 ) {
      return true;
    }
    if ( value == 2 ) {
      return false;
    }
    throw new IllegalArgumentException( new StringBuffer().append( "Illegal truth value (" ).append( value ).append( ")" )
        .toString() );
  }

  /** 1 is true, anything else is false. */
  public static boolean toTruthValueOrFalse( int value, boolean lenient ) {
    if ( value == 1 ) {
      return true;
    }
    if ( value == 2 ) {
      return false;
    }
    return false;
  }

  /** 1 is available, 0 is not. */
  public static boolean toAvailable( int value ) {
    if ( value == 1 ) {
      return true;
    }
    if ( value == 0 ) {
      return false;
    }
    throw new IllegalArgumentException( new StringBuffer().append( "Illegal available value (" ).append( value ).append( ")" )
        .toString() );
  }

  /** Returns the indices of the set bits, the most significant bit of the first byte being 0. */
  public static int[] bitsToIndices( byte[] bytes ) {
    List<Integer> list = new ArrayList<Integer>();
    int bitCount = bytes.length << 3;
    for ( int bit = 0; bit < bitCount; bit++ ) {
      int index = bit / 8;
      // Bit 0 is the high bit of byte 0, so {0x80, 0x01} yields indices 0 and 15.
      int mask = 128 >> bit % 8;
      if ( ( bytes[index] & 0xff & mask ) == mask ) {
        list.add( Integer.valueOf( bit ) );
      }
    }
    int[] indices = new int[list.size()];
    int n = 0;
    for ( Integer integer : list ) {
      indices[n++] = integer;
    }
    return indices;
  }

  /** Sets the bits at the given indices in a byte array just long enough to hold them. */
  public static byte[] indicesToBits( int[] indices ) {
    // An empty input returns an empty array; a negative index throws before any byte is allocated.
    if ( indices.length <= 0 ) {
      return new byte[0];
    }
    int max = -1;
    for ( int i = 0; i < indices.length; i++ ) {
      int index = indices[i];
      if ( index < 0 ) {
        throw new IllegalArgumentException();
      }
      max = Math.max( max, index );
    }
    // max / 8 + 1 bytes hold the highest index, so 15 needs 2 bytes and 16 needs 3.
    return indicesToBitsOfLength( indices, max / 8 + 1 );
  }

  /** Sets the bits at the given indices in a byte array of the given length. */
  public static byte[] indicesToBitsOfLength( int[] indices, int length ) {
    // Indices at or beyond length * 8 throw ArrayIndexOutOfBoundsException, and a repeated index
    // just sets the same bit again.
    byte[] bytes = new byte[length];
    for ( int i = 0; i < indices.length; i++ ) {
      int bit = indices[i];
      int index = bit / 8;
      int mask = 128 >> bit % 8;
      bytes[index] = (byte) ( bytes[index] & 0xff | mask );
    }
    return bytes;
  }

  /** The bytes a configuration key is written as: the characters of its text, one byte each. */
  public static byte[] toBytes( wmt.common.framework.ConfigurationKey key ) {
    String text = String.valueOf( key );
    byte[] bytes = new byte[text.length()];
    for ( int i = 0; i < bytes.length; i++ ) {
      bytes[i] = (byte) text.charAt( i );
    }
    return bytes;
  }
}
