package unnamed;

/**
 * The outcome of a setup check that an alarm row carries.
 */
public interface CheckResult {

    boolean passed();
}
