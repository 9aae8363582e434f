package unnamed;

import wmt.radiodist.sensormodels.ResultListener;

/**
 * Receives new sensor-model results through update and is cleared through reset.
 */
public interface SensorModelListener {
  /**
   * Passes new results to the listener.
   * @param rl the results.
   */
  public void update(ResultListener rl);

  /**
   * Resets the listener.
   */
  public void reset();
}
