/*
 * Shows a start panel made of a header image, a title, a message line, a subtitle and a hint. It
 * requests one model, the software versions of the sensor. setSettings copies that model from a
 * registry into a StateHolder. setContext then stores the sensor model and binds to it, which
 * subscribes the panel and replays the current state as a "restore" event. onModelChanged writes
 * the main channel's version into the title once, the first time a non-empty version is seen.
 * buildVersionLine composes the client and Java version text.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ImagePanel;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.StateHolder;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.ProtectionMode2;
import wmt.common.app.AppInfo;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.UnitType;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.Version;
import wmt.common.sensormodels.ChannelSource2;

public final class SensorStatusPanel extends ModelPanel {
    private final ImagePanel headerPanel;

    private final JLabel titleLabel = new JLabel();

    private final JLabel subtitleLabel = new JLabel();

    private final JLabel hintLabel = new JLabel(
            Messages.hintText.format(new String[0]));

    private final JPanel transparentPanel = new JPanel();

    /**
     * The single request the panel makes. It serves as the key in the holder, in the registry
     * built from it and in setContext.
     */
    private static final FetchRequest sensorKey = new FetchRequest(
            ModelId.softwareVersionsSensor, ProtectionMode2.MODE_ONE);

    private ChannelSource2 sensorModel;

    /**
     * Set after the title first shows a version, so later model events leave the title unchanged.
     */
    private boolean warned = false;

    /**
     * Package-visible so other classes can write to it. It starts as a single space and sits in
     * row 2.
     */
    final JLabel messageLabel = new JLabel(" ");

    public SensorStatusPanel() {
        this.headerPanel = new ImagePanel(AppInfo.getHeaderImage());
        this.titleLabel.setText(Messages.titleText.format(new String[0]));
        this.subtitleLabel.setText(AppInfo.getSubtitle());
        this.transparentPanel.setOpaque(false);
        this.setLayout(new FormLayout());
        this.add(this.headerPanel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(
                0, 0, 0, 0), 0, 0));
        this.add(this.titleLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                18, 12, 0, 12), 0, 0));
        this.add(this.messageLabel, new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(6, 12, 0, 12), 0, 0));
        // The subtitle is placed in row 4, and no component occupies row 3.
        this.add(this.subtitleLabel, new GridLayoutConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(12, 12, 0, 12), 0, 0));
        this.add(this.hintLabel, new GridLayoutConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                12, 12, 12, 12), 0, 0));
        this.addMouseListener(new PanelMouseListener(this));
    }

    protected final FetchRequest[] createItems() {
        return new FetchRequest[] { sensorKey };
    }

    /**
     * The models loaded for the panel's requests are put in a state holder and loaded from it.
     */
    public void setSettings(ModelRegistry2 settings) {
        // Each model the registry returns for a request goes into a new holder under that request
        // key, ready for setContext.
        StateHolder stateholder = new StateHolder(false);
        FetchRequest[] keys = createItems();
        for (int i = 0; i < keys.length; i++) {
            stateholder.put(keys[i], settings.findModel(keys[i]));
        }
        setContext(stateholder);
    }

    /**
     * sensorModel comes from the holder. If the holder has none for the key, onModelChanged will
     * fail when it dereferences it.
     */
    public final void setContext(StateHolder context) {
        this.sensorModel = (ChannelSource2) context.get(sensorKey);
        bindContext(context);
    }

    /**
     * Follows the models taken from the holder, as the panel follows a registry of them, and is told
     * the current state of each.
     */
    private void bindContext(StateHolder stateholder) {
        // Only holder entries that are ValidatedModel instances are registered. Anything else
        // under a key is left unwatched.
        ModelRegistry2 registry = new ModelRegistry2();
        FetchRequest[] keys = createItems();
        for (int i = 0; i < keys.length; i++) {
            if (stateholder.get(keys[i]) instanceof ValidatedModel) {
                registry.register(keys[i], null, (ValidatedModel) stateholder.get(keys[i]));
            }
        }
        subscribe(registry);
        ValidatedModel[] models = registry.getModels();
        for (int i = 0; i < models.length; i++) {
            // Every registered model is replayed as a "restore" event right after subscribing, so
            // the title reflects state that existed before the subscription.
            onModelChanged(models[i], new ModelEvent(models[i], "restore"));
        }
    }

    public final void onModelChanged(ModelChangeNotifier editor, ModelEvent event) {
        for (PhysicalComponent physicalComponent : sensorModel.getChannels()) {
            if (physicalComponent.getType() == UnitType.MAIN) {
                Version version = sensorModel.mapChannel(physicalComponent).getChannelState();
                // An empty version leaves warned unset, so a later event can still fill in the
                // title.
                if (!warned
                        && !version.equals(Version.EMPTY)) {
                    titleLabel.setText(
                            LocalizedText.versionAlt.join(new String[0])
                                    + " " + version);
                    warned = true;
                }
            }
        }
    }

    /**
     * Builds the line as client-version text, a fixed client version literal, the Java-version
     * prefix and the running JVM's java.version property, joined in that order.
     */
    static String buildVersionLine(SensorStatusPanel panel) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(LocalizedText.clientVersion.join(new String[0]) + " ");
        buffer.append("7.0.95");
        buffer.append(Messages.javaVersionPrefix.format(new String[0]) + " ");
        buffer.append(System.getProperty("java.version"));
        return buffer.toString();
    }
}
