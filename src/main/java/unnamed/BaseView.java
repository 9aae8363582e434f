/*
 * Abstract ManagedPanel base for views, each of which must supply its own update method.
 */
package unnamed;

import wmt.common.gui.views.ManagedPanel;

abstract class BaseView extends ManagedPanel {
    private BaseView(ViewContext context, byte marker) {
    }

    public abstract void update();

    BaseView(ViewContext context) {
        this(context, (byte) 0);
    }
}
