package unnamed;

/**
 * Writes the custom panel's edited port set back into the table cell that opened the editor,
 * each time the panel's configuration changes.
 */
final class ApplyAction implements Refreshable3
{
    private final CustomValuePanel panel;
    private final TableCellRef cell;

    ApplyAction(CustomValuePanel panel, TableCellRef cell)
    {
        this.panel = panel;
        this.cell = cell;
    }

    public final void getSources()
    {
        cell.setValue(panel.configPublisher.getValue());
    }
}
