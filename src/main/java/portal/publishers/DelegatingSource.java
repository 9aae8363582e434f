/*
 * Builds value sources for a scope and adapts a ValueSource to ValueSource2. The adapter passes
 * editability, error state and listeners through to the delegate. Its own value is fixed at false,
 * and writing any value makes the delegate reset.
 */
package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.ValueEvaluator;

public final class DelegatingSource
    implements ValueSource2
{


    public static final ValueSource2 createMapped(Scope scope, ValueEvaluator valueevaluator, ValueSource2 valuesource2)
    {
        // The evaluator is wrapped in a ConvertingFactory and resolved like any other; the third
        // argument is not used here.
        ConvertingFactory convertingfactory = new ConvertingFactory(valueevaluator);
        return resolveOrCreate(scope, convertingfactory);
    }

    public static final ValueSource2 resolveOrCreate(Scope scope, ValueEvaluator valueevaluator)
    {
        // For a multi scope, the evaluator is not called here. It goes into an ExpressionBuilder
        // that shares the scope's SlotProtectionManager with the FunctionPublisher, and the whole
        // is wrapped in a ScalarStrategy.
        if(scope.isMulti())
        {
            SlotProtectionManager slotprotectionmanager = SlotProtectionManager.getInstance(scope);
            ExpressionBuilder expressionbuilder = new ExpressionBuilder(slotprotectionmanager, scope, valueevaluator);
            FunctionPublisher functionpublisher = new FunctionPublisher(expressionbuilder, slotprotectionmanager);
            return new ScalarStrategy(functionpublisher);
        } else
        {
            // For any other scope, the evaluator runs once now and its result must be a
            // ValueSource2, or the cast fails.
            return (ValueSource2)valueevaluator.evaluate(scope);
        }
    }

    public DelegatingSource(ValueSource valuesource)
    {
        delegate = valuesource;
    }

    public final boolean isEditable()
    {
        return delegate.isEditable();
    }

    public final boolean isVisible()
    {
        return false;
    }

    public final ErrorList getState()
    {
        return delegate.getState();
    }

    public final void attach(Refreshable3 refreshable)
    {
        delegate.attach(refreshable);
    }

    public final void detach(Refreshable3 refreshable)
    {
        delegate.detach(refreshable);
    }

    public final boolean isActive()
    {
        return delegate.isActive();
    }

    public final Object getValue()
    {
        // The value is always false, built through CalendarFormatter.toBoolean, whatever the
        // delegate holds.
        return CalendarFormatter.toBoolean(false);
    }

    public final boolean matches(Object obj)
    {
        // The written object is ignored: any write resets the delegate and reports success.
        delegate.reset();
        return true;
    }

    public static Table createBinding(Column column, Column column1, RowEditor roweditor)
    {
        // The same RowEditor serves as the editor and as the table, so it must also implement
        // Table, or the cast throws ClassCastException.
        ColumnBinder2 columnbinder2 = new ColumnBinder2(column, roweditor, column1, (Table)roweditor);
        return new CombinedTable(columnbinder2);
    }

    private final ValueSource delegate;
}
