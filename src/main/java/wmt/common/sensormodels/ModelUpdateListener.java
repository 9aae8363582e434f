package wmt.common.sensormodels;

import unnamed.EventRecord;

import wmt.common.framework.ManagedService;

/**
 * Receives each EventRecord published for a model update.
 */
public interface ModelUpdateListener extends ManagedService {

    /**
     * Called once per record, with the record that was published.
     */
    void onUpdate(EventRecord record);
}
