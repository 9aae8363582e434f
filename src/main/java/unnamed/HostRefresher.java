package unnamed;

/**
 * Passes a change of either item of a routed pair on to the listeners of the pair itself.
 */
final class HostRefresher implements Refreshable3
{
    private final RoutedPair pair;

    HostRefresher(RoutedPair pair)
    {
        this.pair = pair;
    }

    public final void getSources()
    {
        pair.outputs.notifyListeners();
    }
}
