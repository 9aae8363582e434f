/*
 * Refreshable3 callback whose getSources only fires the target group's gate trigger.
 */
package unnamed;

final class ActionForwarder5 implements Refreshable3
{
    private PublisherGroup target;

    ActionForwarder5(PublisherGroup target)
    {
        this.target = target;
    }

    public final void getSources()
    {
        this.target.gate.trigger();
    }
}
