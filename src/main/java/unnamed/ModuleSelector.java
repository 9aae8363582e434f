package unnamed;

/**
 * Keeps the component entries of the modules that are fitted as expected: real units (not the
 * idu or terminal entries) whose detected type is the expected one.
 */
final class ModuleSelector implements ObjectFilter {

    public final boolean applies(Object candidate) {
        ComponentInfo info = (ComponentInfo) candidate;
        return !info.getContextId().isIduOrTerminal() && info.isDetectedExpected();
    }
}
