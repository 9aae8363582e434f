package unnamed;

import portal.publishers.Operation;

/**
 * Builds, for a scope, the operation that lists the slot definitions (the capacity of each
 * channel) of the scope's context, chosen by its unit type from the normal value registry of
 * {@link SlotDefinition}.
 */
public final class SizeOperations
{
    public static final SizeOperations INSTANCE = new SizeOperations();

    private SizeOperations()
    {
    }

    public Operation forScope(Scope scope)
    {
        return new StrategyKeyOperator(scope, Factories.create(scope), SlotProtectionManager.getInstance(scope),
                new BindingSetFilter(SlotDefinition.getTerminalTypeFactoryMap(), false));
    }
}
