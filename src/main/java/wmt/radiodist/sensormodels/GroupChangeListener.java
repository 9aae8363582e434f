/*
 * On every state event, fires a bucket change on its BucketedSensorModel with the index of that
 * model's last entry. A list of 5 models gives index 4, and an empty list gives -1.
 */
package wmt.radiodist.sensormodels;

final class GroupChangeListener implements unnamed.StateListener2 {
    private BucketedSensorModel owner;

    private GroupChangeListener(BucketedSensorModel bucketedSensorModel, byte marker) {
        this.owner = bucketedSensorModel;
    }

    public final void stateChanged(unnamed.StateEvent event) {
        BucketedSensorModel.fireBucketChanged(this.owner, this.owner.getModels().size() - 1);
    }

    GroupChangeListener(BucketedSensorModel bucketedSensorModel) {
        this(bucketedSensorModel, (byte) 0);
    }
}
