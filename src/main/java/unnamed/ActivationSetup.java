package unnamed;

/**
 * Made by the licence activation panel while it builds itself; it holds nothing of its own.
 */
public final class ActivationSetup {

    public ActivationSetup() {
    }
}
