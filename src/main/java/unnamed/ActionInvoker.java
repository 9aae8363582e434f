/*
 * Casts each accepted object to Refreshable3 and calls its getSources method.
 */
package unnamed;

public final class ActionInvoker implements Consumer {

    public final void accept(Object object) {
        Refreshable3 a;
        (a = (Refreshable3) object).getSources();
    }
}
