package wmt.common.components;

import unnamed.FailureDetection;

import wmt.common.framework.ValidatedModel;

/**
 * A validated model of an on/off setting: whether it is shown, may be changed and is on, and how
 * a failure of it is detected.
 */
public interface ToggleModelInterface extends ValidatedModel {
    boolean isVisible();

    void setVisible(boolean visible);

    boolean isEditable();

    void setEditable(boolean editable);

    boolean isEnabled();

    boolean isSelected();

    void setSelected(boolean selected);

    FailureDetection getModel();

    void setModel(FailureDetection failureDetection);
}
