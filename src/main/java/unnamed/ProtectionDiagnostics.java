package unnamed;

import wmt.common.framework.ConfigEntry;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.MonitoringService;
import wmt.radiodist.sensormodels.ProtectionDiagnosticsSensor;

import syviza.definition.MibDefinitions;

/**
 * The protection diagnostics of a terminal as its view shows them: the path the transmitter and
 * the receiver have online, as the diagnostics sensor last read them, while the protection
 * service is active. Each change the sensor reports is passed on to this model's listeners.
 */
public final class ProtectionDiagnostics extends MonitoringService implements DiagnosticsModel
{
  private final PortalPublisherService protection;
  private final ProtectionDiagnosticsSensor sensor;
  private final ConfigEntry entry;

  public ProtectionDiagnostics(DataSource context, PortalPublisherService protection, ProtectionDiagnosticsSensor sensor) {
    super(context);
    ContextValidator.requireNonNull(protection, sensor);
    this.protection = protection;
    this.sensor = sensor;
    this.entry = new ConfigEntry(context.getName(), false);
    addServiceDependencies(protection, sensor);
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
    return this.protection.isActive();
  }

  protected final void onMonitoredModelChange(ModelEvent event) {
    notifyModelChangeListeners();
  }
}
