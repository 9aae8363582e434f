package unnamed;

/**
 * Passes a change of either item's combined observables on to the listeners of the routed pair's
 * combined value.
 */
final class ViewRefresher2 implements Refreshable3
{
    private final RoutedPair pair;

    ViewRefresher2(RoutedPair pair)
    {
        this.pair = pair;
    }

    public final void getSources()
    {
        pair.inputs.notifyListeners();
    }
}
