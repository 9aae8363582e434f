/*
 * Holds the publishers behind one slot's view: a name, two sizes, the slot and a set of value
 * sources. create builds those sources from scope queries, function publishers and operations,
 * then passes them to the constructor in an order that does not follow the field names. Each
 * getter therefore returns whatever create put in the field it reads. Several getters return the
 * same field, and the boolean checks read those fields' current values.
 */
package unnamed;

import portal.publishers.ChooserTable;
import portal.publishers.ColumnPublisher;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.SimpleTable2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

public final class ViewModel implements SettingsSource {
    private String name;
    private int width;
    private int height;
    private final Slot settings;
    private final ValueSource2 title;
    private final ValueSource2 summary;
    private final ValueSource2 state;
    private final ValueSource2 enabled;
    private final ValueSource2 visible;
    private final ValueSource2 count;
    private final ValueSource2 toggle;
    private ValueSource2 rows;
    private ValueSource2 footer;
    private final ValueSource2 detail;
    private final ValueSource2 extra;

    /**
     * filter is the slot kept in settings. stateValue, built from the pair's reverse publisher,
     * feeds the state condition, both condition gates, and both operations.
     */
    public static ViewModel create(final String name, final int width, final int height, final Slot filter, final HierarchyNode view, final PublisherSource publisherEnv) {
        final Scope scope = new Scope(publisherEnv, view);
        final PublisherPair2 portalPublisherPair = PublisherPair2.create(publisherEnv, view, filter);
        final ValueSource2 stateValue = Model.stateOf(publisherEnv, view, portalPublisherPair.getReversePublisher(), filter);
        final ValueSource2 secondEnabledValue = Model.enabledOf(scope);
        // Recomputes from secondEnabledValue and stateValue, the two sources listed after the
        // condition.
        final FunctionPublisher isSecondEnabledValue = new FunctionPublisher(new StateCondition(secondEnabledValue, filter, stateValue), secondEnabledValue, stateValue);
        final ValueSource2 visibleValue = ConditionOperator2.create(publisherEnv, view, filter);
        final ValueSource2 vchooser = VlanChooser.forScope(scope);
        final ValueSource2 maxValue = PortalPublisherService.enabledFlag(scope);
        final ObjectBinding context = new ObjectBinding(scope);
        // EnableOperator gets vchooser as its status value, maxValue as its enabled value and
        // stateValue as its flag value, so its blocked and switchable checks read the VLAN
        // chooser's value.
        final OperationScalar enabledValue = new OperationScalar(new EnableOperator(filter, context, vchooser, maxValue, stateValue));
        final ValueSource2 titleValue = ConditionGate.create(scope, filter, stateValue);
        final ValueSource2 summaryValue = SetupCheckPublisher.create(scope, filter);
        final ValueSource2 rowsValue = PortalPublisherService.enabledFlag(scope);
        final ObjectBinding context2 = new ObjectBinding(scope);
        final ValueSource2 portChooser = new PublisherBundle(publisherEnv, view).getPrimaryPublisher();
        final ValueSource2 vChooser = VlanChooser.forScope(scope);
        // In this constructor form the source array comes first and the condition second, the
        // reverse of the form used above.
        final FunctionPublisher switchPublisher = new FunctionPublisher(new ValueSource2[] { vChooser, portChooser, context2, rowsValue }, new ValidityCondition(portChooser, vChooser, filter));
        final Scope dContext;
        // A second Scope over the same environment and view; the chooser, summary and gate are
        // built again on it for the first-enabled operation, not reused from the ones above.
        final ValueSource2 vChooser2 = VlanChooser.forScope(dContext = new Scope(publisherEnv, view));
        final ValueSource2 summaryValue2 = SetupCheckPublisher.create(dContext, filter);
        final ValueSource2 conditionValue = ConditionGate.create(dContext, filter, stateValue);
        final OperationScalar isFirstEnabledValue = new OperationScalar(new ConditionOperator(vChooser2, conditionValue, stateValue, new ObjectBinding(dContext), summaryValue2, filter));
        ConditionOperator3.createWithOperand(publisherEnv, view, stateValue, filter);
        final Table chooserTable;
        // The same chooser table also feeds buildLookup below, so both read one ChooserTable.
        final ValueSource2 tableValue = ColumnPublisher.publishPair(chooserTable = buildSource(scope), MibDefinitions.CHOOSER_INDEX, IntHolder.ZERO, Table.instanceColumn, filter.getInstance());
        final ValueSource2 indexedValue = Model.selectionOf(scope);
        final ValueSource2 lookupValue = buildLookup(chooserTable);
        final ValueSource2 optionalValue = ConstantValue.NONE;
        new FunctionPublisher(new UniqueMembershipCheck(lookupValue, filter, indexedValue), indexedValue, lookupValue);
        // The argument order gives title stateValue, summary isSecondEnabledValue, state the
        // forward publisher, enabled visibleValue, visible switchPublisher, rows enabledValue,
        // toggle titleValue, footer summaryValue, count isFirstEnabledValue, detail tableValue and
        // extra ConstantValue.NONE.
        return new ViewModel(name, width, height, filter, stateValue, isSecondEnabledValue, portalPublisherPair.getForwardPublisher(), visibleValue, switchPublisher, enabledValue, titleValue, summaryValue, isFirstEnabledValue, tableValue, optionalValue);
    }
    
    /**
     * Builds a new chooser table for the scope and returns its grouped lookup; each call builds
     * new publishers.
     */
    public static ValueSource2 createFromContext(final Scope context) {
        final Table source = buildSource(context);
        return buildLookup(source);
    }
    
    private static Table buildSource(final Scope context) {
        final ValueSource2 selectionValue = context.queryValue(MibDefinitions.CHOOSER_SELECTION);
        final Table chooserRows = context.queryIndexedAsync(4000, new ObjectDef[] { MibDefinitions.CHOOSER_INDEX });
        return new ChooserTable(selectionValue, chooserRows, SimpleTable2.ofColumns(MibDefinitions.CHOOSER_SELECTION));
    }
    
    private static ValueSource2 buildLookup(final Table source) {
        // The table is both the collector's data and the publisher's only input source.
        return new FunctionPublisher(new ValueGroupCollector(source), source);
    }
    
    public ViewModel(final String name, final int width, final int height, final Slot settings, final ValueSource2 title, final ValueSource2 summary, final ValueSource2 state, final ValueSource2 enabled, final ValueSource2 visible, final ValueSource2 rows, final ValueSource2 toggle, final ValueSource2 footer, final ValueSource2 count, final ValueSource2 detail, final ValueSource2 extra) {
        this.toggle = toggle;
        this.footer = footer;
        this.rows = rows;
        this.settings = settings;
        this.name = name;
        this.width = width;
        this.height = height;
        this.title = title;
        this.summary = summary;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
        this.detail = detail;
        this.extra = extra;
    }
    
    /**
     * title holds create's stateValue and state holds the forward publisher, so those are the two
     * sources reset here: false for title and 0.0 for state.
     */
    public final void resetState(final boolean enable) {
        this.title.matches(CalendarFormatter.toBoolean(false));
        this.state.matches(new IntHolder(0.0));
    }
    
    public final ValueSource2 getSecondValue() {
        return this.title;
    }
    
    public final ValueSource2 getVisible() {
        return this.visible;
    }
    
    /**
     * True only when title is editable and holds Boolean true; a null value reached after the
     * editable check throws on unboxing.
     */
    public final boolean isSecondEnabled() {
        return this.title.isEditable() && ((Boolean)this.title.getValue())
            ;
    }
    
    public final ValueSource2 getFirstValue() {
        return this.enabled;
    }
    
    public final ValueSource2 getToggle() {
        return this.toggle;
    }
    
    /**
     * The same test on enabled, which create fills with visibleValue.
     */
    public final boolean isFirstEnabled() {
        return this.enabled.isEditable() && ((Boolean)this.enabled.getValue())
            ;
    }
    
    public final ValueSource2 getThirdValue() {
        return this.state;
    }
    
    @Override
    public final String getLabel() {
        return this.name;
    }
    
    /**
     * getMinimum returns height and getMaximum returns width, as the constructor stored them.
     */
    public final int getMinimum() {
        return this.height;
    }
    
    public final int getMaximum() {
        return this.width;
    }
    
    /** Same as getFilter. */
    public final Slot getSlot() {
        return this.settings;
    }
    
    /** The slot's state flag (title), as getSecondValue. */
    public final ValueSource2 getStateSource() {
        return this.title;
    }
    
    /** Whether the slot's alarm is enabled: its configured flag (title), as getStateSource. */
    public final ValueSource2 getAlarmEnabled() {
        return this.title;
    }
    
    /** The slot's number (state), as getThirdValue. */
    public final ValueSource2 getValueSource() {
        return this.state;
    }
    
    /** Whether the slot is shown: the visible value that create builds, kept in enabled. */
    public final ValueSource2 getVisibilitySource() {
        return this.enabled;
    }
    
    /** Whether the port is there to be shown: its visibility has arrived and is true. */
    public final boolean isPresent() {
        // Unlike isFirstEnabled, this checks hasValue and compares with Boolean.TRUE, so a missing
        // or null value gives false instead of throwing.
        return this.enabled.hasValue() && Boolean.TRUE.equals(this.enabled.getValue());
    }
    
    public final Slot getFilter() {
        return this.settings;
    }
    
    public final PublishedValue2[] getAll() {
        // Holds eight of the sources; visible, detail and extra are left out.
        return new PublishedValue2[] { this.title, this.state, this.enabled, this.toggle, this.summary, this.rows, this.footer, this.count };
    }
    
    public final ValueSource2 getSummary() {
        return this.summary;
    }
    
    public final ValueSource2 getRows() {
        return this.rows;
    }
    
    public final ValueSource2 getFooter() {
        return this.footer;
    }
    
    public final ValueSource2 getDetail() {
        // Returns count, which create fills with isFirstEnabledValue; the detail field is read by
        // getNthItem instead.
        return this.count;
    }
    
    public final ValueSource2 getNthItem(final int index) {
        // Builds a new EqualityFunction publisher on each call over detail and the constant index
        // + 1, so index 0 is paired with 1.
        return new FunctionPublisher(new EqualityFunction(), this.detail, new ConstantValue(index + 1));
    }
    
    public final ValueSource2 getOptional() {
        // For any ViewModel made by create, this is ConstantValue.NONE.
        return this.extra;
    }

    /**
     * Whether the port is switched on, the value its master box sets: its settings flag (title),
     * which for the DPP channel is the writable presence value (enabled is a read-only check).
     */
    public final ValueSource2 getMasterValue() {
        return this.title;
    }

    /** The port's settings flag, the value resetState clears (title). */
    public final ValueSource2 getSettings() {
        return this.title;
    }
}
