package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.gui.views.ManagedPanel;

/**
 * A container for IconLabel rows that stack them
 * in the proper way.
 */
public final class StackedRowPanel
        extends ManagedPanel {

    private Component placeholder = new SpacerPanel();
    private int rowCount = 0;
    private List rows = new ArrayList();
    private int gap;

    public StackedRowPanel() {

		// The gap defaults to 17.
		this(17);

	}

    public StackedRowPanel(int value) {
        this.gap = value;
        setLayout(new FormLayout());
        setOpaque(false);
    }

    /**
     * Adds the row's component; the spacer is added again with
     * constraints for the widest icon seen so far.
     *
     * @param row the row to add
     */
    public void addRow(IconLabel row) {
        // rowCount holds the widest icon seen so far, not the number of rows.
        rowCount = Math.max(rowCount, row.getIconWidth2());
        // The spacer is removed and added again so it picks up constraints for the new widest
        // icon.
        remove(this.placeholder);
        this.add(this.placeholder, createConstraints(rowCount));
        // Each row's own component gets a size of zero, so the spacer alone sets the width of the
        // icon column.
        this.add(row.getComponent(), createConstraints(0));
        rows.add(row);
    }

    private GridLayoutConstraints createConstraints(int size) {
        return new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, gap, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), size, 0);
    }

	public void refresh() {
        for (Iterator i = rows.iterator(); i.hasNext();) {
            IconLabel icon = (IconLabel) i.next();
            icon.updateVisibility();
        }
    }

}
