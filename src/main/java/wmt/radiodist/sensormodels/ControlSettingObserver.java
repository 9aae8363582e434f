package wmt.radiodist.sensormodels;

import unnamed.DiagnosticValue;
import unnamed.IntegerValue;
import unnamed.ProtocolObjects;

import wmt.common.framework.ControlId;
import wmt.common.framework.ControlTimerState;
import wmt.common.framework.TextToken;

import syviza.definition.ObjectDef;

/**
 * One ring control of a DualModeSensorModel: the object holding its setting, the object holding
 * its timer state, and the model told when either changes. The observer made with the model alone
 * only serves as the prototype that create binds to a control.
 */
final class ControlSettingObserver
{
  private final DualModeSensorModel owner;
  private final ControlId controlId;
  private final ObjectDef setting;
  private final ObjectDef state;

  ControlSettingObserver( DualModeSensorModel owner )
  {
    this( owner, null, null, null );
  }

  private ControlSettingObserver( DualModeSensorModel owner, ControlId controlId, ObjectDef setting, ObjectDef state )
  {
    this.owner = owner;
    this.controlId = controlId;
    this.setting = setting;
    this.state = state;
  }


  /**
   * Binds the prototype's model to the control named by the token.
   */
  static ControlSettingObserver create( TextToken name, ObjectDef setting, ObjectDef state, ControlSettingObserver prototype )
  {
    return new ControlSettingObserver( prototype.owner, new ControlId( name ), setting, state );
  }


  final ObjectDef getSetting()
  {
    return setting;
  }


  final ObjectDef getState()
  {
    return state;
  }


  /**
   * The control's state from polled values: the timer state with the diagnostic mode set; null
   * while either object is missing from the values.
   */
  final ControlTimerState read( Object[] values )
  {
    IntegerValue settingValue = ( IntegerValue ) ProtocolObjects.find( values, setting );
    IntegerValue stateValue = ( IntegerValue ) ProtocolObjects.find( values, state );

    if( settingValue == null || stateValue == null )
      return null;

    DiagnosticValue mode;

    try
    {
      mode = DiagnosticValue.fromValue( settingValue.getValue() );
    }
    catch( IllegalArgumentException e )
    {
      // A mode the client does not know shows as unset.
      mode = DiagnosticValue.UNSET;
    }

    return new ControlTimerState( controlId, stateValue.getValue(), mode );
  }


  /**
   * Tells the model that a control's state changed.
   */
  final void changed()
  {
    owner.fireChange();
  }
}
