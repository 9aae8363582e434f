/*
 * Runnable that selects a fixed tab index in a JTabbedPane; an index below -1, or at or past the
 * tab count, makes setSelectedIndex throw IndexOutOfBoundsException.
 */
package unnamed;

import javax.swing.JTabbedPane;

import wmt.common.app.TabHost;

    final class TabSelector implements Runnable {

    TabSelector(final TabHost tabs, final JTabbedPane component, final int i) {
        pane = component;
        index = i;
    }

    @Override
    public final void run() {
        pane.setSelectedIndex(index);
    }

    private JTabbedPane pane;
    private int index;
}
