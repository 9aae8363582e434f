/*
 * Multiplies the IntHolder values of the given sources from left to right and returns the product.
 */
package portal.publishers;

import unnamed.IntHolder;

public final class ProductReducer implements Evaluator2 {

    public final Object evaluate(ValueSource2[] array) {
        // With assertions on, at least two sources are required.
        assert array.length > 1;
        IntHolder product = (IntHolder) array[0].getValue();
        for (int l = 1; l < array.length; l++) {
            product = product.multiply((IntHolder) array[l].getValue());
        }
        return product;
    }

}
