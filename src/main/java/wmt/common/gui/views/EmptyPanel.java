/*
 * Supplies an empty JPanel wherever a RootPaneListener is expected; the package constructor chains
 * to the private one, which sets no state.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;
import javax.swing.JRootPane;

import unnamed.RootPaneListener;

// placeholder panel whose root pane callbacks do nothing
final class EmptyPanel
    extends JPanel
    implements RootPaneListener
{

    public final void attach(JRootPane jrootpane)
    {
    }

    public final void detach()
    {
    }

    private EmptyPanel(byte byte0)
    {
    }

    EmptyPanel()
    {
        this((byte) 0);
    }
}
