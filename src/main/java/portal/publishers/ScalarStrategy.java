/*
 * Publishes the result of an Operation held by a source ValueSource2, storing it in a
 * BindingSupport that also records which inputs are bound. The store starts bound to the source
 * alone through sourceListener. rebind, also reached through doRebind, binds the source plus the
 * operation's current operands and then recalculates; when the source is not editable, it clears
 * the store instead. matches works the other way: it asks the operation to invert a value inside a
 * transaction and then recalculates. Reads, state, observers and children all come from the store.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AggregateOperation;
import unnamed.ContextValidator;
import unnamed.DescribedNode;
import unnamed.LocalizedText;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

public final class ScalarStrategy implements DescribedNode, ValueSource, ValueSource2 {
    final BindingSupport store = new BindingSupport();

    final ValueSource2 source;

    /**
     * Listener on the source itself; rebind uses it and operandListener as the listeners when it
     * rebuilds bindings.
     */
    Refreshable3 sourceListener = new ResetListener(this);

    Refreshable3 operandListener = new RefreshListener(this);

    public ScalarStrategy(ValueSource2 source) {
        this.source = source;
        store.bind(this.source, sourceListener);
    }

    protected final void recalculate() {
        Object result;
        // Any invalid binding clears the result. Otherwise AggregateOperation.aggregate over the
        // operands must hold before the operation is run.
        if (store.allValid()) {
            {
                if (!AggregateOperation.aggregate(((Operation) source.getValue()).getOperands()))
                    store.clear();
                else {
                    Operation operator;
                    // A null result clears the store.
                    if (((result = (operator = ((Operation) source.getValue())).operate()) != null)) {
                        // ResultProvider operations store the value with their ErrorInfo. Other
                        // operations update the store only when it is not editable or holds a
                        // different value, so recomputing 5 over a stored 5 leaves it untouched.
                        if (operator instanceof ResultProvider) store.setValueFrom(result, ((ResultProvider) operator).getResult());
                        else {
                            if (!store.isEditable() || !ContextValidator.equalsNullSafe(store.getValue(), result)) store.update(result);
                        }
                    } else store.clear();
                }
            }
        } else store.clear();
    }

    /**
     * True when the store's binding sources are exactly, in order, the source, then the
     * operation's operands if the source is editable, then extraInputs. rebind uses this to skip
     * rebinding when nothing changed.
     */
    private boolean sameInputs(Observable... extraInputs) {
        List current = Arrays.asList(((store.getBindingSources())));
        List expected = new ArrayList(Arrays.asList(new ValueSource2[]{source}));
        if (source.isEditable()) expected.addAll(((Arrays.asList(((Operation) source.getValue()).getOperands()))));
        expected.addAll(((Arrays.asList((extraInputs)))));
        return current.equals(expected);
    }

    public final Object getValue() {
        return store.getValue();
    }

    public final boolean matches(Object result) {
        ContextValidator.equalsNullSafe(store.getValue(), result);
        Operation operator = ((Operation) source.getValue());
        // The inverse and the recalculation share one transaction, which is ended in finally even
        // when inverse throws.
        TransactionManager.beginTransaction();
        try {
            // A null operator is only logged to standard output, and matches returns true either
            // way.
            if (operator == null) System.out.println("StrategyScalar::set null operator"); else {
                operator.inverse(result);
                recalculate();
            }
        } finally {
            TransactionManager.endTransaction();
        }
        return true;
    }

    public final boolean isEditable() {
        // Editable only when the store is editable and every binding is valid.
        return store.isEditable() && store.allValid();
    }

    public final boolean isVisible() {
        boolean ret;
        // Visible only when the source is editable and the store's anyBusy is true.
        if (source.isEditable()) ret = store.anyBusy(); else ret = false;
        return ret;
    }

    public final ErrorList getState() {
        return store.getState();
    }

    public final void attach(Refreshable3 m) {
        store.attach(m);
    }

    public final void detach(Refreshable3 m) {
        store.detach(m);
    }

    public final boolean isActive() {
        return store.isActive();
    }

    public final Object[] getChildren() {
        return store.getChildren();
    }

    public final String getDescription() {
        return LocalizedText.strategy.join(new String[]{});
    }

    public final String toString() {
        return store.toString();
    }

    public final Object getValue2() {
        return null;
    }

    public final void reset() {
    }

    static void doRebind(ScalarStrategy strategy) {
        rebind(strategy);
    }

    // Rebinds the store to the source and the operator's current operands when they changed, then recalculates.
    static void rebind(ScalarStrategy strategy) {
        if (strategy.source.isEditable()) {
            PublishedValue2[] operands = ((Operation) strategy.source.getValue()).getOperands();
            if (strategy.sameInputs(new Observable[0])) {
                // With inputs unchanged, nothing is rebound; recalculation runs here only when the
                // operation has no operands.
                if (operands.length == 0) strategy.recalculate();
                return;
            }
            List bindings = new ArrayList();
            // The source binding goes first, matching the order that sameInputs expects.
            bindings.add(new ObserverKey(strategy.source, strategy.sourceListener));
            bindings.addAll(Arrays.asList(BindingSupport.bindingsFor(operands, strategy.operandListener)));
            strategy.store.bindList(bindings);
            strategy.recalculate();
        } else {
            // For a non-editable source, the store is rebound to the source alone if it is not
            // bound that way already, and its value is then cleared.
            if (!strategy.sameInputs(new Observable[0])) strategy.store.bind(strategy.source, strategy.sourceListener);
            strategy.store.clear();
        }
    }
}
