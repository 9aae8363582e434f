package wmt.common.sensormodels;

import unnamed.Consumer;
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

    /**
     * Hands each record the model holds, with its current state, to the consumer.
     */
    void apply(Consumer consumer);
}
