/*
 * Decides whether a combo box editor accepts a value at a given edit location.
 */
package unnamed;

import javax.swing.ComboBoxEditor;

public interface EditorFilter
{
    public boolean accept(ComboBoxEditor editor, Object value, EditLocation location);
}
