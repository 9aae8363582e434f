package unnamed;

/**
 * A table model that shows a summary over a range of its columns.
 */
public interface SummaryTableModel {
}
