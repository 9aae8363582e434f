/*
 * On any property change, sizes the panel to width 1 and one pixel taller than the table header,
 * setting both minimum and preferred size. For example, a header 20 high gives 1 x 21.
 */
package portal.config.ethernet.ce;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.table.JTableHeader;

final class HeaderSizeSync implements PropertyChangeListener {
	private JTableHeader header;
	private JPanel panel;

	HeaderSizeSync(QueueSchedulerPanel c, JTableHeader table,
			JPanel panel) {
		this.header = table;
		this.panel = panel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Dimension size;
		size = new Dimension(1, header.getSize().height + 1);
		panel.setMinimumSize(size);
		panel.setPreferredSize(size);
	}
}
