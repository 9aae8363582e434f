/*
 * Does two jobs. An instance builds a panel with a ChoiceEditor over the SINGLE and DOUBLE
 * operation kinds, passing NONE as its second argument, and a label with a mnemonic; the editor
 * and the label are both tied to one ValueBinding. Each static method looks up the DeviceInfoEntry
 * registered under a DeviceEntry's key and returns one of its properties.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.RadioPublishedScalar;
import portal.ui.widgets.ChoiceEditor;
import wmt.common.framework.Frame;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.DeviceEntry;

public class DeviceInfo {
    private ManagedPanel panel;
    private JLabel label;

    public DeviceInfo(RadioPublishedScalar view, ValueBinding binding, StringComposer labelText, char mnemonic) {
	this.panel = new ManagedPanel();
	this.label = new JLabel(labelText.format(new String[0]));
	this.label.setDisplayedMnemonic(mnemonic);
	ChoiceEditor ce = new ChoiceEditor(new EnumBase[] {OperationKind.SINGLE,OperationKind.DOUBLE},OperationKind.NONE);
	this.panel.add(ce.getComponent());
	// setLabelFor makes the label's mnemonic move focus to the editor, so it must name the same
	// component that was added to the panel.
	this.label.setLabelFor(ce.getComponent());
	ce.setBinding(binding);
	TreeDialog.bind(this.label,binding);
    }

    public final JComponent getLabelComponent() {
	return this.label;
    }

    public final JComponent getPanel() {
	return this.panel;
    }

    /**
     * Leaves the panel and the label null, so getLabelComponent and getPanel return null on an
     * instance made this way.
     */
    public DeviceInfo() {
    }

    public static int getRowCount(DeviceEntry entry) {
        return findInfo(entry).getRowCount();
    }

    /**
     * Every static call repeats this registry lookup by key and casts the result to
     * DeviceInfoEntry.
     */
    private static DeviceInfoEntry findInfo(DeviceEntry entry) {
        return (DeviceInfoEntry)DeviceInfoEntry.REGISTRY.lookup(entry.getKey());
    }

    public static long getSize(DeviceEntry entry) {
        return findInfo(entry).getSize();
    }

    public static boolean isActive(DeviceEntry entry) {
        return findInfo(entry).isActive();
    }

    public static long getValueAt(DeviceEntry entry, int index) {
        return findInfo(entry).getValueAt(index);
    }

    public static long getTimestamp(DeviceEntry entry) {
        return findInfo(entry).getTimestamp();
    }

    public static String getName(DeviceEntry entry) {
	return findInfo(entry).getName();
    }

    public static int getLevel(DeviceEntry entry) {
	return findInfo(entry).getLevel();
    }

    public static Frame getFrame(DeviceEntry entry) {
        return findInfo(entry).getFrame();
    }

    public static int getIndex(DeviceEntry entry) {
        return findInfo(entry).getIndex();
    }

    /**
     * The value at index while the entry is active; otherwise the default, its value at index 1.
     */
    public static long getValueOrDefault(DeviceEntry entry, int index) {
	// For example, getValueOrDefault(entry, 5) returns the value at index 5 for an active entry
	// and the value at index 1 for an inactive one.
	if (findInfo(entry).isActive()) {
	    return getValueAt(entry,index);
	} else {
	    return findInfo(entry).getValueAt(1);
	}
    }
}
