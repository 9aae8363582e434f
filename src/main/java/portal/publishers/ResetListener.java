/*
 * A callback whose getSources method makes its ScalarStrategy rebind through doRebind.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ResetListener
    implements Refreshable3
{

    ResetListener(ScalarStrategy scalarstrategy)
    {
        target = scalarstrategy;
    }

    public final void getSources()
    {
        ScalarStrategy.doRebind(target);
    }

    private ScalarStrategy target;
}
