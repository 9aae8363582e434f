/*
 * Builds publishers for protection trees. Each instance wraps a FunctionPublisher driven by a
 * ProtectionTreeBuilder, which reads the scope's row source and the SlotProtectionManager's
 * changes. createPublisher runs that publisher in the terminal context under a shared static key.
 * createDerivedPublisher wraps it in a FirstNonNullFunction for the scope it is given.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

public final class PublisherFactory2 {


    private PublisherFactory2(
        Scope executionScope) {
        this(Factories.forScope(executionScope).getRowSource(),
            SlotProtectionManager.getInstance(executionScope)
                .getChanges());
    }

    private PublisherFactory2(final ValueSource2 rows,
                              final ValueSource2 statusContract) {
        this.publisher = new FunctionPublisher(
            new ProtectionTreeBuilder(this, statusContract, rows),
                rows, statusContract);
    }

    public static ValueSource2 createPublisher(final Scope scope) {
        // The factory is built on terminalScope, so its rows and changes come from the terminal
        // context rather than from the caller's scope.
        final Scope  terminalScope = scope.withFramework(
            ContextId.terminal);

        final ValueSource2 objects =
            (ValueSource2) terminalScope.executeWith(new PublisherFactory2(terminalScope).publisher,
            sharedState);

      return objects;
    }

    public static ValueSource2 createDerivedPublisher(final Scope scope) {
        final PublisherFactory2 factory = new PublisherFactory2(scope);
        final ValueSource2 firstSelectedValue = factory.publisher;
        // The wrapped publisher is both the function's input and the outer publisher's source, so
        // the result is recomputed whenever it changes.
        return new FunctionPublisher(new FirstNonNullFunction(
            firstSelectedValue, scope), firstSelectedValue);
    }

    private ValueSource2 publisher;

    /**
     * The same key object is passed on every createPublisher call.
     */
    private static final ScopeKey sharedState = new ScopeKey();

}
