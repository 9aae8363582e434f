package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import portal.publishers.Column;
import portal.publishers.IndexedRow;
import portal.publishers.MemoryTable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Pair;
import unnamed.TableCellRef;

import syviza.definition.MibDefinitions;

/**
 * Edits the queue schedule of a port policy: one row per egress queue with its scheduler type and
 * weight, the weight editable only for queues whose type is not the default. The rows are kept in
 * the combined table and the current schedule in the publisher.
 */
public final class QueueSchedulerPanel implements ConfigWidget {
	/** The queue rows: scheduler type and weight, one row per queue. */
	final MemoryTable combined = new MemoryTable(new Column[] {MibDefinitions.queueSchedulerType, MibDefinitions.queueWeight});
	/** The schedule the rows show. */
	final PublishedValue publisher;
	private final QueueModel rows = new QueueModel(this);
	private final JPanel panel = new JPanel(new BorderLayout());

	public QueueSchedulerPanel() {
		QueueSchedule schedule = QueueSchedule.createDefault();
		// One row per queue of the default schedule.
		for (int i = 0; i < QueueSchedule.QUEUE_COUNT; i++) {
			this.combined.appendRow();
		}
		this.publisher = new PublishedValue(schedule);
		schedule.writeSettings(this.combined);
		JTable table = new JTable(this.rows);
		table.getTableHeader().setReorderingAllowed(false);
		this.panel.add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * Shows the schedule in the queue rows.
	 */
	public final void applySchedule(QueueSchedule schedule) {
		schedule.writeSettings(this.combined);
		this.rows.fireTableDataChanged();
	}

	public final JComponent getComponent() {
		return this.panel;
	}

	/**
	 * Shows the edited schedule and hands it back to the edited cell.
	 */
	public final void setValue(Object value, TableCellRef cell) {
		QueueSchedule schedule = value instanceof QueueSchedule ? (QueueSchedule)value : QueueSchedule.createDefault();
		setSelected(schedule);
		cell.setValue(schedule);
	}

	public final ValueSource2 getBinding() {
		return this.publisher;
	}

	public final Object getValue() {
		return this.publisher.getRawValue();
	}

	public final String getTitle() {
		return QueueSchedule.DISPLAY_NAME;
	}

	public final Map getOptions() {
		return QueueSchedule.getPresets();
	}

	public final void setSelected(Object value) {
		QueueSchedule schedule = (QueueSchedule)value;
		this.publisher.matches(schedule);
		applySchedule(schedule);
	}

	/**
	 * Reads the rows back into the publisher after an edit.
	 */
	final void rowsEdited() {
		this.publisher.matches(QueueSchedule.FACTORY.read(this.combined));
	}

	/**
	 * The queue rows as a Swing table: queue number, scheduler type and weight.
	 */
	static final class QueueModel extends AbstractTableModel {
		private final QueueSchedulerPanel owner;
		private final ProfileApplicabilityRule weightRule;

		QueueModel(QueueSchedulerPanel owner) {
			this.owner = owner;
			this.weightRule = new ProfileApplicabilityRule(owner);
		}

		public int getRowCount() {
			return this.owner.combined.getRowCount();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			return column == 0 ? LocalizedText.queue.format(new String[0]) : column == 1 ? LocalizedText.scheduler.format(new String[0]) : LocalizedText.weighting.format(new String[0]);
		}

		public Object getValueAt(int row, int column) {
			if (column == 0) {
				return Integer.valueOf(row);
			}
			Object value = this.owner.combined.getValue(row, column == 1 ? MibDefinitions.queueSchedulerType : MibDefinitions.queueWeight);
			return column == 2 && value instanceof IntHolder ? Integer.valueOf(((IntHolder)value).intValue()) : value;
		}

		public boolean isCellEditable(int row, int column) {
			return column == 2 && this.weightRule.applies(Pair.create(new IndexedRow(this.owner.combined, row), MibDefinitions.queueWeight));
		}

		public void setValueAt(Object value, int row, int column) {
			try {
				this.owner.combined.setValue(row, MibDefinitions.queueWeight, new IntHolder(Integer.parseInt(String.valueOf(value).trim())));
				this.owner.rowsEdited();
			} catch (NumberFormatException e) {
				// not a weight: the row keeps its value
			}
		}
	}
}
