/*
 * Searchable circuit list panel. Text typed in the search field drives a substring filter on the
 * circuit name column. That filter narrows a combined table of circuit rows, shown in a
 * single-selection table that has a selected column. The rows come from a row source built on this
 * panel and a display-name map. Listeners created with this panel react to text, focus, selection
 * and refresh-interval changes. The refresh interval comes from the given options, or from a value
 * starting at 60 when none are passed.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.PublishedValue;
import portal.publishers.SubstringFilter;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.Icons;
import syviza.definition.MibDefinitions;

public final class FilterPanel implements ComponentProvider {

    static final NamedColumn column1 = new NamedColumn(true);
    static final NamedColumn column2 = new NamedColumn(false);
    static final NamedColumn column3 = new NamedColumn(false);
    static final NamedColumn column4 = new NamedColumn(false);
    static final NamedColumn column5 = new NamedColumn(false);
    static final NamedColumn column6 = new NamedColumn(false);
    static final NamedColumn column7 = new NamedColumn(false);
    // The names CircuitRowSource fills the rows under: the table shows column4 to column7 and
    // column1, while column2 and column3 keep the circuit's offset and index for the selection.
    static final NamedColumn circuitNameColumn = column4;
    static final NamedColumn leftNameColumn = column5;
    static final NamedColumn rightNameColumn = column6;
    static final NamedColumn pathColumn = column7;
    static final NamedColumn activeColumn = column1;
    static final NamedColumn offsetColumn = column2;
    static final NamedColumn indexColumn = column3;
    private final JPanel mainPanel;
    private final JPanel inputPanel;
    final JTextField searchField;
    final MutableTable sourceValue;
    Callback table;
    ValueSource2 valueOne;
    ValueSource2 valueTwo;
    ValueSource2 valueThree;
    final PublishedValue textValue;
    private ShowingBinder resultsPanel;
    final PublishedValue listValue;
    PublishedValue refreshValue;

    public FilterPanel(Scope nmsScope, PublishedValue options) {
        mainPanel = new JPanel(new BorderLayout());
        inputPanel = new JPanel(new BorderLayout());
        // The field starts out holding the search prompt text, the same text the label above it
        // shows.
        searchField = new JTextField(Messages.searchText.format(new String[0]));
        textValue = new PublishedValue(new SubstringFilter(""));
        resultsPanel= new ShowingBinder();
        listValue = new PublishedValue();

        ValueSource2 displayNameMap = PortInfo.createDisplayMap(nmsScope);
        Scope managerScope = nmsScope.wrapManager();
        JLabel resultsLabel = new JLabel(Messages.searchText.format(new String[0]));
        JLabel searchIcon = new JLabel("");
        PublishedValue filterNull = new PublishedValue();
        // The main panel is bound to the list value through a results refresher built on this
        // panel.
        resultsPanel.bind(listValue, mainPanel, new ResultsRefresher(this));
        filterNull.matches(CalendarFormatter.toBoolean(true));
        sourceValue = CircuitBuilder.createCircuitTable(nmsScope);

        managerScope.queryFirst(MibDefinitions.circuitKeyA);
        managerScope.queryFirst(MibDefinitions.circuitKeyB);
        managerScope.queryRaw(MibDefinitions.circuitKeys);

        // The first values of the two circuit keys and the raw circuit key set are queried from
        // the scope and kept in fields.
        valueOne = nmsScope.queryFirst(MibDefinitions.circuitKeyA);
        valueTwo = nmsScope.queryFirst(MibDefinitions.circuitKeyB);
        valueThree = nmsScope.queryRaw(MibDefinitions.circuitKeys);
        // A value supplied by the caller is used and shared as it is. Without one, a private value
        // starting at 60 is made, and the listener below is attached to whichever value is chosen.
        if (options != null) {
            refreshValue = options;
        } else {
            refreshValue = new PublishedValue();
            refreshValue.matches(new IntHolder(60D));
        }

        refreshValue.attach(new RefreshIntervalListener(this));
        CombinedTable searchResults = new CombinedTable(
                new CircuitRowSource(this, displayNameMap));
        // Filtering is on column4, the circuit name column, so typed text matches names but not
        // endpoints or type.
        Table filteredList = TableFactory.filter(searchResults, column4,
                textValue);
        // Search input is limited to the configured maximum length of a circuit name.
        searchField.setDocument(new ByteLimitedDocument3(MibDefinitions.cirConfigCircuitName.getMaxLength()));
        searchField.getDocument().addDocumentListener(new SearchTextListener(this));
        searchIcon.setBorder(BorderFactory.createEmptyBorder(0, 5, 2, 5));
        resultsLabel.setBorder(BorderFactory.createEmptyBorder(0, 27, 0, 0));
        searchIcon.setIcon(Icons.search.getIcon());
        // The Callback wraps the filtered table, and its JTable allows only single-row selection
        // without column selection, so one circuit is picked at a time.
        table = new Callback(filteredList);
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTable().setColumnSelectionAllowed(false);
        // The visible columns are, in order: circuit name, first endpoint, second endpoint,
        // circuit type and selected; the offset and index columns get no view.
        table.addColumn(new EditableTableCell(Messages.circuitNameTitle.format(new String[0]), column4, false));
        table.addColumn(new EditableTableCell(Messages.firstEndpointTitle.format(new String[0]), column5, false));
        table.addColumn(new EditableTableCell(Messages.secondEndpointTitle.format(new String[0]), column6, false));
        table.addColumn(new EditableTableCell(Messages.circuitTypeTitle.format(new String[0]), column7, false));
        table.addColumn(new RenderedColumn2(Messages.selectedTitle.format(new String[0]), column1, true));
        inputPanel.add(searchIcon, BorderLayout.WEST);
        inputPanel.add(searchField, BorderLayout.CENTER);
        inputPanel.add(resultsLabel, BorderLayout.NORTH);
        mainPanel.add(inputPanel, BorderLayout.NORTH);
        mainPanel.add(table.getComponent(), BorderLayout.CENTER);
        // A property change with this name on the search field reaches the focus request listener.
        searchField.addPropertyChangeListener(Messages.focusRequestProperty.format(new String[0]),
                new RequestFocusListener(this));
        searchField.addFocusListener(new FocusSelectionListener(this));
        table.getTable().getSelectionModel().addListSelectionListener(new CircuitSelectionListener(this));
    }

    public final JComponent getComponent() {
        return mainPanel;
    }
}
