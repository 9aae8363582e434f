/*
 * Calls refreshFromConfig on its ConfiguredSensorModel each time the poller invokes getSources.
 */
package wmt.radiodist.sensormodels;

final class ModelUpdateHandler implements unnamed.Refreshable3 {
    private ConfiguredSensorModel owner;

    ModelUpdateHandler(ConfiguredSensorModel configuredSensorModel) {
        this.owner = configuredSensorModel;
    }

    public final void getSources() {
        this.owner.refreshFromConfig();
    }
}
