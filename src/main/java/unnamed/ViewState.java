/*
 * Contract for a view's active, enabled, expanded and highlighted flags and its FailureDetection
 * selection.
 */
package unnamed;

public interface ViewState
{
    boolean isActive();

    void setActive(boolean active);

    FailureDetection getSelection();
    void setSelection(FailureDetection selection);
    void setEnabledState(boolean enabled);
    void setExpanded(boolean expanded);
    void setHighlighted(boolean highlighted);
    boolean isEditable();
    boolean isDirty();
}
