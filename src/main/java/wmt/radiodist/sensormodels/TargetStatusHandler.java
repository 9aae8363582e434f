/*
 * Ties one physical component on a MapSensorModel to its own PollingController, acting both as the
 * handler that fills each poll transaction and as the callback that receives the results. Each
 * poll asks for the primary and secondary status of the component's instance. Replies set the
 * component's LED state, and for OFF states also its percentage, after which the panel is redrawn.
 * The controller takes the panel's rate and enabled flag only once, at construction.
 */
package wmt.radiodist.sensormodels;

import unnamed.ContextId;
import unnamed.IntegerValue;
import unnamed.Transaction;

import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.Location;
import wmt.common.framework.PhysicalComponent;

import syviza.definition.MibDefinitions;

final class TargetStatusHandler
  implements StatusRequestHandler, StatusCallback
{
  private final PhysicalComponent target;
  private final PollingController controller;
  private MapSensorModel panel;

  public TargetStatusHandler(MapSensorModel paramMapSensorModel, PhysicalComponent paramPhysicalComponent)
  {
    this.panel = paramMapSensorModel;
    this.target = paramPhysicalComponent;
    this.controller = new PollingController(this, this, paramMapSensorModel.dataSource, paramMapSensorModel.dataListener);

    this.controller.setIndex(paramMapSensorModel.getRate());
    this.controller.setEnabled(paramMapSensorModel.isEnabled());
  }

  public final void handleStatus(Transaction paramTransaction) {
    // The instance key comes from the location's key text, so both entries name the same instance,
    // each with the value 0.
    ContextId localInstanceKey = ContextId.parseName(this.target.getPhysicalLocation().getKeyText(), true);
    paramTransaction.addEntry(new IntegerValue(localInstanceKey, MibDefinitions.sensorStatusPrimary, 0));
    paramTransaction.addEntry(new IntegerValue(localInstanceKey, MibDefinitions.sensorStatusSecondary, 0));
  }

  public final void applyValues(Object[] paramArrayOfObject) {
    try
    {
      // Entry 0 is the primary status and entry 1 the secondary, in the order handleStatus added
      // them; applyState takes them in swapped order, secondary first.
      int i = ((IntegerValue)paramArrayOfObject[0]).getValue();

      int j = ((IntegerValue)paramArrayOfObject[1]).getValue();

      applyState(this.target, j, i);

      this.panel.refreshDisplay();
      this.panel.updateDisplay();
    }
    catch (IllegalArgumentException localIllegalArgumentException) {
      localIllegalArgumentException.printStackTrace();
    }
  }

  private void applyState(PhysicalComponent paramPhysicalComponent, int paramInt1, int paramInt2) {
    LedPanelStatus localLedPanelStatus1;
    try
    {
      localLedPanelStatus1 = LedPanelStatus.fromMibStatus(paramInt2);
    }
    catch (IllegalArgumentException localIllegalArgumentException) {
      // An unknown status code shows as RED instead of failing the update.
      localLedPanelStatus1 = LedPanelStatus.RED;
    }

    // Any state other than OFF or OFF_ALT resets the component with -1. OFF states show the
    // secondary value as the percentage, so a secondary value of 40 sets 40.
    if ((localLedPanelStatus1 != LedPanelStatus.OFF) && (localLedPanelStatus1 != LedPanelStatus.OFF_ALT))
    {
      MapSensorModel.resetComponent(this.panel, paramPhysicalComponent, -1);
    }
    else
    {
      this.panel.setPercentage(paramPhysicalComponent, paramInt1);
    }

    this.panel.setState(paramPhysicalComponent, localLedPanelStatus1);
  }

  public final void onStatusChanged(Transaction paramTransaction, Location paramLocation) {
    Object[] arrayOfObject = paramTransaction.getEntries();

    // On a ready transaction the target is reset and marked GREEN_ALT if status 32 is set,
    // otherwise ORANGE; status 71 or 13 also restarts the polling round.
    if (paramTransaction.isReady()) {
      LedPanelStatus localLedPanelStatus = paramTransaction.checkStatus(32) ? LedPanelStatus.GREEN_ALT : LedPanelStatus.ORANGE;

      MapSensorModel.resetComponentState(this.panel, this.target, -1);
      this.panel.setState(this.target, localLedPanelStatus);

      if ((paramTransaction.checkStatus(71)) || 
        (paramTransaction.checkStatus(13))) {
        this.controller.reschedule();
      }
    }
    else {
      int i = ((IntegerValue)arrayOfObject[0]).getValue();

      int j = ((IntegerValue)arrayOfObject[1]).getValue();

      applyState(this.target, j, i);
    }

    this.panel.refreshDisplay();
    this.panel.updateDisplay();
  }

  public final PollingController getController()
  {
    return this.controller;
  }
}
