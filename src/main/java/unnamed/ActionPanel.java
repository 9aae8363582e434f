package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/**
 * A screen panel whose content its view factory builds for the connected terminal when the screen
 * collects its requests: once, or again each time when the panel stands for the selected unit of
 * an editor. A content that needs models submits its own requests to the screen's sink; the
 * panel passes the screen's calls on to it.
 */
public final class ActionPanel extends JPanel implements DataHandler, TabContent {

    private final ViewFactory7 factory;

    /** True when the content is built again each time the screen collects its requests. */
    private final boolean perUnit;

    private JPanel content;

    public ActionPanel(final ViewFactory7 factory, final boolean perUnit) {
        this(factory, perUnit, true);
    }

    /**
     * @param padded whether the content is set inside the 12 pixel margin of the screens' panes.
     */
    public ActionPanel(final ViewFactory7 factory, final boolean perUnit, final boolean padded) {
        ContextValidator.requireNonNull(factory);
        this.factory = factory;
        this.perUnit = perUnit;
        setLayout(new BorderLayout());
        if (padded) {
            setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        }
    }

    /**
     * Builds the content for the terminal of the running session when there is none, or anew, for
     * the unit selected in its editor, when the panel stands for a unit.
     */
    private void buildContent() {
        if (content != null && !perUnit) {
            return;
        }
        final TaskHandle session = AppController.getInstance();
        if (session == null) {
            return;
        }
        if (content != null) {
            remove(content);
        }
        // A panel for the selected unit of an editor is built in that unit's context.
        final ViewHost host = (ViewHost) SwingUtilities.getAncestorOfClass(ViewHost.class, this);
        final ContextSource unit = perUnit && host != null ? host.createView(new ScreenIdentifier("")) : null;
        final ContextId context = unit != null && unit.getContextId() != null ? unit.getContextId() : ContextId.terminal;
        ModelNode node;
        try {
            node = session.nodeFor(context);
        } catch (IllegalArgumentException e) {
            // A terminal that reports no modules has no component of its own.
            node = null;
        }
        content = factory.createPanel(new Scope(session.getSession(), context), node).getPanel();
        add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public final void collectRequests(final RequestSink sink) {
        buildContent();
        sink.submit(this, new FetchRequest[0]);
        if (content instanceof DataHandler) {
            ((DataHandler) content).collectRequests(sink);
        }
    }

    /** The content is handed its own models, so the panel keeps none. */
    public final void setSettings(final ModelRegistry2 settings) {
    }

    public final void activate() {
        if (content != null) {
            content.setEnabled(true);
        }
    }

    public final void deactivate() {
        if (content != null) {
            content.setEnabled(false);
        }
    }

    /** The content holds the models; the panel has none to drop. */
    public final void release() {
    }

    public final void setRequestSink(final RequestSink sink) {
        collectRequests(sink);
    }

    /** The content is built for the session's terminal, so the tab's context is not kept. */
    public final void setContext(final ViewContext context) {
    }

    /** A tab shown before its screen collected requests gets its first content here. */
    public final void start() {
        if (content == null) {
            buildContent();
        }
    }

    public final void stop() {
        deactivate();
    }
}
