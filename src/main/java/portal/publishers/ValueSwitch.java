package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.DottedValue;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.SlotProtectionManager;
import unnamed.ValueEvaluator;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Combines three sources: first is reset to true, second is read by getValue2, and third receives
 * every write alongside the published value.
 */
public final class ValueSwitch implements ValueSource {
    private final ValueSource2 first;

    private final ValueSource2 second;

    ValueSource2 third;

    final PublishedValue builder = new PublishedValue();

    /**
     * Gets the instance attribute of the ValueSwitch class
     *
     * @param p1 the scope
     * @param fs the slot
     * @return The instance value
     */
    public static ValueSource2 create(Scope p1, Slot fs) {
        // Scopes that are not multi use a constant result drawn from the scope's framework.
        if (p1.isMulti()) {
            final SlotProtectionManager eg;
            final FunctionPublisher l;
            eg = SlotProtectionManager.getInstance(p1);
            // Protected slots are evaluated from the slot itself; others watch an indexed range
            // queried on the scope without its flag.
            if (fs.isProtected()) {
                l = new FunctionPublisher(new PrimaryCheckEvaluator(fs, eg, p1), eg);
            } else {
                final ValueSource2 dd1 = p1.withoutFlag().queryLimit(
                        MibDefinitions.protFaultTxOnline, 5000);
                // The range source is passed as a dependency so the publisher is refreshed when it
                // changes.
                l = new FunctionPublisher(new SwitchOnValueEvaluator(dd1, eg, p1), dd1, eg);
            }
            return l;
        } else {
            final ContextId bf1 = p1.getFramework();
            return new FunctionPublisher(new ConstantResultSupplier(bf1));
        }
    }

    /**
     * Gets the instanceWithLimit attribute of the ValueSwitch class
     *
     * @param scope  the scope
     * @param bf1    the framework
     * @param slot   the object definition
     * @param fg     the index
     * @param limit1 unused
     * @return The instanceWithLimit value
     */
    public static ValueSwitch createWithLimit(Scope scope, ContextId bf1,
                                              ObjectDef slot, DottedValue fg, int limit1) {
        // The first source reads false until the mapped call yields a value.
        final ValueSource2 dd1 = DelegatingSource.createMapped(scope,
                new IndexedCallEvaluator(slot, fg, 4000), new ConstantValue(CalendarFormatter.toBoolean(false)));
        final CallbackFactory kc1 = new CallbackFactory(bf1, slot, fg,
                4000);
        // svc and svc2 are built but never passed on; only dd1, scopedFaultTx and scopedCallEval
        // reach the switch.
        final ConstantValue svc = new ConstantValue(CalendarFormatter.toBoolean(false));
        final ValueSource2 scopedFaultTx = DelegatingSource.resolveOrCreate(
                scope, kc1);
        final ScopedCallEvaluator scc3 = new ScopedCallEvaluator(bf1, slot,
                fg, 4000);
        final ConstantValue svc2 = new ConstantValue(CalendarFormatter.toBoolean(false));
        final ValueSource2 scopedCallEval = DelegatingSource
                .resolveOrCreate(scope, scc3);
        return new ValueSwitch(dd1, scopedFaultTx, scopedCallEval);
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param p1     the scope
     * @param bf1    the framework
     * @param p3     the object definition
     * @param fg     the index
     * @param limit1 the limit
     */
    public ValueSwitch(Scope p1, ContextId bf1, ObjectDef p3,
                       DottedValue fg, int limit1) {
        // The second source is built on the wrapped manager scope and the third on the scope
        // itself, both from the same evaluator settings.
        this(DelegatingSource.createMapped(p1,
                new KeyedCallEvaluator(p3, fg, limit1), new ConstantValue(CalendarFormatter.toBoolean(false))), buildSwitch(
                p1.wrapManager(), bf1, p3, fg, limit1), buildSwitch(p1,
                bf1, p3, fg, limit1));
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param p1  the scope
     * @param bf1 the framework
     * @param p3  the object definition
     */
    public ValueSwitch(Scope p1, ContextId bf1, ObjectDef p3) {
        // A null index and a limit of -1 are passed through to the evaluators unchanged.
        this(p1, bf1, p3, null, -1);
    }

    /**
     * Builds the source for the given framework; a framework other than the
     * scope's own is combined with the wrapped scope's value.
     *
     * @param p1   the scope
     * @param bf1  the framework
     * @param p3   the object definition
     * @param fg   the index
     * @param slot the limit
     * @return the built source
     */
    static ValueSource2 buildSwitch(Scope p1, ContextId bf1,
                                    ObjectDef p3, DottedValue fg, final int slot) {
        final ValueEvaluator eq1 = new OptionalIndexEvaluator(fg, slot, p3);
        // The scope's own framework evaluates directly; another framework pairs its value with the
        // wrapped scope's value in a reversible operation.
        if (bf1.equals(p1.getFramework())) {
            return (ValueSource2) eq1.evaluate(p1);
        } else {
            final Scope sz = p1.withWrapper();
            final ValueSource2 dd1 = (ValueSource2) eq1.evaluate(sz.withFramework(bf1));
            final ValueSource2 dd2 = (ValueSource2) eq1.evaluate(sz);
            return new OperationScalar(new ReversibleOperation(dd1, dd2));
        }
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param dd1 the first source
     * @param dd2 the second source
     * @param dd3 the third source
     */
    public ValueSwitch(ValueSource2 dd1, ValueSource2 dd2,
                       ValueSource2 dd3) {
        first = dd1;
        second = dd2;
        third = dd3;
        // The published value is refreshed whenever any of the three sources changes.
        builder.bindArray(new Observable[]{first, second, third},
                new RefreshCallback2(this));
    }

    /**
     * Gets the editable attribute of the ValueSwitch object
     *
     * @return The editable value
     */
    public final boolean isEditable() {
        return builder.isEditable();
    }

    /**
     * Gets the visible attribute of the ValueSwitch object
     *
     * @return The visible value
     */
    public final boolean isVisible() {
        return builder.isVisible();
    }

    /**
     * Gets the state attribute of the ValueSwitch object
     *
     * @return The state value
     */
    public final ErrorList getState() {
        return builder.getState();
    }

    /**
     * @param p1 the listener
     */
    public final void attach(Refreshable3 p1) {
        builder.attach(p1);
    }

    /**
     * @param p1 the listener
     */
    public final void detach(Refreshable3 p1) {
        builder.detach(p1);
    }

    /**
     * Gets the activated attribute of the ValueSwitch object
     *
     * @return The activated value
     */
    public final boolean isActive() {
        return builder.isActive();
    }

    /**
     * Gets the value attribute of the ValueSwitch object
     *
     * @return The value value
     */
    public final Object getValue() {
        return builder.getValue();
    }

    /**
     * Writes the value to the third source and the published value.
     *
     * @param obj the value
     * @return whether the published value accepted it
     */
    public final boolean matches(Object obj) {
        // The result of writing the third source is ignored; only the published value's acceptance
        // is returned.
        third.matches(obj);
        return builder.matches(obj);
    }

    /**
     * Gets the value of the second source.
     *
     * @return The value value
     */
    public final Object getValue2() {
        return second.getValue();
    }

    public final void reset() {
        // Writing true to the first source is the only effect of reset.
        first.matches(CalendarFormatter.toBoolean(true));
    }

}
