/*
 * Configurable service model that polls a set of protection values through a SyncWorker and maps
 * them into three OperationKind values whenever the worker has loaded. Rate and enabled changes go
 * straight to the worker. getTimeZone2, called from ConfigRefreshListener, rereads the loaded
 * values, sets the first, second and third values, and fires a change when stopRunning reports
 * true.
 */
package wmt.radiodist.sensormodels;

import unnamed.EnumLookupException;
import unnamed.OperationKind;
import unnamed.PublisherSource;
import unnamed.LinkMonitor;
import unnamed.SyncWorker;

import wmt.common.framework.Locatable;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.ValueConfigurableService;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SensorHandleModel extends ValueConfigurableService
{
  private final SyncWorker sensorHandle;

  public SensorHandleModel(DataSource paramSensorContext, LinkMonitor paramSettingsModel, PublisherSource paramPublisherSource, Locatable paramLocatable)
  {
    super(paramSensorContext, paramSettingsModel);

    this.sensorHandle = new SyncWorker(paramPublisherSource, paramLocatable, new ObjectDef[] { MibDefinitions.protFaultRxOnline, MibDefinitions.protFaultTxOnline, MibDefinitions.standardCriteriaRecommended, MibDefinitions.protFaultRxSwitchCount, MibDefinitions.protFaultTxSwitchCount, MibDefinitions.protFaultRxSwitchCount, MibDefinitions.protFaultManualRxSource }, new ConfigRefreshListener(this));
  }

  protected final void onRateChanged(int paramInt)
  {
    this.sensorHandle.setRate(getRate());
  }

  protected final void onEnabledChanged(boolean paramBoolean) {
    this.sensorHandle.setEnabled(paramBoolean);
  }

  protected final void doStart() {
    // When notifyListeners returns true, the worker starts polling; otherwise a change is fired
    // and start is called without starting the worker.
    if (notifyListeners())
      this.sensorHandle.start();
    else {
      fireChange();
      start();
    }
  }

  protected final void doStop() {
    this.sensorHandle.stop();
  }

  public final void getTimeZone2() {
    if (!this.sensorHandle.isLoaded()) {
      return;
    }
    // Cleared before the three values are set. The first two reads are guarded separately, so one
    // bad value still leaves the other updated.
    setChanged(false);
    try
    {
      setSecondValue(OperationKind.forIndex(((Number)this.sensorHandle.getValue(MibDefinitions.protFaultRxOnline)).intValue()));
    }
    catch (Exception localException1)
    {
    }
    try {
      setFirstValue(OperationKind.forIndex(((Number)this.sensorHandle.getValue(MibDefinitions.protFaultTxOnline)).intValue()));
    }
    catch (Exception localException2)
    {
    }
    // Unlike the two reads above, this block catches only EnumLookupException; any other exception
    // leaves the method before start and fireChange run.
    try {
      OperationKind localOperationKind = (OperationKind)OperationKind.typeKey.lookup(((Number)this.sensorHandle.getValue(MibDefinitions.standardCriteriaRecommended)).intValue());

      boolean bool = localOperationKind != OperationKind.NONE;

      // The third value takes the recommended kind only when that kind is not NONE and the manual
      // source is non-zero; otherwise it is TRIPLE. For example, a recommended kind of NONE gives
      // TRIPLE whatever the manual source is.
      if (bool) {
        int i = ((Number)this.sensorHandle.getValue(MibDefinitions.protFaultManualRxSource)).intValue();

        boolean bool2 = i != 0;

        if (bool2)
          setThirdValue(localOperationKind);
        else
          setThirdValue(OperationKind.TRIPLE);
      }
      else {
        setThirdValue(OperationKind.TRIPLE);
      }
    }
    catch (EnumLookupException localConfigurationException)
    {
    }

    start();

    // A change is fired only when stopRunning reports true after start.
    if (stopRunning())
      fireChange();
  }
}
