package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.JToolTip;

final class TooltipPanel extends JPanel
{
    /**
     * Passes the layout to JPanel; the ComponentListPanel argument is not stored.
     */
    TooltipPanel(ComponentListPanel componentlistpanel, LayoutManager $layout)
    {
        super($layout);
    }

    @Override
	public final JToolTip createToolTip()
    {
        // Creates a new HtmlToolTip on every request and binds it to this panel.
        final JToolTip tt = new HtmlToolTip();
        tt.setComponent(this);
        return tt;
    }
}
