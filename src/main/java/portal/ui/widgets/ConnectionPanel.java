/*
 * Shows the state of a link: either a collapsed status row, or an expanded block with a heading, a
 * description with remaining time, and the two ends of the link with their ports. The constructor
 * reads two numeric values and a duration from the scope: through queryFirst for a primary panel,
 * and otherwise through queryRaw on a wrapped manager. It adds a map of links and binds all four
 * to a ShowingBinder whose OwnerRefreshCallback drives updates. updateDetails runs once all four
 * are ready. It looks up the link under the key "first:second" and switches between the two views
 * with setExpanded.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.IntHolder;
import unnamed.Link;
import unnamed.Messages;
import unnamed.Scope;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.WrappedTextPanel;
import syviza.definition.MibDefinitions;

public final class ConnectionPanel implements ComponentProvider {

    private final JPanel panel = new JPanel();

    private final JLabel statusLabel = new FixedWidthLabel(this, 190);

    private final JPanel statusPanel = new JPanel(new BorderLayout());

    private final JPanel wrapperPanel = new JPanel(new BorderLayout());

    final JPanel infoPanel = new JPanel();

    private final JLabel iconLabel = new JLabel();

    final JLabel descriptionLabel = new JLabel();

    final WrappedTextPanel nameView = new WrappedTextPanel();

    private final JPanel countersPanel = new JPanel();

    final JLabel point1Label = new JLabel();

    final JLabel point2Label = new JLabel();

    ValueSource2 firstValue;

    ValueSource2 secondValue;

    ValueSource2 durationValue;

    /**
     * Map from "first:second" keys to Link objects, built from the chosen scope in the
     * constructor.
     */
    PublishedValue bundleList;

    /**
     * Watches the four bound values; updateDetails asks it whether every one of them is ready.
     */
    final ShowingBinder binder = new ShowingBinder();

    private JLabel statusIconLabel;

    private Scope source;

    private JLabel toggleIconLabel = new JLabel();

    /**
     * Selects the heading, description and status texts, how the two values are queried, and which
     * value gives the remaining time.
     */
    boolean primary = true;


    /**
     * May be null. When ready, and only on a primary panel, it replaces the duration as the
     * remaining time.
     */
    final PublishedValue optionalValue;

    public ConnectionPanel(Scope source) {
        this(source, null, false);
    }

    public ConnectionPanel(Scope source, PublishedValue optionalValue, boolean primary) {
        this.primary = primary;
        JPanel headingPanel = new JPanel(new BorderLayout());
        // The heading is bold through HTML. primary is assigned above this line because getHeading
        // reads it.
        headingPanel.add(new JLabel("<html><b>" + this.getHeading() + "</b></html>"), "North");
        headingPanel.add(this.nameView, "Center");
        this.optionalValue = optionalValue;
        this.source = source;
        if (primary) {
            this.firstValue = this.source.queryFirst(MibDefinitions.retryInterval);
            this.secondValue = this.source.queryFirst(MibDefinitions.retryRefreshPoll);
        } else {
            // A non-primary panel swaps its scope for the wrapped manager. That wrapped scope then
            // also supplies the duration and the link map below.
            this.source = source.wrapManager();
            this.firstValue = this.source.queryRaw(MibDefinitions.retryInterval);
            this.secondValue = this.source.queryRaw(MibDefinitions.retryRefreshPoll);
        }

        // Queried on whichever scope was chosen above.
        this.durationValue = this.source.queryRaw(MibDefinitions.prcAnalyserFpga);
        this.statusIconLabel = new JLabel();
        this.statusIconLabel.setIcon(Icons.statusIcon.iconFor(this, false));
        this.statusLabel.setFont(PortalLookAndFeel.b());
        this.iconLabel.setFont(PortalLookAndFeel.b());
        this.nameView.setFont(PortalLookAndFeel.b());
        this.point1Label.setFont(PortalLookAndFeel.b());
        this.point2Label.setFont(PortalLookAndFeel.b());
        this.nameView.setText(this.getHeading());
        this.descriptionLabel.setText(this.getDescription());
        this.statusLabel.setText(this.primary ? Messages.expandedText.join(new String[0]) : Messages.collapsedText.join(new String[0]));
        this.iconLabel.setIcon(Icons.arrowIcon.iconFor(this, false));
        this.toggleIconLabel.setIcon(Icons.arrowIcon.iconFor(this, false));
        // The toggle icon is shown disabled.
        this.toggleIconLabel.setEnabled(false);
        this.countersPanel.setLayout(new FormLayout());
        this.countersPanel.add(this.point1Label, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.countersPanel.add(this.statusIconLabel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.countersPanel.add(this.point2Label, new GridLayoutConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.infoPanel.setLayout(new FormLayout());
        this.infoPanel.add(this.iconLabel, new GridLayoutConstraints(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        this.infoPanel.add(headingPanel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.infoPanel.add(this.descriptionLabel, new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.infoPanel.add(this.countersPanel, new GridLayoutConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        this.statusPanel.setLayout(new FormLayout());
        this.statusPanel.add(this.toggleIconLabel, new GridLayoutConstraints(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        this.statusPanel.add(this.statusLabel, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.wrapperPanel.add(this.statusPanel, "West");
        this.wrapperPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
        // Starts collapsed: only the status row shows until updateDetails expands the view.
        this.infoPanel.setVisible(false);
        this.panel.add(this.infoPanel);
        this.panel.add(this.wrapperPanel);
        // The link map is created and stored inside the array initialiser, so the field is set
        // before the binder is registered.
        PublishedValue2[] publishers = new PublishedValue2[]{this.firstValue, this.secondValue, this.durationValue, this.bundleList = Link.createBundleList(this.source)};
        this.binder.bindAll(publishers, this.panel, new OwnerRefreshCallback(this));
    }


    final void setExpanded(boolean expanded) {
        // The two parts are exclusive: expanding hides the status row, and collapsing shows it
        // again.
        this.infoPanel.setVisible(expanded);
        this.wrapperPanel.setVisible(!expanded);
    }

    public final JComponent getComponent() {
        return this.panel;
    }


    /**
     * Shows the current link and its remaining time, as updateDetails.
     */
    final void makeConnection() {
        updateDetails(this);
    }

    final String getDescription() {
        return this.primary ? Messages.connectedDescription.join(new String[0]) : Messages.disconnectedDescription.join(new String[0]);
    }

    private String getHeading() {
        return this.primary ? Messages.connectedHeading.join(new String[0]) : Messages.disconnectedHeading.join(new String[0]);
    }

    static void updateDetails(ConnectionPanel panel) {
        // Nothing changes until every bound value is ready.
        if (panel.binder.allReady()) {
            int first = ((IntHolder) panel.firstValue.getValue()).intValue();
            int second = ((IntHolder) panel.secondValue.getValue()).intValue();
            int duration = ((IntHolder) panel.durationValue.getValue()).intValue();
            // Both values must be at least 1 and the duration non-zero. For example, 3 and 7 give
            // the key "3:7". If that key is missing from the map, the view is left as it was.
            if (first >= 1 && second >= 1 && duration != 0) {
                String key = first + ":" + second;
                Map map = (Map) panel.bundleList.getValue();
                if (map.containsKey(key)) {
                    Link link = (Link) map.get(key);
                    panel.nameView.setText(link.getName());
                    // Each line reads as the end's id, the port word and the port number, using
                    // port index 0 for point 1 and index 1 for point 2.
                    panel.point1Label.setText(link.getPoint1Connectable().getId() + " " + Messages.portLabel.join(new String[0]) + " " + link.getPort(0));
                    panel.point2Label.setText(link.getPoint2Connectable().getId() + " " + Messages.portLabel.join(new String[0]) + " " + link.getPort(1));
                    panel.setExpanded(true);
                }
            } else {
                // Any value below 1, or a zero duration, collapses the view.
                panel.setExpanded(false);
            }
            // The time text is added only while the expanded block is showing.
            if (panel.infoPanel.isVisible() && panel.durationValue.getValue() != null) {
                String text = "";
                int remaining;
                // A non-primary panel always uses the duration, even when the optional value is
                // ready.
                if (panel.optionalValue != null && panel.optionalValue.isReady()) {
                    if (panel.primary) {
                        remaining = ((IntHolder) panel.optionalValue.getValue()).intValue();
                    } else {
                        remaining = ((IntHolder) panel.durationValue.getValue()).intValue();
                    }
                } else {
                    remaining = ((IntHolder) panel.durationValue.getValue()).intValue();
                }
                // -1 shows the indefinite text for the panel kind and expands. 0 collapses and
                // leaves the time text empty. Any other value is formatted as a time.
                switch (remaining) {
                    case -1:
                        text = panel.primary ? Messages.connectedIndefinite.join(new String[0]) : Messages.disconnectedIndefinite.join(new String[0]);
                        panel.setExpanded(true);
                        break;
                    case 0:
                        panel.setExpanded(false);
                        break;
                    default: {
                        // seconds shown as hours, minutes and seconds
                        int seconds = remaining % 60;
                        // For example, 3725 gives 5 seconds, 2 minutes and 1 hour, shown as
                        // "1h2m5s". 3600 gives "1h0s" because a zero minute count is skipped, and
                        // 45 gives "45s".
                        int minutes = remaining / 60 % 60;
                        int hours = remaining / 60 / 60;
                        if (hours != 0) {
                            text = text + hours + "h";
                        }
                        if (minutes != 0) {
                            text = text + minutes + "m";
                        }
                        text = text + seconds + "s";
                        panel.setExpanded(true);
                        break;
                    }
                }
                // Rebuilt from getDescription each time, so time text from earlier calls does not
                // pile up.
                panel.descriptionLabel.setText(panel.getDescription() + " " + text);
            }
        }
    }
}
