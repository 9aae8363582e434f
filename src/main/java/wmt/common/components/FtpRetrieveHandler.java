package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.sensormodels.StatisticEvent;

/**
 * Named base of the event filters: keeps, in order, the events that the subclass accepts.
 */
public abstract class FtpRetrieveHandler {
    private final String name;

    public FtpRetrieveHandler(String name) {
        this.name = name;
    }

    public abstract boolean accepts(StatisticEvent event);

    /**
     * A new list of the accepted events; the given list is left as it is.
     */
    public List filterList(List events) {
        List result = new ArrayList();
        for (Iterator iterator = events.iterator(); iterator.hasNext();) {
            StatisticEvent event = (StatisticEvent) iterator.next();
            if (accepts(event)) {
                result.add(event);
            }
        }
        return result;
    }

    public String toString() {
        return name;
    }
}
