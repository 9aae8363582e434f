package wmt.common.components;

/**
 * What a diagnostics view shows of its model: whether the model holds valid data, whether its
 * protection controls are available (selected), and the label of each of its two roles.
 */
public interface KeyCount {

    boolean isModelValid();

    boolean isSelected();

    String getLabel(int role);
}
