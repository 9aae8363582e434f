/*
 * Panel for the model fetched under ModelId.historyClearModel. It shows two bordered sections. The
 * first holds header text, a status label, a read-only value field, and save and reset buttons.
 * The second holds summary text and a check box bound to the static defaultPublisher. After
 * construction, setSettings (or attachModel) must run to subscribe the panel and store the
 * TimedModel. From then on, onModelChanged fills in the status and value text and enables each
 * section and the reset button from the model's stored and valid flags. Visibility changes switch
 * both sections together, and the panel starts with them disabled.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;

import unnamed.LocalizedText;
import unnamed.FormLayout;
import unnamed.ProtectionStreams;
import unnamed.ModelPanel;
import unnamed.ContextValidator;
import unnamed.SpacerPanel;
import unnamed.ModelId;
import unnamed.GridLayoutConstraints;
import unnamed.TimedModel;
import unnamed.Scope;
import unnamed.FetchRequest;
import unnamed.Messages;
import unnamed.ProtectionMode2;
import unnamed.ValidityGroup;
import unnamed.CharacterCache;
import unnamed.CalendarFormatter;
import unnamed.ModelRegistry2;

import syviza.definition.MibDefinitions;

import wmt.common.app.AppInfo;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class DetailsPanel extends ModelPanel
{
    // constants --------------------------------------------------------------

    private static final FetchRequest dialogKey = new FetchRequest(
        ModelId.historyClearModel, ProtectionMode2.MODE_ONE);
    /**
     * The panel's only request; createItems hands out this same shared array, and attachModel
     * looks the model up again with dialogKey.
     */
    private static final FetchRequest[] requiredKeys =
        new FetchRequest[] { dialogKey };

    // fields -----------------------------------------------------------------

    TimedModel model = null;
    /**
     * Holds the two section panels so they can be switched together (visibility, model validity)
     * or one at a time through setEnabledFor in onModelChanged.
     */
    private final ValidityGroup binder = new ValidityGroup();
    private final WrappedTextPanel headerText =
        new WrappedTextPanel();
    private final JLabel statusLabel = new JLabel();
    private final JTextField valueField = new JTextField();
    private final JButton saveButton = new JButton();
    private final JButton resetButton = new JButton();
    private final WrappedTextPanel summaryText =
        new WrappedTextPanel();
    /**
     * Bound in the constructor to the static defaultPublisher, so the check box of every
     * DetailsPanel instance is tied to that one shared publisher.
     */
    private final CheckBoxField selectorView =
        new CheckBoxField(LocalizedText.showAllThisSession.join(),
            CharacterCache.valueOf('a'));
    /**
     * The identity section holds header, status, value field and the button row; the summary
     * section holds the summary text and the check box.
     */
    private final ManagedPanel identityPanel =
        new ManagedPanel(new FormLayout());
    private final ManagedPanel summaryPanel =
        new ManagedPanel(new FormLayout());
    private final ManagedPanel buttonPanel =
        new ManagedPanel(new FormLayout());

    // publishers -------------------------------------------------------------

    public static final ValueSource2
        defaultPublisher = new PublishedValue();

    /**
     * The column of a row that tells whether the row is enabled; tables filtered on it keep the
     * rows where it is true.
     */
    public static final Column ENABLED_KEY = MibDefinitions.enabled;

    // static initialization --------------------------------------------------

    static
    {
        // Runs once when the class loads, before any instance binds its check box to
        // defaultPublisher.
        defaultPublisher.matches
            (CalendarFormatter
            .toBoolean(false));
    }

    // constructors -----------------------------------------------------------

    public DetailsPanel(Scope owner)
    {
        // protection state publisher
        ValueSource2 mode =
            ProtectionStreams
            .createProtectionStream(owner);

        // create dynamic publisher
        FunctionPublisher
            allowed = new FunctionPublisher
            (new NonNullCheck
            (this, mode), mode);

        // initialize components
        //
        selectorView.bindWithOptions(defaultPublisher, allowed);

        // initialize binder
        binder.addComponent(identityPanel);
        // Only the two sections join the binder; the button row sits inside identityPanel, and the
        // reset button is also switched on its own in onModelChanged.
        binder.addComponent(summaryPanel);

        // layout interface components
        //
        statusLabel.setFont(PortalLookAndFeel.getTextFont());
        statusLabel.setText(Messages.statusText.join());
        // Read-only; its text is set only by onModelChanged from model.describe(true).
        valueField.setEditable(false);
        valueField.setFont(PortalLookAndFeel.getTextFont());
        saveButton.setText(Messages.saveLabel.join());
        // Alt+L triggers save and Alt+R triggers reset; each button gets a listener that is given
        // this panel.
        saveButton.setMnemonic(KeyEvent.VK_L);
        saveButton.addActionListener
            (new ApplyButtonListener(this));
        resetButton.setText(LocalizedText.recover.join());
        resetButton.setMnemonic(KeyEvent.VK_R);
        resetButton.addActionListener
            (new RefreshButtonListener(this));
        // summary text
        headerText.setText(LocalizedText.optionClearEventLog.join() + " "
            + LocalizedText.undoClearRecover.join());
        headerText.setFont(PortalLookAndFeel.getTextFont());
        // selector text
        summaryText.setText(LocalizedText.optionTemporarilyShowEvents.join() + " "
            + Messages.summaryMiddleText.join() + " "
            + AppInfo.getDisplayName()
            + LocalizedText.sessionPeriod.join());
        summaryText.setFont(PortalLookAndFeel.getTextFont());
        // button panel
        buttonPanel.add(new SpacerPanel(), new GridLayoutConstraints(0, 0, 1, 1, 1, 1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(saveButton, new GridLayoutConstraints(1, 0, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(resetButton, new GridLayoutConstraints(2, 0, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // identity panel
        identityPanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(Messages.identityTitle.join()),
            BorderFactory.createEmptyBorder(6, 12, 12, 12)));
        identityPanel.add(headerText, new GridLayoutConstraints(0, 0, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
        identityPanel.add(statusLabel, new GridLayoutConstraints(0, 1, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));
        identityPanel.add(valueField, new GridLayoutConstraints(0, 2, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The 200-pixel internal padding adds to the button row's minimum width, which keeps the
        // identity section from shrinking below it.
        identityPanel.add(buttonPanel, new GridLayoutConstraints(0, 3, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 200, 0));
        // summary panel
        summaryPanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder
            (LocalizedText.showAllTemporarily.join()),
            BorderFactory.createEmptyBorder(6, 12, 12, 12)));
        summaryPanel.add(summaryText, new GridLayoutConstraints(0, 0, 1, 1, 1, 1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
        summaryPanel.add(selectorView.getComponent(), new GridLayoutConstraints(0, 1, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // create layout
        setLayout(new FormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(identityPanel, new GridLayoutConstraints(0, 0, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(summaryPanel, new GridLayoutConstraints(0, 1, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
        // A weighted spacer in a far cell absorbs the leftover space, so the two weight-0 sections
        // stay packed at the top left.
        add(new SpacerPanel(), new GridLayoutConstraints(10, 10, 1, 1, 1, 1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // start in ready state
        binder.setEnabled(false);
    }

    // methods ----------------------------------------------------------------

    protected final void onVisibilityChanged(boolean visible)
    {
        // Showing the panel enables both sections and hiding it disables them, before the
        // superclass handles the change; onModelChanged then narrows this once the model reports
        // valid.
        setBinderEnabled(visible);
        super.onVisibilityChanged(visible);
    }

    // ModelPanel methods -----------------------------------------------------

    protected final FetchRequest[] createItems()
    {
        return requiredKeys;
    }

    /** The models loaded for the panel's requests are taken through attachModel. */
    public final void setSettings(ModelRegistry2 settings)
    {
        // Same as attachModel; the panel needs one of them to run before any model event arrives.
        attachModel(settings);
    }

    public final void attachModel(ModelRegistry2 models)
    {
        // Subscribes first, then reads the model for dialogKey. onModelChanged dereferences model
        // without a null test, so it relies on this check.
        subscribe(models);
        model = (TimedModel)models.findModel(dialogKey);
        ContextValidator.requireNonNull(model);
    }

    private void setBinderEnabled(boolean enabled)
    {
        binder.setEnabled(enabled);
    }

    public final void onModelChanged(ModelChangeNotifier changed, ModelEvent aspect)
    {
        // Both sections follow isModelValid; when it is false nothing else is touched, so the
        // labels keep their last text.
        setBinderEnabled(model.isModelValid());
        if (model.isModelValid())
        {
            // update panel when properties change
            boolean stored = model.isStored();
            boolean valid = model.isValid();
            statusLabel.setText((valid || stored)
                ? Messages.statusText.join() : Messages.emptyStatusText.join());
            valueField.setText((valid || stored)
                ? model.describe(true) : "");
            // Trace: valid=false, stored=true gives statusText, describe(true), summary on,
            // identity off, reset off. valid=true, stored=false enables everything. Both false
            // gives emptyStatusText, an empty field, summary off, identity on, and reset off.
            binder.setEnabledFor(summaryPanel, valid || stored);
            binder.setEnabledFor(identityPanel, !stored);
            buttonPanel.setManagedEnabled(resetButton, valid);
        }
    }
}
