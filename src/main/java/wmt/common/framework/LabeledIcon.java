/*
 * Pairs an icon with a text label. The icon is either passed in or loaded by name through
 * Icons.load, and toString returns the label, so the object shows as its text.
 */
package wmt.common.framework;

import javax.swing.Icon;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class LabeledIcon implements IconLabel {
    public LabeledIcon(String iconName, String label) {
        icon = Icons.load(this, iconName);
        this.label = label;
    }
    
    public LabeledIcon(Icon icon, String label) {
        this.icon = icon;
        this.label = label;
    }
    
    public final Icon getIcon() {
        return icon;
    }
    
    public final String getLabel() {
        return label;
    }
    
    public final String toString() {
        return label;
    }
    
    private final String label;
    private final Icon icon;
}
