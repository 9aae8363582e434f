/*
 * Fixed set of Ethernet duplex and link-speed combinations, each holding a label and the two
 * protocol codes. A static registry maps each code pair to an instance. Every constructor call
 * adds its instance to the registry, so the static block fills it. lookup and fromValues create
 * extra instances for pairs not covered by the constants, and those join the registry too.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import syviza.definition.EthernetPortDuplex;

public final
class EthernetDuplexSpeed
{

  private EthernetDuplexSpeed( String string, EthernetPortDuplex duplex,
    LinkSpeed speed )
  {
    // Converts both enum values to their int codes and passes them to the main constructor.
    this( string, duplex.getCode(), speed.getCode() );
  }

  private EthernetDuplexSpeed( String string, int duplex,
    int speed )
  {
    // The null-label check runs only when assertions are enabled.
    if ( !$assertionsDisabled && (string == null) )
    {
      throw new AssertionError();
    } else
    {
      label = string;
      _duplexCode = duplex;
      _speedCode = speed;
      // Registering in the constructor means a later instance with the same code pair replaces the
      // earlier one in the registry.
      registry.put( Pair.create( ValueHolder3
        .boxInt( duplex ), ValueHolder3.boxInt( speed ) ), this );
      return;
    }
  }

  public final String toString()
  {
    return label;
  }

  public final int getDuplexCode()
  {
    return _duplexCode;
  }

  public final int getSpeedCode()
  {
    return _speedCode;
  }

  public static EthernetDuplexSpeed fromValues(
    EthernetPortDuplex duplex, LinkSpeed speed )
  {
    EthernetDuplexSpeed returnvalue;
    try
    {
      // targetPortDuplex holds the speed code and portState holds the duplex code.
      int s = duplex.getCode();
      int targetPortDuplex = speed.getCode();
      int portState = s;
      // A zero code for either the duplex or the speed returns unspecified without further checks.
      if ( portState == 0 || targetPortDuplex == 0 )
      {
        return unspecified;
      }
      // Duplex code 1 selects the half-duplex constants and 2 the full or auto ones, e.g. duplex 2
      // with speed 3 returns autoDuplexSpeed3.
      switch ( portState )
      {
      case 1: 
        switch ( targetPortDuplex )
        {
        case 1: 
          return halfDuplexSpeed1;

        case 2: 
          return halfDuplexSpeed2;

        case 3: 
          return halfDuplexSpeed3;

        case 4: 
          return halfDuplexSpeed4;
        }
        throw new IllegalArgumentException(
          "'EthernetPortDuplexSpeed '" + targetPortDuplex
            + "' not supported" );

      case 2: 
        switch ( targetPortDuplex )
        {
        case 1: 
          return fullDuplexSpeed1;

        case 2: 
          return fullDuplexSpeed2;

        case 3: 
          return autoDuplexSpeed3;

        case 4: 
          return autoDuplexSpeed4;
        }
        throw new IllegalArgumentException(
          "'EthernetPortDuplexSpeed '" + targetPortDuplex
            + "' not supported" );
      }
      throw new IllegalArgumentException(
        "'EthernetPortDuplexSpeed '" + portState
          + "' not supported" );
    } catch ( IllegalArgumentException iae )
    {
      returnvalue = new EthernetDuplexSpeed( Messages.unsupportedDuplexSpeed
        .join( new String[0] )
        + " "
        + speed.getName()
        + " - "
        + duplex.getName(), duplex.getCode(), speed.getCode() );
    }
    return returnvalue;
  }

  public static EthernetDuplexSpeed[] values()
  {
    // A new array is built on every call, so callers may change it. autoDuplexSpeed1, unknownSpeed
    // and the lookup-only entry are left out.
    return (new EthernetDuplexSpeed[] { 
      unspecified, halfDuplexSpeed1, fullDuplexSpeed1,
        halfDuplexSpeed2, fullDuplexSpeed2, halfDuplexSpeed3,
        autoDuplexSpeed3, halfDuplexSpeed4, autoDuplexSpeed4
    } );
  }

  public static EthernetDuplexSpeed lookup( EthernetPortDuplex duplex, LinkSpeed speed )
  {
    // Each Pair key is built from boxed codes, so a hit depends on Pair matching keys by content.
    EthernetDuplexSpeed result = (EthernetDuplexSpeed)registry
      .get( Pair.create(
        ValueHolder3.boxInt( duplex.getCode() ),
        ValueHolder3.boxInt( speed.getCode() ) ) );
    // A pair not yet registered gets a new instance labelled with both names. The constructor
    // registers it, so later lookups of that pair return this same object.
    if ( result == null )
    {
      result = new EthernetDuplexSpeed( speed.getName()
        + " - " + duplex.getName(), duplex, speed );
    }
    return result;
  }

  public final EthernetPortDuplex getDuplex()
  {
    // Decodes the stored duplex code through EthernetPortDuplex's code table.
    return ( EthernetPortDuplex )EthernetPortDuplex.ethernetPortDuplex.fromCode(_duplexCode );
  }

  public final LinkSpeed getSpeed()
  {
    // Decodes the stored speed code through LinkSpeed's option table.
    return ( LinkSpeed )LinkSpeed.SPEED_OPTION.fromCode(_speedCode );
  }

  public static EthernetDuplexSpeed[] getOptions( int mode )
  {
    // Mode 0 gives eight entries, starting with the 2500 and 1000 full-duplex ones. Modes 1 to 5
    // give narrower lists, e.g. mode 3 gives only autoDuplexSpeed3.
    if ( mode == 0 )
    {
      return ( new EthernetDuplexSpeed[] {
        autoDuplexSpeed4, autoDuplexSpeed1,
          autoDuplexSpeed3, unspecified,
          halfDuplexSpeed1, fullDuplexSpeed1,
          halfDuplexSpeed2, fullDuplexSpeed2
      } );
    }
    if ( mode == 1 )
    {
      return ( new EthernetDuplexSpeed[] {
        unspecified, halfDuplexSpeed1, fullDuplexSpeed1,
          halfDuplexSpeed2, fullDuplexSpeed2
      } );
    }
    if ( mode == 2 )
    {
      return ( new EthernetDuplexSpeed[] {
        autoDuplexSpeed1, autoDuplexSpeed3
      } );
    }
    if ( mode == 3 )
    {
      return ( new EthernetDuplexSpeed[] { autoDuplexSpeed3 } );
    }
    if ( mode == 4 )
    {
      return ( new EthernetDuplexSpeed[] { fullDuplexSpeed2 } );
    }
    if ( mode == 5 )
    {
      return ( new EthernetDuplexSpeed[] { autoDuplexSpeed4 } );
    } else
    {
      // Any other mode, including a negative one, falls back to the full values() list.
      return values();
    }
  }

  /**
   * Declared before the static block, so it is set before the constructors run and read it.
   */
  private static boolean $assertionsDisabled = !(EthernetDuplexSpeed[].class.getComponentType()).desiredAssertionStatus();
  private final String label;
  private final int _duplexCode;
  private final int _speedCode;
  /**
   * Must be initialized before the static block below runs, because every constructor call there
   * writes to it.
   */
  private static final Map registry = new HashMap();


  public static final EthernetDuplexSpeed autoDuplexSpeed4;
  /**
   * Not final, but assigned only in the static block.
   */
  private static EthernetDuplexSpeed autoDuplexSpeed1;
  public static final EthernetDuplexSpeed autoDuplexSpeed3;

  public static final EthernetDuplexSpeed halfDuplexSpeed2;
  public static final EthernetDuplexSpeed fullDuplexSpeed2;
  public static final EthernetDuplexSpeed halfDuplexSpeed1;
  public static final EthernetDuplexSpeed fullDuplexSpeed1;
  public static final EthernetDuplexSpeed unspecified;

  public static final EthernetDuplexSpeed unknownSpeed;
  private static EthernetDuplexSpeed halfDuplexSpeed3;
  private static EthernetDuplexSpeed halfDuplexSpeed4;

  /**
   * Statics initialize in the order they appear, so this block must stay after registry and
   * $assertionsDisabled.
   */
  static
  {
    autoDuplexSpeed4 = new EthernetDuplexSpeed( LocalizedText.mbps2500Full
      .join( new String[0] ), EthernetPortDuplex.full,
      LinkSpeed.MBPS_2500 );
    autoDuplexSpeed1 = new EthernetDuplexSpeed(
      LocalizedText.autoMbps1000Auto.join( new String[0] ), EthernetPortDuplex.full,
      LinkSpeed.DEFAULT );
    autoDuplexSpeed3 = new EthernetDuplexSpeed(
      LocalizedText.mbps1000Full.join( new String[0] ), EthernetPortDuplex.full,
      LinkSpeed.MBPS_1000 );
    halfDuplexSpeed2 = new EthernetDuplexSpeed( LocalizedText.mbps100Half
      .join( new String[0] ), EthernetPortDuplex.half,
      LinkSpeed.MBPS_100 );
    fullDuplexSpeed2 = new EthernetDuplexSpeed( LocalizedText.mbps100Full
      .join( new String[0] ), EthernetPortDuplex.full,
      LinkSpeed.MBPS_100 );
    halfDuplexSpeed1 = new EthernetDuplexSpeed( LocalizedText.mbps10Half.join( new String[0] ),
      EthernetPortDuplex.half, LinkSpeed.MBPS_10 );
    fullDuplexSpeed1 = new EthernetDuplexSpeed( LocalizedText.mbps10Full.join( new String[0] ),
      EthernetPortDuplex.full, LinkSpeed.MBPS_10 );
    unspecified = new EthernetDuplexSpeed( Messages.unspecifiedDuplexSpeed.join( new String[0] ), EthernetPortDuplex.auto, LinkSpeed.DEFAULT );
    unknownSpeed = new EthernetDuplexSpeed( 
        LocalizedText.mbps1000Auto.join( new String[0] ),
        EthernetPortDuplex.auto, LinkSpeed.MBPS_1000 );
    halfDuplexSpeed3 = new EthernetDuplexSpeed( LocalizedText.mbps1000Half.join( new String[0] ),
      EthernetPortDuplex.half, LinkSpeed.MBPS_1000 );
    halfDuplexSpeed4 = new EthernetDuplexSpeed( LocalizedText.mbps2500Half.join( new String[0] ),
      EthernetPortDuplex.half, LinkSpeed.MBPS_2500 );
    // only registered for lookup
    new EthernetDuplexSpeed( LocalizedText.mbps2500Auto
      .join( new String[0] ), EthernetPortDuplex.auto,
      LinkSpeed.MBPS_2500 );
  }

  
  
}
