package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ContentPanel;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.RequestSink;
import unnamed.TabContent;
import unnamed.ViewContext;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The links tab of the advanced plug-in options: while the tab is started it shows, under the
 * unit's title, the view of the unit whose context it was given; stopping it gives the view up.
 */
public final class AdvancedLinksPanel extends JPanel implements TabContent {
    private final JLabel titleLabel = new JLabel();

    private final ContentPanel content = new ContentPanel();

    private ViewContext context;

    public AdvancedLinksPanel() {
        titleLabel.setFont(PortalLookAndFeel.getTextFont());
        setLayout(new FormLayout());
        add(titleLabel, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 6, 0), 0, 0));
        add(content, new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    }

    /** The links tab asks for no models of its own, so it submits nothing to the sink. */
    public final void setRequestSink(RequestSink sink) {
    }

    public final void setContext(ViewContext context) {
        this.context = context;
        if (content.getComponentCount() > 0) {
            show(context);
        }
    }

    public final void start() {
        show(context);
    }

    public final void stop() {
        titleLabel.setText("");
        content.setContent(null);
    }

    public final void activate() {
        content.refresh();
    }

    /** A hidden tab keeps its view; only stop gives it up. */
    public final void deactivate() {
    }

    private void show(ViewContext context) {
        if (context == null) {
            stop();
            return;
        }
        titleLabel.setText(context.getTitle());
        content.setContent(context.getComponent());
    }
}
