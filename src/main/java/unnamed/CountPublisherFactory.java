package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionState;

/**
 * Publishes the role of the connected unit in its protected pair, read from the terminal's unit
 * protection mode: PRIMARY or SECONDARY, and null while the unit is not paired.
 */
public final class CountPublisherFactory
{
    private CountPublisherFactory()
    {
    }

    public static ValueSource2 createCountPublisher(Scope scope)
    {
        ValueSource2 mode = PortalPublisherService.createPublisher(scope);
        return new FunctionPublisher(new RoleFunction(mode), mode);
    }

    /**
     * Turns the protection mode into the unit's role.
     */
    private static final class RoleFunction implements Evaluator2
    {
        private final ValueSource2 mode;

        RoleFunction(ValueSource2 mode)
        {
            this.mode = mode;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            Object value = mode.getValue();
            if (value == ProtectionState.PRIMARY)
                return UnitRole.PRIMARY;
            if (value == ProtectionState.SECONDARY)
                return UnitRole.SECONDARY;
            return null;
        }
    }
}
