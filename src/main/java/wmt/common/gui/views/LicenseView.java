/*
 * Shows license details for a device and lets the user open a dialog to choose a new license. bind
 * takes three models from the state holder, using the same keys that descriptors returns, stores
 * them and gives the connection model to the license dialog. After that, onModelChanged refreshes
 * the widgets from whichever model sent the change. A ValidityGroup enables or disables the
 * grouped widgets together, depending on whether both the license and connection models are valid.
 * handleAction shows the dialog when the change button fires, and release and onHide close it if
 * it is open.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import unnamed.AutoSizeTable;
import unnamed.BoundView;
import unnamed.ColumnConfigurer;
import unnamed.ContextValidator;
import unnamed.DeviceInfo;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LicenseNameRenderer;
import unnamed.LicenseValueRenderer;
import unnamed.LicenseAgreementDialog;
import unnamed.LocalizedText;
import unnamed.ModelId;
import unnamed.StateHolder;
import unnamed.Messages;
import unnamed.ProtectionMode2;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import wmt.common.components.BundleInfo;
import wmt.common.components.FileSettingsModel;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.Icons;
import wmt.common.sensormodels.ComponentModelSet;

/**
 * This panel displays license information and lets the user
 * select a new license.  It uses a license model, a load
 * license model and a sensor model.
 */
public final class LicenseView extends BoundView
{
    // task keys and model references
    private static final FetchRequest
        licenseModelKey =
            new FetchRequest(ModelId.licensingViewModel,
					 ProtectionMode2.MODE_ONE),
        connectionKey =
            new FetchRequest(ModelId.loadLicenseViewModel,
					 ProtectionMode2.MODE_ONE),
        sensorKey =
            new FetchRequest(ModelId.licensedCapabilitiesSensor,
					 ProtectionMode2.MODE_ONE),
        dataKeys[] =
            { licenseModelKey, connectionKey, sensorKey };

    // models
    private BundleInfo licenseModel = null;
    /**
     * Stays null until bind runs, so onModelChanged, updateConnectionInfo and the dialog setup in
     * bind all require bind to have run first.
     */
    private FileSettingsModel connectionModel = null;
    /**
     * Assigned in bind without the requireNonNull check used for the other two models;
     * onModelChanged reads it on every change to fill the Ethernet field.
     */
    private ComponentModelSet sensorModel;

    // enabled group
    private final ValidityGroup enabler =
	new ValidityGroup();

    // fields and locals
    private final AutoSizeTable licensingTable =
        new AutoSizeTable(true);
    /**
     * Holds the licensing table in its viewport and belongs to the enable group, so it is disabled
     * together with the table.
     */
    private final JScrollPane tableScroll =
        new JScrollPane();
    /**
     * Configures the table's columns from the license model each time updateLicenseInfo installs a
     * new table model.
     */
    private final ColumnConfigurer tableBinder =
        new ColumnConfigurer();
    private final JLabel tableLabel = new JLabel();
    /**
     * A fixed caption above the detail panel; its text is set once in the constructor and never
     * updated.
     */
    private final JLabel statusLabel = new JLabel();
    private final JLabel serialLabel = new JLabel();
    private final JLabel macLabel = new JLabel();
    private final JLabel ethernetLabel = new JLabel();
    private final JLabel speedLabel = new JLabel();
    private final JLabel duplexLabel = new JLabel();
    private final JTextField ethernetField = new JTextField();
    private final JTextField speedField = new JTextField();
    private final JTextField duplexField = new JTextField();
    /**
     * Hidden until onModelChanged finds a non-null description on the license model, and then
     * shows that text next to the title.
     */
    private final JLabel messageLabel =
        new JLabel(Icons.messageIcon.getIcon());
    /**
     * onModelChanged gives it the license data type as its unit, count and index as its limits,
     * and the frame as its source.
     */
    private final BandwidthBar bandwidthBar =
        new BandwidthBar();
    private final JTextField serialNumberField =
        new JTextField();
    private final JTextField macField = new JTextField();
    /**
     * Package-visible so that handleAction can compare an event's source against it.
     */
    final JButton changeLicenseButton =
        new JButton();
    /**
     * Installed as the renderer for column 1 of the licensing table whenever updateLicenseInfo
     * replaces the table model.
     */
    private final LicenseValueRenderer columnModel;
    private final JLabel newLicenseLabel = new JLabel();
    /**
     * Package-visible so that handleAction can show it; it is built last in the constructor with
     * the parent frame and receives the connection model in bind.
     */
    final LicenseAgreementDialog licenseDialog;
    /**
     * Renderer for column 0, installed together with columnModel.
     */
    private final LicenseNameRenderer columnRenderer =
	new LicenseNameRenderer();
    /**
     * The only label left out of the enable group, so the title stays enabled while the models are
     * invalid.
     */
    private JLabel titleLabel =
	new JLabel(Messages.licenseTitle.join(new String[0]));


    /**
     * Constructor.
     */
    public LicenseView(Frame parent)
    {
	// create the enable group
	enabler.addComponent(bandwidthBar);
	enabler.addComponent(statusLabel);
	enabler.addComponent(serialLabel);
	enabler.addComponent(macLabel);
	enabler.addComponent(ethernetField);
	enabler.addComponent(messageLabel);
	enabler.addComponent(ethernetLabel);
	enabler.addComponent(speedLabel);
	enabler.addComponent(duplexLabel);
	enabler.addComponent(serialNumberField);
	enabler.addComponent(macField);
	enabler.addComponent(speedField);
	enabler.addComponent(duplexField);
	enabler.addComponent(tableLabel);
	enabler.addComponent(licensingTable);
	enabler.addComponent(tableScroll);
	enabler.addComponent(changeLicenseButton);
	enabler.addComponent(newLicenseLabel);
	// Starts disabled; the group is enabled only once onModelChanged sees both the license and
	// connection models as valid.
	enabler.setEnabled(false);

        // operational objects
        LicenseButtonListener buttonListener =
            new LicenseButtonListener(this);

        // labels
        statusLabel.setText(Messages.licenseStatus.join(new String[0]));
        // The tiny preferred viewport size keeps the table from driving the layout; the scroll
        // pane's own preferred size, set two lines down, decides the visible area.
        licensingTable.setPreferredScrollableViewportSize(
            new Dimension(50, 50));
        licensingTable.getTableHeader().setReorderingAllowed(false);
	licensingTable.setName("LicensingTable");
        tableScroll.getViewport().add(licensingTable);
        tableScroll.setPreferredSize(new Dimension(450, 300));
        tableLabel.setText(Messages.licensesHeading.join(new String[0]));
        tableLabel.setLabelFor(licensingTable);
        serialLabel.setText(LocalizedText.serialNumberColon.join(new String[0]));
        serialLabel.setLabelFor(serialNumberField);
        // This caption shows the status text and labels macField, which updateLicenseInfo fills
        // from the license model's label.
        macLabel.setText(LocalizedText.statusColon.join(new String[0]));
        macLabel.setLabelFor(macField);
        messageLabel.setVisible(false);
        // The only caption here that is not taken from a localized text table.
        ethernetLabel.setText("Ethernet:");
        ethernetLabel.setLabelFor(ethernetField);
        // Captions the field that updateLicenseInfo fills with the license model's index in Mbps,
        // followed by its count and frame name.
        speedLabel.setText(LocalizedText.used.join(new String[0]));
        speedLabel.setLabelFor(speedField);
        // Captions the field that updateLicenseInfo fills from DeviceInfo lookups on the license
        // data type.
        duplexLabel.setText(Messages.duplexCaption.join(new String[0]));
        duplexLabel.setLabelFor(duplexField);

        // fields
        ethernetField.setEditable(false);
	ethernetField.setName("EthenetEnabled");
        // Sets the field's preferred width to about twenty characters; the speed and duplex fields
        // get no column count.
        ethernetField.setColumns(20);
        serialNumberField.setEditable(false);
	serialNumberField.setName("SerialNumberText");
        serialNumberField.setColumns(20);
        macField.setEditable(false);
        macField.setColumns(20);
        duplexField.setEditable(false);
        speedField.setEditable(false);

        // buttons
        changeLicenseButton.setText(LocalizedText.selectNewLicense.join(new String[0]));
        // The listener is built with this view, and handleAction reacts only to events whose
        // source is this button.
        changeLicenseButton.addActionListener(buttonListener);
        // Not focusable, so clicking it does not take keyboard focus; the S mnemonic still
        // triggers it.
        changeLicenseButton.setFocusable(false);
        changeLicenseButton.setMnemonic('S');
	changeLicenseButton.setName("ChangeLicenseButton");
        changeLicenseButton.setToolTipText(LocalizedText.selectNewLicenseCertificate.join(new String[0]));

	// icon labels
	newLicenseLabel.setIcon(Icons.newLicenseIcon.getIconFor(this, false));
	newLicenseLabel.setName("NewLicenseLabel");
	// Caps the label's maximum size; updateConnectionInfo also shortens long paths before placing
	// them in the label's text.
	newLicenseLabel.setMaximumSize(new Dimension(400, 50));

	// create the detail panel
	JPanel detailPanel = new JPanel();
        // Each caption is added just before the field it labels, the same pairing that the
        // setLabelFor calls above set up.
        detailPanel.setLayout(new FormLayout());
	detailPanel.add(serialLabel,
			new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, 18,
						  0, new Insets(0, 0, 6, 12),
						  0, 0));
	detailPanel.add(serialNumberField,
			new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, 18,
						  2, new Insets(0, 0, 6, 0),
						  0, 0));
	detailPanel.add(macLabel,
			new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, 18,
						  0, new Insets(0, 0, 6, 12),
						  0, 0));
	detailPanel.add(macField,
			new GridLayoutConstraints(1, 1, 1, 1, 0.0, 0.0, 18,
						  2, new Insets(0, 0, 6, 0),
						  0, 0));
	detailPanel.add(speedLabel,
			new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, 18,
						  0, new Insets(0, 0, 6, 12),
						  0, 0));
	detailPanel.add(speedField,
			new GridLayoutConstraints(1, 2, 1, 1, 0.0, 0.0, 18,
						  2, new Insets(0, 0, 6, 0),
						  0, 0));
	detailPanel.add(duplexLabel,
                        new GridLayoutConstraints(0, 3, 1, 1, 0.0, 0.0, 18,
                                                  0, new Insets(0, 0, 6, 12),
                                                  0, 0));
	detailPanel.add(duplexField,
			new GridLayoutConstraints(1, 3, 1, 1, 0.0, 0.0, 18,
						  2, new Insets(0, 0, 6, 0),
						  0, 0));
	// This last pair has a bottom inset of 0, where the pairs above use 6.
	detailPanel.add(ethernetLabel,
                        new GridLayoutConstraints(0, 4, 1, 1, 0.0, 0.0, 18,
                                                  0, new Insets(0, 0, 0, 12),
                                                  0, 0));
        detailPanel.add(ethernetField,
                        new GridLayoutConstraints(1, 4, 1, 1, 0.0, 0.0, 18,
                                                  2, new Insets(0, 0, 0, 0),
                                                  0, 0));
        detailPanel.add(new SpacerPanel(),
			new GridLayoutConstraints(10, 10, 1, 1, 1.0, 1.0, 18,
						  1, new Insets(0, 0, 0, 0),
						  0, 0));

	// lay out the view
        this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
	// Children are added in this order: title row, bandwidth bar, status caption, detail panel,
	// change button, new-license label, then a spacer.
	this.setLayout(new FormLayout());
        // BorderLayout with a 6-pixel horizontal gap places the message icon label to the right of
        // the title text.
        JPanel titlePanel = new JPanel(new BorderLayout(6, 0));
	titlePanel.add(titleLabel, BorderLayout.WEST);
	titlePanel.add(messageLabel, BorderLayout.CENTER);
        this.add(titlePanel, new GridLayoutConstraints(0, 0, 3, 1, 0.0, 0.0, 18, 0,
					       new Insets(0, 0, 6, 12), 0, 0));
        this.add(bandwidthBar,
                 new GridLayoutConstraints(0, 1, 3, 1, 0.0, 0.0, 18, 2,
                                           new Insets(0, 12, 12, 0), 0, 0));
        this.add(statusLabel,
                 new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, 18, 0,
                                           new Insets(0, 0, 12, 0), 0, 0));
        this.add(detailPanel,
                 new GridLayoutConstraints(0, 3, 2, 1, 0.0, 0.0, 18, 2,
                                           new Insets(0, 12, 12, 0), 0, 0));
        this.add(changeLicenseButton,
                 new GridLayoutConstraints(1, 5, 1, 1, 0.0, 0.0, 12, 0,
                                           new Insets(18, 0, 0, 0), 0, 0));
        this.add(newLicenseLabel,
                 new GridLayoutConstraints(0, 6, 3, 1, 0.0, 0.0, 12, 1,
                                           new Insets(12, 0, 0, 0), 0, 0));
        this.add(new SpacerPanel(),
                 new GridLayoutConstraints(2, 7, 1, 1, 1.0, 1.0, 12, 1,
                                           new Insets(0, 0, 0, 0), 0, 0));

        // initialize the new license label
        newLicenseLabel.setVisible(false);

	// create the column renderer
	columnModel = new LicenseValueRenderer();

	// create the dialog box
	licenseDialog =
	    new LicenseAgreementDialog(parent);
    }


    /**
     * Update panel when model changes.
     */
    public final void onModelChanged(ModelChangeNotifier sender,
                               ModelEvent changeInfo)
    {
        // manage the enabled state
        boolean enabledState = licenseModel.isModelValid() &&
	    connectionModel.isModelValid();
        // Both models must be valid for any grouped widget to be enabled; licenseModel and
        // connectionModel are read without null checks, so this method needs bind to have run.
        enabler.setEnabled(enabledState);

        // update the bandwidth bar
        bandwidthBar.setUnit(licenseModel.getDataType());
        // The bar's limits come from count and index, the same two values the speed field shows as
        // index Mbps (count frame).
        bandwidthBar.setLimits(licenseModel.getCount(),
                               licenseModel.getIndex());
        bandwidthBar.setSource(licenseModel.getFrame());

	// check for messages
	String msg = licenseModel.getDescription();

	// update fields
        ethernetField.setText(
	    ((sensorModel.stopRunning()) ? (Messages.enabledText.join(new String[0])) :
	     (Messages.disabledText.join(new String[0]))));
	// A null description means there is no message; the label keeps its old text but is hidden by
	// the next line.
	if (msg != null)
	{
	    messageLabel.setText(msg);
	}
        messageLabel.setVisible(msg != null);

        // update the license info
        if (sender == licenseModel)
        {
            // Only this per-sender step depends on which model changed; the enable state, bar,
            // Ethernet field and message above are refreshed for every sender.
            updateLicenseInfo();
        }

        // update the connection info
        else if (sender == connectionModel)
        {
            updateConnectionInfo();
        }

        // update sensors (license dependency)
        else if (sender == sensorModel)
        {
            // A sensor change refreshes both the license and the connection sections; any other
            // sender trips the assertion when assertions are enabled and otherwise updates nothing
            // more.
            updateLicenseInfo();
            updateConnectionInfo();
        }

        else assert false : "Unknown model";
    }


    /**
     * Release resources when removed.
     */
    public final void release()
    {
	// The group is refreshed first, the dialog is hidden if it is showing, and the base class
	// release runs last.
	enabler.refreshAll();
	if (licenseDialog.isShowing())
	{
	    licenseDialog.hide();
	}
	super.release();
    }


    /**
     * Return the required task keys.
     */
    protected final FetchRequest[] descriptors()
    {
        // Returns the shared static array, not a copy, so callers must not change it; it holds the
        // same three keys that bind looks up.
        return dataKeys;
    }


    /**
     * Bind models.
     */
    public final void bind(StateHolder hash)
    {
        // get the key models
        BundleInfo licModel =
            (BundleInfo)hash.get(licenseModelKey);
	FileSettingsModel conModel =
            (FileSettingsModel)hash.get(connectionKey);
        ComponentModelSet senModel =
            (ComponentModelSet)hash.get(sensorKey);

        // bind model
	ContextValidator.requireNonNull(licModel, conModel);
	// Only licModel and conModel were passed to requireNonNull above; senModel is stored as given.
	licenseModel = licModel;
	connectionModel = conModel;
	sensorModel = senModel;

	// bind the license dialog
	licenseDialog.setModel(connectionModel);
	// Runs only after all three model fields and the dialog's model are set, and receives the same
	// state holder.
	completeBinding(hash);
    }


    /**
     * Pass view activation on to the enable group.
     */
    protected final void setActive(boolean active)
    {
	super.setActive(active);
	// Activation also switches the visibility of every grouped widget, and the base class is told
	// first.
	enabler.setVisible(active);
    }


    /**
     * Hide the license dialog when the view is hidden.
     */
    protected final void onHide()
    {
	// Hiding the view also closes an open license dialog, so the dialog does not stay up after its
	// view is gone.
	if (licenseDialog.isShowing())
	{
	    licenseDialog.hide();
	}
	super.onHide();
    }


    /**
     * Update the new license label.
     */
    private void updateConnectionInfo()
    {
        // Nothing changes while the connection model is invalid, so the label keeps its last text
        // and visibility.
        if (connectionModel.isModelValid())
        {
            if (connectionModel.isEnabled())
            {
                String path = connectionModel.getPath();
                // Paths longer than 20 characters are cut to their first 17 plus three dots, 20 in
                // total; for example, a 30-character path becomes 17 characters followed by the
                // dots.
                if (path.length() > 20)
                {
                    path = path.substring(0, 17) + "...";
                }
                newLicenseLabel.setText(
                    Messages.newLicensePrefix.join(new String[0]) + path +
                    LocalizedText.selectedClickSendToActivate.join(new String[0]));
            }
            // The label is visible only while the connection model is enabled; when disabled, its
            // text is left as it was but hidden.
            newLicenseLabel.setVisible(connectionModel.isEnabled());
        }
    }


    /**
     * Update the license info labels.
     */
    private void updateLicenseInfo()
    {
        // Like updateConnectionInfo, this does nothing while the model is invalid, so the old
        // values stay on screen.
        if (licenseModel.isModelValid())
        {
	    // update the serial no
            serialNumberField.setText(licenseModel.getKey());
            macField.setText(licenseModel.getLabel());
            // For example, index 100, count 2 and a frame named F give "100 Mbps (2 F)".
            speedField.setText(licenseModel.getIndex() + " Mbps (" +
                               licenseModel.getCount() + " " +
                               licenseModel.getFrame().getName() + ")");
            // Same format as the speed field, but all three values come from DeviceInfo lookups
            // keyed by the license data type.
            duplexField.setText(DeviceInfo.getIndex(
                                    licenseModel.getDataType()) +
                                " Mbps (" +
                                DeviceInfo.getRowCount(
                                    licenseModel.getDataType()) + " " +
                                DeviceInfo.getFrame(
                                    licenseModel.getDataType()).getName() + ")");
            // This is a reference comparison, so columns, renderers and sizing are redone only
            // when the model returns a different table model object, not on every update.
            if (licensingTable.getModel() != licenseModel.getTableModel())
            {
                licensingTable.setModel(licenseModel.getTableModel());
                tableBinder.configureColumns(licenseModel, licensingTable);
                licensingTable.setColumnRenderer(0, columnRenderer);
                licensingTable.setColumnRenderer(1, columnModel);
                licensingTable.fitColumn(0, 130, 5, true);
                licensingTable.fitColumn(1, 0, 5, true);
                licensingTable.fitRowHeight(6, true);
            }
            // Same identity check for the selection model; after the swap, row, column and cell
            // selection are all turned off, leaving the table display-only.
            if (licensingTable.getSelectionModel() != licenseModel.getSelectionModel())
            {
                licensingTable.setSelectionModel(licenseModel.getSelectionModel());
		licensingTable.setColumnSelectionAllowed(false);
                licensingTable.setRowSelectionAllowed(false);
                licensingTable.setCellSelectionEnabled(false);
            }
        }
    }


    /**
     * Show the license dialog when the change button is pressed.
     */
    static void handleAction(LicenseView view, ActionEvent event)
    {
        // Only the change button opens the dialog; events from any other source are ignored.
        if (event.getSource() == view.changeLicenseButton)
        {
            view.licenseDialog.show();
        }
    }
}
