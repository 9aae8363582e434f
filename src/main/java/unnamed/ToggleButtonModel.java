/*
 * Button model that ignores setSelected; setSelectedDirect changes selection through
 * DefaultButtonModel.setSelected.
 */
package unnamed;

import javax.swing.DefaultButtonModel;

public final class ToggleButtonModel extends DefaultButtonModel {
    public final void setSelected(boolean value) {
    }

    public final void setSelectedDirect(boolean value) {
        super.setSelected( value );
    }
}
