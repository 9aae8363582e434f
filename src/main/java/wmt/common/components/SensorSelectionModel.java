package wmt.common.components;

import unnamed.ContextValidator;
import unnamed.SensorSettings;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ServicedComponent;
import wmt.common.sensormodels.ClockSource;
import wmt.common.sensormodels.ConfigurableSensorModel;

/**
 * The clock source a sensor is set to: the one of its settings while they switch the sensor on,
 * else the one the sensor reports. It is valid once both the settings and the sensor are, and
 * tells its listeners when either changes.
 */
public final class SensorSelectionModel extends ServicedComponent {
  /** The sensor's settings, as the terminal holds them. */
  private final SensorSettings settings;
  /** The sensor with the clock source it reports. */
  private final ConfigurableSensorModel sensor;

  /**
   * Constructor.
   * @param settings the sensor's settings.
   * @param sensor the sensor.
   * @param context the context the model lives in.
   */
  public SensorSelectionModel(
    SensorSettings settings,
    ConfigurableSensorModel sensor,
    DataSource context) {
    super(context);
    ContextValidator.requireNonNull(settings, sensor);
    this.settings = settings;
    this.sensor = sensor;
    this.addServiceDependencies(this.settings);
    this.addServiceDependencies(this.sensor);
    this.addMonitoredModel(this.settings);
    this.addMonitoredModel(this.sensor);
  }

  /**
   * @return the selected clock source; NONE while neither the settings nor the sensor name one.
   */
  public final ClockSource getSelection() {
    if (this.settings.isActive()
        && this.settings.getClockSource() != ClockSource.NONE) {
      return this.settings.getClockSource();
    }
    return this.sensor.getSource();
  }

  protected final void onMonitoredModelChange(ModelChangeEvent event) {
    this.notifyModelChangeListeners();
  }
}
