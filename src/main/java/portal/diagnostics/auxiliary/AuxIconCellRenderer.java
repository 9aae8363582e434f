/*
 * Draws list entries with the standard Swing renderer and adds the status icon for LedStatus
 * values; the one shared delegate is configured and returned on every call.
 */
package portal.diagnostics.auxiliary;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import unnamed.LedStatus;

final class AuxIconCellRenderer implements ListCellRenderer {
	
	private DefaultListCellRenderer delegate = new DefaultListCellRenderer();
	
	AuxIconCellRenderer(AuxDiagnosticsPanel panel) {
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof LedStatus) {
			delegate.setIcon(((LedStatus) value).getIcon());
		}
		return delegate;
	}

}
