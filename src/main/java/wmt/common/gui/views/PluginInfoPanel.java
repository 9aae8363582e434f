package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

import unnamed.ContextValidator;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.ProtectionMode2;
import unnamed.SpacerPanel;

import wmt.common.framework.IconLabel;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;
import wmt.common.gui.utilities.Icons;

/**
 * Shows the state of the plug-in of the selected unit: what keeps it out of service, with the
 * matching icon, or that it is ready. The unit is the logical component that the screen's
 * selection names, and the text follows each change of it.
 */
public final class PluginInfoPanel extends ModelPanel
{
    private static final FetchRequest unitKey =
        new FetchRequest(ModelId.logicalComponentInfoModel, ProtectionMode2.MODE_TWO);
    private static final FetchRequest[] unitKeys = { unitKey };

    private final WrappedTextPanel statusText = new WrappedTextPanel();

    /** Set by loadData before any change event arrives. */
    private ModelNode unit;

    public PluginInfoPanel()
    {
        setLayout(new FormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(statusText, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        // The spacer takes the spare height, so the text stays at the top.
        add(new SpacerPanel(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    }

    protected final FetchRequest[] createItems()
    {
        return unitKeys;
    }

    /** The models loaded for the panel's requests are taken through loadData. */
    public final void setSettings(ModelRegistry2 settings)
    {
        loadData(settings);
    }

    /**
     * Takes the selected unit from the registry, shows its state and then follows its changes.
     */
    public final void loadData(ModelRegistry2 registry)
    {
        unit = (ModelNode)registry.findModel(unitKey);
        ContextValidator.requireNonNull(unit);
        showStatus();
        subscribe(registry);
    }

    public final void onModelChanged(ModelChangeNotifier notifier, ModelEvent event)
    {
        showStatus();
    }

    /**
     * A unit without availability details is in service and its plug-in is ready.
     */
    private void showStatus()
    {
        IconLabel details = unit.getAvailabilityDetails();
        if (details == null)
        {
            statusText.setText(LocalizedText.pluginReady.join(new String[0]));
            statusText.setIcon(Icons.VALID.getIcon(this, false));
        }
        else
        {
            statusText.setText(details.getLabel());
            statusText.setIcon(details.getIcon());
        }
    }
}
