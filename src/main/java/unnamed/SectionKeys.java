package unnamed;

/**
 * Keys under which a form section puts its sources in the map that its layout reads back.
 */
final class SectionKeys {

    /** The condition that enables every row of the section. */
    static final Object enabledCondition = "enabledCondition";

    private SectionKeys() {
    }
}
