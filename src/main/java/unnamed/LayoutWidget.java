/*
 * A ViewController2 driven by a ListRequestStrategy over the given field query; setVisible simply
 * defers to the base.
 */
package unnamed;

public final class LayoutWidget extends ViewController2 {
    public LayoutWidget(FieldQuery query, portal.publishers.ChangeListener2 listener, TransactionSender handler) {
        super(new ListRequestStrategy(query), listener, handler);
    }

    public final void setVisible(boolean flag) {
        super.setVisible(flag);
    }
}
