package unnamed;

import wmt.common.framework.ConfigEntry;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.MonitoringService;
import wmt.radiodist.sensormodels.ProtectionDiagnosticsSensor;

import syviza.definition.MibDefinitions;

/**
 * The protection diagnostics of a protected node as its view shows them: the path the transmitter
 * and the receiver have online, as the diagnostics sensor last read them, while the node's
 * component is connected. Each change the sensor reports is passed on to this model's listeners.
 */
public final class DistanceComponent extends MonitoringService implements DiagnosticsModel
{
  private final DependentComponent protectionInfo;
  private final ProtectionDiagnosticsSensor sensor;
  private final ConfigEntry entry;

  public DistanceComponent(DataSource context, DependentComponent protectionInfo, ProtectionDiagnosticsSensor sensor) {
    super(context);
    ContextValidator.requireNonNull(protectionInfo, sensor);
    this.protectionInfo = protectionInfo;
    this.sensor = sensor;
    this.entry = new ConfigEntry(context.getName(), false);
    addServiceDependencies(protectionInfo, sensor);
    addMonitoredModel(sensor);
  }

  public final ConfigEntry getEntry() {
    return this.entry;
  }

  /** The path the transmitter has online; null before it has been read. */
  public final Object getPrimaryValue() {
    return this.sensor.getValue(MibDefinitions.protFaultTxOnline);
  }

  /** The path the receiver has online; null before it has been read. */
  public final Object getSecondaryValue() {
    return this.sensor.getValue(MibDefinitions.protFaultRxOnline);
  }

  public final boolean isActive() {
    return this.protectionInfo.isConnected();
  }

  protected final void onMonitoredModelChange(ModelEvent event) {
    notifyModelChangeListeners();
  }
}
