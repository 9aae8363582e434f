/*
 * Builds the port priority settings panel: a priority mode combo box and several mapping tables
 * whose visibility follows the mode. Port rows come from the scope's query of port priority mode
 * and default priority. They get an extra column derived from the row instance, are joined with a
 * setup lookup and are filtered to form enabledValue. connectableValue is derived from port and
 * system priority modes and drives the combo box and, through bindComponent, each table's
 * visibility. The constructor does all assembly, and getPanel returns the result.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ArrayPublishedTable;
import portal.publishers.Column;
import portal.publishers.ColumnAccessor2;
import portal.publishers.CompositeTable2;
import portal.publishers.ConvertedValue;
import portal.publishers.Converter;
import portal.publishers.IndexedSource;
import portal.publishers.NamedColumn;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.RowList2;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.InternalPriority;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.PortPriorityMode;

public final class CircuitPanel2 implements PanelProvider {

	/**
	 * Column key shared by every table here: each OverrideTable maps it to a value derived from
	 * the row's instance column, shown as each table's first column.
	 */
	private static final Column falseValue = new NamedColumn( LocalizedText.overrideColumnTitle.join( new String[ 0 ] ), false );
	private static final Column portDefinition = MibDefinitions.portDefaultPriority;

	private final Scope context;
	private final Table enabledValue;
	private final ValueSource2 connectableValue;
	/**
	 * Single panel that every row is added to; bindComponent also hands it to the binders, so it
	 * must exist before any row is built, which field initialisation ensures.
	 */
	private final ManagedPanel panel = new ManagedPanel( new FormLayout() );
	private final OverrideTable container;

	public CircuitPanel2( final Scope context ) {
		this.context = context;
		( container = new OverrideTable( this.context.queryList( new ObjectDef[] { MibDefinitions.portPriorityMode, MibDefinitions.portDefaultPriority } ) ) ).putOverride( falseValue, new ColumnAccessor2( Table.instanceColumn, new FsValueExtractor( this ) ) );
		enabledValue = TableFactory.filter( new CompositeTable2( container, SetupCheckPublisher.buildLookup( this.context ) ), new PortalFilter( this ) );
		// Must be assigned before any row is created, because createRow and bindComponent read it
		// for visibility.
		connectableValue =
			new OperationScalar(
				new EqualsOperation(
					PortPriorityMode.invalid,
					new RowList2( enabledValue, MibDefinitions.portPriorityMode ),
					new RowList2(
						this.context.queryList( new ObjectDef[] { MibDefinitions.systemPriorityMode, MibDefinitions.systemPriorityIndex } ),
						MibDefinitions.systemPriorityMode ) ) );

		panel.add(
			new ComboBoxField(
				Messages.priorityModeLabel.join( new String[ 0 ] ),
				(IndexedSource) new RowList2( new ArrayPublishedTable( new ConvertedValue( this.context.queryFirst( MibDefinitions.priorityModeList ), new ByteToDefinitionArray( this ) ) ), ArrayPublishedTable.arrayKey ),
				connectableValue ).getComponent(),
			new GridConstraints( 0, 0 ).span( 4, 1 ).filled().build() );
		// The dot1p map is built twice, at grid rows 0 and 2, as separate tables. Row 0 is bound
		// to dot1p and dot1pThenDiffServ, and row 2 to diffServThenDot1p. In each combined mode
		// the dot1p table therefore sits above or below the diffServ table at row 1, following the
		// mode's order.
		panel.add(
			createDefaultRow( PortPriorityMode.dot1p,
				PortPriorityMode.dot1pThenDiffServ )
				.getComponent(),
			new GridConstraints( 0, 1, 0.0, 1.0 ).span( 1, 2 ).filled().build() );
		// DiffServ map: 64 visible rows, decoded with PackedCodec, bound to all three modes that
		// use diffServ.
		panel.add(
			createRow(
				MibDefinitions.diffServPriorityMap,
				Messages.diffServColumnTitle,
				Messages.diffServTableTitle,
				64,
				new PackedCodec(),
				PortPriorityMode.diffServ,
				PortPriorityMode.dot1pThenDiffServ,
				PortPriorityMode.diffServThenDot1p )
				.getComponent(),
			new GridConstraints( 1, 1, 0.0, 1.0 ).span( 1, 3 ).padded().filled().build() );
		panel.add(
			createDefaultRow( PortPriorityMode.diffServThenDot1p ).getComponent(),
			new GridConstraints( 2, 1, 0.0, 1.0 ).span( 1, 2 ).filled().build() );
		{
			// Unlike the map rows this table has no SelectionToolbar and shows enabledValue
			// itself, so its rows are the filtered port rows and its second column edits
			// portDefaultPriority.
			final Callback defaultTable = new Callback( LocalizedText.portDefaultTableTitle.join( new String[ 0 ] ), true, -1 );
			defaultTable.setTable( enabledValue );
			defaultTable.addColumn( new EditableTableCell( Messages.defaultTableColumnTitle.join( new String[ 0 ] ), falseValue, false ) );
			defaultTable.addColumn( new ChoiceCellEditor( LocalizedText.portDefaultColumnTitle.join( new String[ 0 ] ), portDefinition, InternalPriority.internalPriorityProperty ) );
			bindComponent( defaultTable.getComponent(), enabledValue, PortPriorityMode.portDefault );
			panel.add(
				defaultTable.getComponent(),
				new GridConstraints( 3, 1 ).span( 1, 1 ).filled().build() );
		}
		panel.add(
			new SpacerPanel(),
			new GridConstraints( 4, 4, 0.0001, 0.0001 ).build() );
		panel.setPreferredSize( new Dimension( 0, 0 ) );
	}

	/**
	 * Shared shape for both dot1p tables: 8 visible rows and FlagArrayCodec; only the modes that
	 * show them differ.
	 */
	private SelectionToolbar createDefaultRow( final PortPriorityMode... activeModes ) {
		return createRow(
			MibDefinitions.dot1pPriorityMap,
			Messages.dot1pColumnTitle,
			Messages.dot1pTableTitle,
			8,
			new FlagArrayCodec(),
			activeModes );
	}

	private SelectionToolbar createRow(
		final ObjectDef objType,
		final StringComposer columnTitle,
		final StringComposer title,
		final int visibleRows,
		final Converter inputTransform,
		final PortPriorityMode... activeModes ) {
		// Each call builds its own chain from the first queried object of objType, so separate
		// rows share no table state. The falseValue override shows the row instance through
		// IntegerToStringConverter beside the priority column keyed by arrayKey. SlotInitializer
		// gets the ArrayPublishedTable itself, not the override view.
		final ArrayPublishedTable value = new ArrayPublishedTable( new ConvertedValue( context.queryFirst( objType ), inputTransform ) );
		final OverrideTable overrides = new OverrideTable( value );
		overrides.putOverride( falseValue, new ColumnAccessor2( Table.instanceColumn, new IntegerToStringConverter( this ) ) );
		final Callback table = new Callback( title.join( new String[ 0 ] ), true, visibleRows );
		table.setTable( overrides );
		table.addColumn( new EditableTableCell( columnTitle.join( new String[ 0 ] ), falseValue, false ) );
		table.addColumn( new ChoiceCellEditor( Messages.priorityColumnTitle.join( new String[ 0 ] ), ArrayPublishedTable.arrayKey, InternalPriority.internalPriorityProperty ) );
		final SelectionToolbar panel =
		new SelectionToolbar(
			table,
			new DefaultButtonPanel( new SlotInitializer( this, value ) ) );
		bindComponent( panel.getComponent(), value, activeModes );
		return panel;
	}

	private void bindComponent( final JComponent component, final Table value, final PortPriorityMode... activeModes ) {
		// Visibility is connectableValue converted against this component's active modes.
		// ShowingBinder ties the data table to the component and HierarchyWatcher ties the
		// visibility value to it, both relative to the shared panel.
		final ConvertedValue visible = new ConvertedValue( connectableValue, new ArrayMembershipPredicate( this, activeModes ) );
		ShowingBinder.createForTree( value, panel, component );
		new HierarchyWatcher(
			visible,
			panel, component );
	}

	public final JPanel getPanel() {
		return panel;
	}

}
