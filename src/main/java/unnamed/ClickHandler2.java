/*
 * On every mouse click, hands the host panel's own items back to its setItems, so the panel
 * reapplies its current items.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickHandler2 extends MouseAdapter {
    private ErrorIndicatorPanel host;

    ClickHandler2(ErrorIndicatorPanel host) {
        this.host = host;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        host.setItems(host.items);
    }
}
