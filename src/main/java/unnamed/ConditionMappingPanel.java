/*
 * Builds a panel with an info header above an editable table of condition-to-mapping rows. The
 * rows live in a MutableTable made from a list publisher with CONDITION and MAPPING columns. The
 * Controller reads them through a ForwardingPublisher that also serves two spacer columns from
 * providers holding this panel. Callers change rows through getModel and embed the result through
 * getComponent.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ForwardingPublisher;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.ui.widgets.ComponentProvider;
import wmt.common.gui.utilities.Icons;

public final class ConditionMappingPanel implements ComponentProvider
{
    private final Controller table;
    private final JPanel panel = PanelFactory.createBorderPanel();

    private final MutableTable model;
    private final JLabel header;

    /**
     * Static, so every panel shares the same spacer column objects; they serve as the keys for the
     * providers registered below.
     */
    private static final Column leftSpacerColumn = new NamedColumn(false);
    private static final Column rightSpacerColumn = new NamedColumn(false);

    public ConditionMappingPanel()
    {
        final ArrayList rows = new ArrayList();
        final Column[] columns = new Column[] {ConditionMapping.CONDITION, ConditionMapping.MAPPING};
        
        // The message is formatted with the arguments "n" and
        // "i".
        header = new JLabel(Messages.conditionMappingHeader.format(new String[] { "n", "i" }), Icons.info.getIcon(), SwingConstants.LEFT);
        model = new CombinedTable(new ListPublisher2(rows, ValueHolder3.boxInt(128), columns));
        // The model starts with one row built from a Disposer that holds the model.
        model.addRow(ConditionMapping.createDefaultRow());

        table = new Controller(ConditionMapping.createDefaultRow());
        // Icon and text sit at the top of the label.
        header.setVerticalAlignment(SwingConstants.TOP);
        header.setVerticalTextPosition(SwingConstants.TOP);

        final SymbolResolver p = new SymbolResolver();
        final SymbolLookup sp = new SymbolLookup();

        // Display order is spacer, condition, spacer, mapping; each editable column uses one
        // resolver instance for both of its slots.
        table.addColumn(new EditableTableCell("", leftSpacerColumn));
        table.addColumn(new EditableTableCell(Messages.condition.format(), ConditionMapping.CONDITION, true, 100, p, p, SwingConstants.LEFT, null));
        table.addColumn(new EditableTableCell("", rightSpacerColumn));
        table.addColumn(new EditableTableCell(Messages.mapping.format(), ConditionMapping.MAPPING, true, 100, sp, sp, SwingConstants.LEFT, null));

        final ForwardingPublisher destination = new ForwardingPublisher(model);
        // Providers are registered only for the spacer columns, which are not among the model's
        // columns.
        destination.putOverride(leftSpacerColumn, new TerminalLabelProvider(this));
        destination.putOverride(rightSpacerColumn, new DefaultOptionProvider(this));
        
        table.setPublisher(destination);
        panel.add(table.getComponent());
    
        panel.add(header, "North");
        panel.setMinimumSize(new Dimension(300,300));
   }

    public final MutableTable getModel()
    {
        return model;
    }

    public final JComponent getComponent()
    {
        return panel;
    }
}
