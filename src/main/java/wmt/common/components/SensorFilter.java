package wmt.common.components;

import java.util.List;

/**
 * Narrows a list of statistic events to those it accepts.
 */
public interface SensorFilter {
    List filterList(List events);
}
