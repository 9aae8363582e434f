/*
 * A callback whose getSources method makes its ScalarStrategy recalculate.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class RefreshListener
    implements Refreshable3
{

    RefreshListener(ScalarStrategy scalarstrategy)
    {
        target = scalarstrategy;
    }

    public final void getSources()
    {
        target.recalculate();
    }

    private ScalarStrategy target;
}
