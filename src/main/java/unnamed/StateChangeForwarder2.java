/*
 * State listener that makes the BigDecimalSpinnerModel given at construction fire its own change
 * event whenever a state change arrives.
 */
package unnamed;

final class StateChangeForwarder2 implements StateListener2
{
    StateChangeForwarder2(BigDecimalSpinnerModel bigdecimalspinnermodel)
    {
        notifier = bigdecimalspinnermodel;
    }


    public final void stateChanged(StateEvent event)
    {
        notifier.fireStateChanged();
    }


    private BigDecimalSpinnerModel notifier;
}
