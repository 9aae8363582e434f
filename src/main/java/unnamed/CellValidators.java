package unnamed;

/**
 * The validators that table cells share.
 */
public final class CellValidators {
    private CellValidators() {
    }

    /**
     * The standard cell validator: a value must not be empty.
     */
    public static StringValidator standard() {
        return new NonEmptyValidator();
    }
}
