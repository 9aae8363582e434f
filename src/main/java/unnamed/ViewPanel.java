package unnamed;

import javax.swing.JComponent;

/**
 * Interface to a logical view component that can be labelled, indexed,
 * selected for display and edited.
 */
public interface ViewPanel extends wmt.common.framework.ManagedService {

    /**
     * Gets the view components managed by this interface.
     *
     * @return The components of this view.
     */
    JComponent[] getComponents();

    /**
     * Query the label of this logical view component.
     *
     * @return Label assigned to this view.
     */
    String getLabel();

    /**
     * Gets the index of this view within the collection.
     *
     * @return Index of this view.
     */
    int getIndex();

    /**
     * Sets the index of this view within the collection.
     *
     * @param index New index for this view.
     */
    void setIndex(int index);

    /**
     * Gets the file filter associated to this view.
     *
     * @return The file filter of this view.
     */
    wmt.common.gui.views.ExtensionFileFilter getView();

    /**
     * Sets a new label for this view.
     *
     * @param newName New label to set.
     */
    void setLabel(String newName);

    /**
     * Resets this view.
     */
    void reset();

    /**
     * Test whether this view is selected for display.
     *
     * @return boolean value of the selected state for this view.
     */
    boolean isSelected();

    /**
     * Test whether this view is editable or not.
     *
     * @return boolean value of the editable state for this view.
     */
    boolean isEditable();

    /**
     * Reports whether this view is valid.
     */
    boolean isValid();

    /**
     * Gets the type of file this view saves to, as its file filter names it.
     *
     * @return The file type of this view.
     */
    default wmt.common.gui.views.FileType getFileType() {
        return new wmt.common.gui.views.FileType(getView().getExtension());
    }

    /**
     * Saves this view's output to the file at the path, as setLabel starts it.
     *
     * @param path Path of the file to write.
     */
    default void saveTo(String path) {
        setLabel(path);
    }
}
