/*
 * Builds a form panel of control rows for one scope and returns it from getComponent and getPanel.
 * The constructor adds rows top to bottom in the order of its calls, with the row field as the
 * shared cursor. addEntryRow, addFieldRow and the direct adds each place components at the current
 * row and advance it, so reordering the calls reorders the form. Most rows are bound to values
 * queried from the scope, such as the loopback, mute and protection switching entries and the
 * read-only state fields. The static builders derive availability values per channel type and pick
 * a different condition for ring or protection entities.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import portal.publishers.AttributeColumn;
import portal.publishers.OperationScalar;
import portal.publishers.ConstantValue;
import portal.publishers.LazyPublisher;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import portal.publishers.FunctionPublisher;
import portal.ui.widgets.Conditions;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.WrappedTextPanel;
import syviza.definition.ObjectDef;
import syviza.definition.Attributes;
import syviza.definition.ProtectionCommand;

/**
 * A panel that holds warning messages and state controls.
 */
public final class SettingsPanel6 implements PanelProvider {
    private final JPanel panel = new JPanel();
    private final JComponent warningPanel;
    private final JLabel label;

    static {
        // Runs once when the class is loaded, before the first panel is built.
        new PanelDefaults();
    }

    {
        // Instance initializers run before the constructor body, so the final warningPanel and
        // label are already assigned when the constructor configures them.
        final WrappedTextPanel p = new WrappedTextPanel();

        p.setText(LocalizedText.someModuleInfoUnavailable.join(new String[0]));
        p.setFont(PortalLookAndFeel.getDefaultFont());
        p.setIcon(Icons.noticeIcon.getIcon(this, false));
        warningPanel = p;
        label = new JLabel(Messages.valueCaption.join(new String[0]));
    }

    final JTextField valueField = new JTextField( Messages.valuePlaceholder.join(new String[0]));

    {
        new ShowingBinder();
    }

    final ShowingBinder valueModel = new ShowingBinder();
	
    private final ShowingBinder dirtyModel = new ShowingBinder();
    final Scope context;

    /**
     * Starts at 1 because row 0 holds the warning panel that spans both columns.
     */
    private int row = 1;
    /**
     * These match GridBagConstraints.HORIZONTAL (2) and GridBagConstraints.BOTH (1), the fill
     * values passed to GridLayoutConstraints below.
     */
    private static final int HORIZONTAL = 2;
    private static final int BOTH = 1;
    private JLabel warningLabel = new JLabel();

    public SettingsPanel6(final Scope ctx) {
        context = ctx;

        warningLabel.setName("XpicWarningLabel");
        warningLabel.setIcon(Icons.warningIcon.getIcon(this, false));
        warningLabel.setText(Messages.warningText.join(new String[0]));
        warningLabel.setFont(PortalLookAndFeel.getDefaultFont());
        // The warning label, and the warning panel just after it, both start hidden.
        warningLabel.setVisible(false);
        warningPanel.setOpaque(true);
        warningPanel.setName("OduWarningLabel");
        System.out.println(LocalizedText.todoRacDiagnosticsWarning.join(new String[0]));
		warningPanel.setVisible(false);

        panel.setLayout(new FormLayout());

        // Row 0 spans two columns, with weightx 1.0 and horizontal fill so the warning stretches
        // across the form. The 12-pixel bottom inset separates it from the first control row.
        panel.add(warningPanel, new GridLayoutConstraints(0, 0,
        		2, 1,
        		1.0, 0.0,
                GridBagConstraints.NORTHWEST, HORIZONTAL,
                new Insets(0, 6, 12, 0),
        		0, 0
        ));

        // Build the conditions for enabling and for showing operational controls.
        final Scope context = this.context;
        // restoreableSlot is the scope's first value of the restore-supported attribute. anyOf
        // combines it with a constant, and Conditions.withReason attaches a reason text made of
        // the event prefix and the default name. The result is shared by the three loopback
        // entries.
        final ValueSource2 restoreableSlot = context.queryFirst( Attributes.restoreSupported);
        final ValueSource2 showRestoreMode = Conditions.withReason( PublisherOps.anyOf( new ValueSource2[] {
        		restoreableSlot,
        		new ConstantValue(Messages.defaultName,
        		(byte)0 )
        }), new ConstantValue(
        				Messages.eventPrefix.join(new String[0]) + " " +
        				Messages.defaultName,
        		(byte)0 ));
        // Define and add the state change entries.
        final ControlEntry txMuteEntry = new ControlEntry(
        	context,
        	null,
        	Attributes.txMute,
        	LocalizedText.txMute,
        	'M' 
        );

        final ControlEntry digitalLB = new ControlEntry(
        	context,
        	Attributes.digitalLoopback,
        	LocalizedText.digitalLoopback,
        	'G',
        	true,
        	showRestoreMode 
        );

        final ControlEntry inlineLB = new ControlEntry(
        	context,
            Attributes.ifLoopbackSupported,
            Attributes.ifLoopback,
            LocalizedText.ifLoopback,
            'L',
            true,
            showRestoreMode 
        );

        final ControlEntry rfLoopback = new ControlEntry(
        	context,
        	Attributes.rfLoopbackSupported,
        	Attributes.rfLoopback,
        	LocalizedText.rfFaultLoopback,
        	'R',
        	true,
        	showRestoreMode 
        );

        final ControlEntry oduXpd = new ControlEntry(
        	context,
        	Attributes.xpdModeSupported,
        	Attributes.xpdMode,
        	LocalizedText.oduXpdMeasurementMode,
        	'X'
        );

        // Each call takes one row, so these five entries occupy rows 1 to 5 in this order.
        addEntryRow(txMuteEntry);
        this.addEntryRow(digitalLB);
        addEntryRow(inlineLB);
        addEntryRow(rfLoopback);
        addEntryRow(oduXpd);
        // Each key pairs a state attribute with the command attribute that changes it: one for
        // protection switching and one for revertive mode.
        ConnectionKey2 key1 = new ConnectionKey2( ctx.getContext(), Attributes.protectionSwitchState, Attributes.protectionSwitchCommand);
        ConnectionKey2 key2 = new ConnectionKey2( ctx.getContext(), Attributes.revertiveState, Attributes.revertiveCommand);
        // Protection switching.
        ReportTableModel model = new ReportTableModel( context );
		// TRUE while the commanded protection switch differs from the switch state in force. It
		// sets the value field text and is also handed to the protection switching entry.
		ValueSource2 dirtyTest = model.getDirtyFlag();
        AttributeColumn table = new AttributeColumn( model.getRows(), Attributes.protectionTable);
		ValueBinding m = new ValueBinding( key1, context.getDataModel());
        ValueSource2    u = ValueBinding.valueFor( m, ProtectionCommand.NONE );
        OperationScalar    bind = new OperationScalar( new ListAppendOperator( table, u, ProtectionCommand.NONE ));

        // The caption and value field share row 6. Only the second add advances row, so the label
        // sits in column 0 and the field in column 1.
        panel.add( label, new GridConstraints( 0, row, (byte) 0 ).anchorWest().insets( 0, 6, 6, 12 ).build());
        panel.add( valueField, new GridConstraints( 1, row++, (byte) 0 ).anchorWest().insets( 0, 12, 6, 12 ).stretch().build());

        // Revertive mode entry.
        ValueBinding binding2 = new ValueBinding( key2, context.getDataModel());
        // The revertive mode entry gets exactly these two modes, automatic and manual, as its
        // option list.
        List<RestoreMode> options = new ArrayList< RestoreMode >();
        options.add( RestoreMode.AUTOMATIC );
        options.add( RestoreMode.MANUAL );
        
        ControlEntry restoreMode = new ControlEntry(
        	ConstantValue.FALSE, 
        	Messages.restoreModeLabel.combine(),
        	'x',
        	binding2,
        	RestoreMode.NONE, 
        	new ConstantValue( options, (byte)0 )
        );

        ValueSource2 cachedValue = buildCachedValue( context, ChannelType2.UNMAPPED);
        // The protection switching entry takes row 7 and the revertive mode entry row 8.
        addEntryRow( new ControlEntry( dirtyTest, new ConstantValue( Messages.protectionSwitchingLabel.join(new String[0]), (byte)0 ), 'A', m, ProtectionCommand.NONE, bind ));
        addEntryRow( restoreMode );

        // The read-only field shows dirtyTest as formatted by DirtyTextFormatter, in blue, with a
        // preferred width of 150 pixels.
        dirtyModel.bindAll(new ValueSource2[] { dirtyTest }, valueField, new DirtyTextFormatter(this));
        valueField.setEditable(false);
        valueField.setPreferredSize( new Dimension( 150,1));
        valueField.setForeground( Color.BLUE );
        new HierarchyWatcher( dirtyTest, panel, valueField, label );

        // TRUE when the unmapped channel value holds and the scope is neither a slot nor a
        // subslot. Each state field row below is watched with it.
        ValueSource2 supportsError = LogicalAnd.and3(cachedValue, BooleanInverter.inverted(ObjectBinding.isSlotOrSubslot(context)));
        
        // The three state fields take rows 9, 10 and 11.
        addFieldRow( supportsError, Attributes.operationalState, Messages.operationalStateLabel.join(new String[0]) );
        addFieldRow( supportsError, Attributes.faultState, Messages.faultStateLabel.join(new String[0]) );
        addFieldRow( supportsError, Attributes.alarmState, Messages.alarmStateLabel.join(new String[0]) );
        
        // The hidden warning label follows at row 12, spanning two columns without fill.
        panel.add( warningLabel, new GridLayoutConstraints(0, row++,
        		2, 1,
        		0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(6, 6, 0, 0),
        		0, 0
        ));

        // The spacer at row 13 has weight 1.0 in both directions and fills both ways. It takes all
        // leftover space, so the rows above stay packed at the top left.
        panel.add( new SpacerPanel(), new GridLayoutConstraints(10, row++,
        		1, 1,
        		1.0, 1.0,
                GridBagConstraints.NORTHWEST, BOTH,
                new Insets(0, 0, 0, 0),
        		0, 0
        ));


    }
    
    /**
     * Adds a caption in column 0 and a read-only display in column 1 of the current row, then
     * advances row once. The display is computed by StringFormatter from the given attribute
     * together with the scope's operational state. The watcher gets supportsError along with the
     * panel, caption and display.
     */
    private void addFieldRow( ValueSource2 supportsError, ObjectDef opsState, String text )
    {
        JLabel label = new JLabel( text);
        
		panel.add( label, new GridConstraints( 0, row, (byte) 0 ).anchorWest().insets( 0, 6, 6, 12 ).build());
		ValueSource2 o2 = context.queryRaw( Attributes.operationalState);
		ValueSource2 faultState = context.queryRaw( opsState );
		FunctionPublisher oMap = new FunctionPublisher( new StringFormatter(this, 
				o2, faultState), 
				faultState, 
				o2 );
		ReadOnlyValueField otsDisplay = new ReadOnlyValueField( oMap );
        otsDisplay.getComponent().setPreferredSize( new Dimension( 100,1));
		panel.add( otsDisplay.getComponent(), new GridConstraints(1, row++, (byte) 0).anchorWest().insets(0, 12, 6, 12).stretch().build());
        new HierarchyWatcher().watchExcluding( supportsError, panel, label, otsDisplay.getComponent());
    }


    /**
     * Builds a validity value for the unmapped channel type.
     *
     * @param data the context
     *
     * @return the value built by {@link #buildCachedValue}
     */
    public static ValueSource2 buildValue(final Scope data) {
        return buildCachedValue( data, ChannelType2.UNMAPPED);
    }

    /**
     * Builds a validity value for the given channel type.
     *
     * @param data the context
     * @param type the channel type
     *
     * @return a constant for ring or protection entities, else a derived value
     */
    public static ValueSource2 buildValueWith(final Scope data, ChannelType2 type) {
        // Ring and protection entities get the constant FALSE. Any other entity gets a
        // LazyPublisher over a SlotCheckCondition built from its channel status bundle, its
        // slot-or-subslot flag, a constant 4 and the channel type.
        final ContextId framework = data.getContext().getEntityKey();

        if ( framework.isRingOrProtection()) {
            return ConstantValue.FALSE;
        }

        final ChannelStatusBundle sBundle = new ChannelStatusBundle( data );
        final ValueSource2 isSlotOrSubslot = ObjectBinding.isSlotOrSubslot( data );
        final ConstantValue sixteenTogether = new ConstantValue(4);

        return new LazyPublisher( new SlotCheckCondition( sBundle, isSlotOrSubslot, sixteenTogether, type, data ) );
    }
    
    /**
     * Unlike buildValueWith, ring and protection entities also get a derived value: an OrPredicate
     * over the scope's SlotProtectionManager and the entity key. Other entities get a
     * SlotAvailabilityCondition, which is not given the slot-or-subslot flag.
     */
    public static ValueSource2 buildCachedValue(final Scope data, ChannelType2 type) {
        final ContextId framework = data.getContext().getEntityKey();

        if ( framework.isRingOrProtection()) {
        	SlotProtectionManager mgr = SlotProtectionManager.getInstance( data );
            return new LazyPublisher( new OrPredicate( mgr, data, framework, type ));
        }

        final ChannelStatusBundle sBundle = new ChannelStatusBundle( data );
        final ConstantValue sixteenTogether = new ConstantValue(4);

        return new LazyPublisher( new SlotAvailabilityCondition( sBundle, sixteenTogether, type, data ) );
    }


    /**
     * Adds the entry's label and editor as a new row.
     */
    private void addEntryRow(final ControlEntry entry) {
        // row is advanced while the label is placed, so the editor uses row - 1 to land in column
        // 1 of the same row.
        panel.add(entry.getLabel(),
        		new GridLayoutConstraints(0, row++,
        		        		1, 1,
        		        		0.0, 0.0,
        		                GridBagConstraints.WEST, GridBagConstraints.NONE,
        		                new Insets(0, 6, 6, 12),
        		        		0, 0
        		));

        panel.add(entry.getEditor(),
        		new GridLayoutConstraints(1, row - 1,
        		        		1, 1,
        		        		0.0, 0.0,
        		                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        		                new Insets(0, 6, 6, 0),
        		        		0, 0
        		));
    }


    /**
     * Returns the panel associated with this view and model.
     *
     * @return a panel component
     */
	public final JPanel getComponent() {
        return panel;
    }

    /**
     * Returns the same panel as getComponent.
     */
    public final JPanel getPanel() {
        return panel;
    }

    /**
     * Whether the scope's entity offers the DPP (unmapped) channel; always FALSE for ring and
     * protection entities.
     */
    public static ValueSource2 createSource(final Scope data) {
        // Uses buildValueWith rather than buildCachedValue, which buildValue uses, so the two
        // differ for ring and protection entities.
        return buildValueWith(data, ChannelType2.UNMAPPED);
    }

    /**
     * Binds the value field to the pair of values looked up for the scope.
     */
    static void bindValueField(SettingsPanel6 settingsPanel, Scope scope) {
        // The snapshot pair supplies two values that both feed RangeTextFormatter. valueModel
        // writes its text into the same valueField that dirtyModel is bound to in the constructor.
        Pair range = ChannelGroup.createSnapshot(scope, 59);
        settingsPanel.valueModel.bindAll(new ValueSource2[] { (ValueSource2) range._x, (ValueSource2) range._y },
                settingsPanel.valueField,
                new RangeTextFormatter(settingsPanel, (ValueSource2) range._x, (ValueSource2) range._y));
    }

    /**
     * The protection switching of the scope: its protection table, and whether a commanded switch
     * is not in force yet (the command differs from the state).
     */
    static final class ReportTableModel {
        private final TableView rows;
        private final ValueSource2 dirtyFlag;

        ReportTableModel(final Scope scope) {
            rows = scope.queryList(new ObjectDef[] { Attributes.protectionTable });
            dirtyFlag = BooleanInverter.inverted(EqualityFunction.allOf(new ValueSource2[] {
                    scope.queryFirst(Attributes.protectionSwitchCommand),
                    scope.queryFirst(Attributes.protectionSwitchState)
            }));
        }

        /** The scope's rows over the protection table. */
        final TableView getRows() {
            return rows;
        }

        /** TRUE while the commanded switch differs from the switch state in force. */
        final ValueSource2 getDirtyFlag() {
            return dirtyFlag;
        }
    }

    /**
     * Operations over several published values.
     */
    static final class PublisherOps {
        private PublisherOps() {
        }

        /**
         * TRUE while any source holds a true value: Boolean TRUE, or the truth value 1.
         */
        static ValueSource2 anyOf(final ValueSource2[] sources) {
            // The sources are also passed to FunctionPublisher as the inputs of the result.
            return new FunctionPublisher(new AnyTrue(sources), sources);
        }
    }

    private static final class AnyTrue implements portal.publishers.Evaluator2 {
        private final ValueSource2[] sources;

        AnyTrue(final ValueSource2[] sources) {
            this.sources = sources;
        }

        /**
         * Reads its own sources rather than the values argument, and a source without a value
         * counts as null. For example, {FALSE, 1} gives TRUE and {no value, 2} gives FALSE. 1.7
         * also gives TRUE, because intValue truncates it to 1.
         */
        public final Object evaluate(final ValueSource2[] values) {
            for (int i = 0; i < sources.length; i++) {
                final Object value = sources[i].hasValue() ? sources[i].getValue() : null;
                if (Boolean.TRUE.equals(value) || (value instanceof Number && ((Number) value).intValue() == 1)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
    }
}
