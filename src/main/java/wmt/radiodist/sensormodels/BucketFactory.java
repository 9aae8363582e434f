/*
 * Computes an int level from a dotted value and an int, and supplies a dotted range.
 */
package wmt.radiodist.sensormodels;

public interface BucketFactory {
    int computeLevel(unnamed.DottedValue dottedValue, int i);

    unnamed.DottedValue getRange();
}
