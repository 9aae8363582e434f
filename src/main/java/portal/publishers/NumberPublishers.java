package portal.publishers;

import java.math.BigDecimal;

import unnamed.IntHolder;

/**
 * Publishers of numbers seen through a decimal scale.
 */
public final class NumberPublishers {
    private NumberPublishers() {
    }

    /**
     * The source's whole number shown with the given number of decimal places, so 57 with one
     * place reads 5.7; a written 5.7 goes back as 57.
     */
    public static ValueSource2 scaled(ValueSource2 source, int decimals) {
        IntHolder factor = new IntHolder(BigDecimal.ONE.movePointLeft(decimals));
        return new OperationScalar(new ScaledOperation(source, factor));
    }
}
