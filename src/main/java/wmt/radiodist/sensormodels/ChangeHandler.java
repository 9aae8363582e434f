package wmt.radiodist.sensormodels;

/**
 * The group's shared change handler: reports each state change of a bucket's rows as a change of
 * the group's last bucket.
 */
final class ChangeHandler implements unnamed.StateListener2 {
    private SensorModelGroup owner;

    ChangeHandler(SensorModelGroup sensorModelGroup) {
        this.owner = sensorModelGroup;
    }

    public final void stateChanged(unnamed.StateEvent event) {
        SensorModelGroup.fireBucketChange(this.owner, this.owner.buckets.size() - 1);
    }
}
