package wmt.common.components;

/**
 * Marks a model that divides a time line into buckets of periods.
 */
public interface BucketSource {
}
