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
     * @param scope the scope
     * @param fs the slot
     * @return The instance value
     */
    public static ValueSource2 create(Scope scope, Slot fs) {
        // Scopes that are not multi use a constant result drawn from the scope's framework.
        if (scope.isMulti()) {
            final SlotProtectionManager eg;
            final FunctionPublisher l;
            eg = SlotProtectionManager.getInstance(scope);
            // Protected slots are evaluated from the slot itself; others watch an indexed range
            // queried on the scope without its flag.
            if (fs.isProtected()) {
                l = new FunctionPublisher(new PrimaryCheckEvaluator(fs, eg, scope), eg);
            } else {
                final ValueSource2 range = scope.withoutFlag().queryLimit(
                        MibDefinitions.protFaultTxOnline, 5000);
                // The range source is passed as a dependency so the publisher is refreshed when it
                // changes.
                l = new FunctionPublisher(new SwitchOnValueEvaluator(range, eg, scope), range, eg);
            }
            return l;
        } else {
            final ContextId framework = scope.getFramework();
            return new FunctionPublisher(new ConstantResultSupplier(framework));
        }
    }

    /**
     * Gets the instanceWithLimit attribute of the ValueSwitch class
     *
     * @param scope  the scope
     * @param framework    the framework
     * @param slot   the object definition
     * @param fg     the index
     * @param limit unused
     * @return The instanceWithLimit value
     */
    public static ValueSwitch createWithLimit(Scope scope, ContextId framework,
                                              ObjectDef slot, DottedValue fg, int limit) {
        // The first source reads false until the mapped call yields a value.
        final ValueSource2 mapped = DelegatingSource.createMapped(scope,
                new IndexedCallEvaluator(slot, fg, 4000), new ConstantValue(CalendarFormatter.toBoolean(false)));
        final CallbackFactory callbackFactory = new CallbackFactory(framework, slot, fg,
                4000);
        // svc and svc2 are built but never passed on; only mapped, scopedFaultTx and scopedCallEval
        // reach the switch.
        final ConstantValue svc = new ConstantValue(CalendarFormatter.toBoolean(false));
        final ValueSource2 scopedFaultTx = DelegatingSource.resolveOrCreate(
                scope, callbackFactory);
        final ScopedCallEvaluator callEvaluator = new ScopedCallEvaluator(framework, slot,
                fg, 4000);
        final ConstantValue svc2 = new ConstantValue(CalendarFormatter.toBoolean(false));
        final ValueSource2 scopedCallEval = DelegatingSource
                .resolveOrCreate(scope, callEvaluator);
        return new ValueSwitch(mapped, scopedFaultTx, scopedCallEval);
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param scope     the scope
     * @param framework    the framework
     * @param definition     the object definition
     * @param fg     the index
     * @param limit the limit
     */
    public ValueSwitch(Scope scope, ContextId framework, ObjectDef definition,
                       DottedValue fg, int limit) {
        // The second source is built on the wrapped manager scope and the third on the scope
        // itself, both from the same evaluator settings.
        this(DelegatingSource.createMapped(scope,
                new KeyedCallEvaluator(definition, fg, limit), new ConstantValue(CalendarFormatter.toBoolean(false))), buildSwitch(
                scope.wrapManager(), framework, definition, fg, limit), buildSwitch(scope,
                framework, definition, fg, limit));
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param scope  the scope
     * @param framework the framework
     * @param definition  the object definition
     */
    public ValueSwitch(Scope scope, ContextId framework, ObjectDef definition) {
        // A null index and a limit of -1 are passed through to the evaluators unchanged.
        this(scope, framework, definition, null, -1);
    }

    /**
     * Builds the source for the given framework; a framework other than the
     * scope's own is combined with the wrapped scope's value.
     *
     * @param scope   the scope
     * @param framework  the framework
     * @param definition   the object definition
     * @param fg   the index
     * @param slot the limit
     * @return the built source
     */
    static ValueSource2 buildSwitch(Scope scope, ContextId framework,
                                    ObjectDef definition, DottedValue fg, final int slot) {
        final ValueEvaluator evaluator = new OptionalIndexEvaluator(fg, slot, definition);
        // The scope's own framework evaluates directly; another framework pairs its value with the
        // wrapped scope's value in a reversible operation.
        if (framework.equals(scope.getFramework())) {
            return (ValueSource2) evaluator.evaluate(scope);
        } else {
            final Scope sz = scope.withWrapper();
            final ValueSource2 frameworkValue = (ValueSource2) evaluator.evaluate(sz.withFramework(framework));
            final ValueSource2 wrappedValue = (ValueSource2) evaluator.evaluate(sz);
            return new OperationScalar(new ReversibleOperation(frameworkValue, wrappedValue));
        }
    }

    /**
     * Constructor for the ValueSwitch object
     *
     * @param firstSource the first source
     * @param secondSource the second source
     * @param thirdSource the third source
     */
    public ValueSwitch(ValueSource2 firstSource, ValueSource2 secondSource,
                       ValueSource2 thirdSource) {
        first = firstSource;
        second = secondSource;
        third = thirdSource;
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
     * @param listener the listener
     */
    public final void attach(Refreshable3 listener) {
        builder.attach(listener);
    }

    /**
     * @param listener the listener
     */
    public final void detach(Refreshable3 listener) {
        builder.detach(listener);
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
