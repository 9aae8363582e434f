/*
 * Builds a border panel that holds a tabbed table editor for interface IP settings. The
 * constructor queries the scope for address, mask, mode and next-hop columns and buffers that
 * table. It combines the buffered table with a path filter into the settings source. It then adds
 * the column tabs, binds the source and places the view in the centre. A separate buffered editor
 * over a resolver feeds the interface choice column, with `ResolverSupport.DEFAULT` values for new
 * rows.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;
import portal.publishers.BufferedTable;
import portal.publishers.CombinedTable;
import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.ForwardingPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * InterfaceSettingsPanel is a configuration panel for interface settings.
 */

public final class InterfaceSettingsPanel implements ComponentProvider {

	private final JPanel panel;
	private final TabbedSettings tabbedPane;
	public static final Column FALSE_CONDITION;
	public static final Column NAMED_CONDITION;

	protected static final ItemType DEFAULT_IP;
	protected static final ItemType DEFAULT_MASK;
	protected static final ItemType DEFAULT_GATEWAY;
	/**
	 * Forwards the scope's path filter; `editor` buffers it.
	 */
	ForwardingPublisher resolver;
	private MutableTable settingsSource;
	private ValueSource2 selection;
	/**
	 * The interface choice column computes its choices from this buffered table.
	 */
	BufferedTable editor;

	public InterfaceSettingsPanel(final Scope scope) {
		super();
		this.panel = PanelFactory.createBorderPanel();
		this.selection = ConstantValue.NULL;
		// New rows come from `NewRouteRowFactory` on this panel; `AcceptAllFilter` is the pane's
		// filter.
		this.tabbedPane = new TabbedSettings(new NewRouteRowFactory(this), new AcceptAllFilter()); 
		this.resolver = ResolverSupport.createResolver(scope);
		// Must follow the resolver's creation, since the editor wraps it.
		this.editor = new BufferedTable(this.resolver, ResolverSupport.DEFAULT);
		TableView table = scope.queryList(new ObjectDef[] {
				MibDefinitions.ipAddress, 
				MibDefinitions.subnetMask, 
				MibDefinitions.ipMode, 
				MibDefinitions.nextHop });
		// The queried table is buffered with a `BitSignalProvider` on the IP mode column.
		BufferedTable bufferedTable = new BufferedTable(table, new BitSignalProvider(MibDefinitions.ipMode));
		MutableTable pathFilter = RingPathConfig.createPathFilter(scope);
		// The rows shown combine the path filter and the buffered address table through
		// `InterfaceRowSource`.
		this.settingsSource = new CombinedTable(new InterfaceRowSource(this, pathFilter, bufferedTable));
		// Tabs are added in display order: address, mask, interface, next hop, then the valid
		// column.
		this.tabbedPane.addTab(new TableColumnSupport(Messages.ipAddressLabel.join(new String[0]), MibDefinitions.ipAddress, true,
				ValueMatcher.ALL));
		this.tabbedPane.addTab(new TableColumnSupport(LocalizedText.subnetMask.join(new String[0]), MibDefinitions.subnetMask, true,
				ValueMatcher.ANY));
		
		// The choices are recomputed by `InterfaceChoiceProvider` from `editor`.
		ChoiceCellEditor ccls = new ChoiceCellEditor("Interface", FALSE_CONDITION, 
		          new FunctionPublisher(new InterfaceChoiceProvider(this), this.editor));
		this.tabbedPane.addTab(ccls);
		this.tabbedPane.addTab(new TableColumnSupport(LocalizedText.nextHop.join(new String[0]), MibDefinitions.nextHop, true,
				ValueMatcher.ALL));
		
    this.tabbedPane.addTab(new EditableTableCell(LocalizedText.ok.join(new String[0]), NAMED_CONDITION, false).withSort(1, false));
    assert (this.selection != null);
    // Binding happens only after every tab is added, with a null constant as the selection.
    this.tabbedPane.bind(this.settingsSource, ConstantValue.NULL, true);
    this.panel.add(this.tabbedPane.getView(), "Center");
  }

  public final JComponent getComponent() {
    return this.panel;
  }

  static {
    // `ResolverSupport.DEFAULT` reads `DEFAULT_IP`, `DEFAULT_MASK` and `DEFAULT_GATEWAY`. As a
    // nested class it is initialised on first use, in the constructor, after this block has run.
    FALSE_CONDITION = new NamedColumn(false);
    NAMED_CONDITION = new NamedColumn(LocalizedText.valid.join(new String[0]), false);
    DEFAULT_IP = new ItemType("0.0.0.0");
    DEFAULT_MASK = new ItemType("255.255.255.0");
    DEFAULT_GATEWAY = new ItemType("0.0.0.0");
  }

  /**
   * What the panel's editor works over: the terminal's interface address table, through which
   * interfaces are resolved, and the values a new route row starts with.
   */
  static final class ResolverSupport {

    /** A new row's address, mask and next hop. */
    static final portal.publishers.RowMap DEFAULT = new portal.publishers.RowMap(MibDefinitions.ipAddress, DEFAULT_IP)
        .set(MibDefinitions.subnetMask, DEFAULT_MASK).set(MibDefinitions.nextHop, DEFAULT_GATEWAY);

    /**
     * Only static members; no instances.
     */
    private ResolverSupport() {
    }

    static ForwardingPublisher createResolver(final Scope scope) {
      // Calls `createPathFilter` on its own, apart from the constructor's call for the settings
      // source.
      return new ForwardingPublisher(RingPathConfig.createPathFilter(scope));
    }
  }
}
