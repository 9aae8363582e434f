package wmt.common.components;

/**
 * Marks a value of a time line period that holds a high and a low reading.
 */
public interface TimelineHighLowValueInterface {
}
