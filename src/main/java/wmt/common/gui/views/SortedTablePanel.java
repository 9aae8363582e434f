/*
 * Wraps a ColumnHeaderTable in a scroll pane. Once setData binds a table model and a selection
 * model, the panel gives the columns their own renderers and keeps the view scrolled to the
 * selection. The constructor builds the renderers and table settings. setData must follow before
 * scrollToSelection is usable, because that method reads the selection model setData stores.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import unnamed.CellRenderer2;
import unnamed.CircuitTableModel;
import unnamed.ColumnHeaderTable;
import unnamed.IconCellRenderer;
import unnamed.IconTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SortedTablePanel extends ManagedPanel
{

    public SortedTablePanel()
    {
        selectionModel = null;
        scrollPane = new JScrollPane();
        table = new ColumnHeaderTable();
        headerRenderer = null;
        leftRenderer = null;
        centerRenderer = null;
        rightRenderer = null;
        headerIconRenderer = null;
        // The default renderer for Object columns, using the Highlight colour and border width 3
        // like the column renderers.
        headerRenderer = new CellRenderer2(PortalLookAndFeel.getColor("Highlight"), 3);
        initialize();
    }

    /**
     * All four column renderers share the Highlight colour and border width 3; headerIconRenderer
     * also gets icons for edit and for the null state.
     */
    private void initialize()
    {
        centerRenderer = new IconTableCellRenderer();
        centerRenderer.setHighlightColor(PortalLookAndFeel.getColor("Highlight"));
        centerRenderer.setBorderWidth(3);
        leftRenderer = new IconTableCellRenderer();
        leftRenderer.setHighlightColor(PortalLookAndFeel.getColor("Highlight"));
        leftRenderer.setBorderWidth(3);
        headerIconRenderer = new IconCellRenderer();
        headerIconRenderer.setEditIcon(wmt.common.gui.utilities.Icons.load(this, "edit16.gif"));
        headerIconRenderer.setNullIcon(wmt.common.gui.utilities.Icons.load(this, "state_null16.gif"));
        headerIconRenderer.setHighlightColor(PortalLookAndFeel.getColor("Highlight"));
        headerIconRenderer.setBorderWidth(3);
        rightRenderer = new DateCellRenderer();
        rightRenderer.setHighlightColor(PortalLookAndFeel.getColor("Highlight"));
        rightRenderer.setBorderWidth(3);
        table.changeSelection(0, 0, false, false);
        table.setAutoscrolls(true);
        table.setIntercellSpacing(new Dimension(0, 0));
        // Preferred viewport size of 500 by 70 pixels, which the scroll pane uses as its preferred
        // view size.
        table.setPreferredScrollableViewportSize(new Dimension(500, 70));
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        // An always-present vertical bar keeps the viewport width the same whether or not the rows
        // overflow.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.getViewport().setBackground(PortalLookAndFeel.getColor("White"));
        scrollPane.getViewport().add(table, null);
        setLayout(new BorderLayout());
        add(scrollPane, "Center");
    }

    public final void setData(CircuitTableModel circuittablemodel, ListSelectionModel listselectionmodel)
    {
        // Both arguments are checked before any field or table state changes.
        if (circuittablemodel == null || listselectionmodel == null)
            throw new IllegalArgumentException();
        selectionModel = listselectionmodel;
        table.setModel(circuittablemodel);
        table.setSelectionModel(listselectionmodel);
        ColumnHeaderTable columnheadertable = table;
        Class class1;
        // Element type of Object[], cached on first use
        if ((class1 = rendererClass) == null)
        {
            // The component type of Object[] is Object.class, so this sets the renderer that
            // JTable falls back to for columns of class Object.
            class1 = new Object[0].getClass().getComponentType();
            rendererClass = class1;
        }
        columnheadertable.setDefaultRenderer(class1, headerRenderer);
        table.fitColumn(0, 0, 12, true);
        // Renderers are set by column index: 1 left, 2 center, 3 headerIconRenderer and 5 the date
        // renderer; the other columns rely on the class-based default.
        table.setColumnRenderer(1, leftRenderer);
        table.fitColumn(1, 0, 0, false);
        table.setColumnRenderer(2, centerRenderer);
        table.fitColumn(2, 0, 0, false);
        table.setColumnRenderer(5, rightRenderer);
        table.setColumnRenderer(3, headerIconRenderer);
        table.fitColumn(3, 0, 0, false);
        table.setRowHeight(20);
        table.fitColumnWidth(0, 100, 10, true, false);
        circuittablemodel.addTableModelListener(new TableChangeListener(this));
        selectionModel.addListSelectionListener(new SelectionChangeListener(this));
        // Brings the current selection into view and redraws the header once the new model is in
        // place.
        scrollToSelection();
        repaintHeader();
    }

    final void repaintHeader()
    {
        table.getTableHeader().repaint();
    }

    /**
     * Scrolls to the first selected row: with rows 4 to 7 selected, the first cell of row 4 is
     * made visible. An empty selection (-1) does nothing.
     */
    final void scrollToSelection()
    {
        int i;
        if ((i = selectionModel.getMinSelectionIndex()) == -1)
        {
            return;
        } else
        {
            Rectangle rectangle = table.getCellRect(i, 0, false);
            if (rectangle != null)
                SwingUtilities.invokeLater(new ScrollRectTask(this, table, rectangle));
            return;
        }
    }

    public final void setName(String s)
    {
        super.setName(s);
        // The table's name is derived from the panel's, so "Circuits" gives "CircuitsSortedTable".
        table.setName((new StringBuffer()).append(s).append("SortedTable").toString());
    }

    private ListSelectionModel selectionModel;
    private final JScrollPane scrollPane;
    private final ColumnHeaderTable table;
    private CellRenderer2 headerRenderer;
    private IconTableCellRenderer leftRenderer;
    private IconTableCellRenderer centerRenderer;
    private CellRenderer2 rightRenderer;
    private IconCellRenderer headerIconRenderer;
    /**
     * Shared by all instances and set on the first setData call.
     */
    private static Class rendererClass;

}
