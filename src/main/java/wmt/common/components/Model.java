package wmt.common.components;

/**
 * The data of one category of a timeline period (counters, levels, events), which combines
 * with the data of the same category of other periods or channels into one.
 */
public interface Model {

    Model combine(Model[] models);
}
