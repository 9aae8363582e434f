/*
 * Builds the SNTP settings panel for the terminal context. The constructor creates one terminal
 * Scope and binds each widget to a value from it: serverSelector to sntpEnabled, portField to the
 * converted sntpStatus, addressField and syncButton to one shared servers table, timeField to
 * timeZone and pollRateField to the synchronize action; enableToggle is bound to partner status
 * taken from the root scope instead. A ShowingBinder lets sntpEnabled drive the address list
 * through a ControlEnabler, and four widgets register with one MnemonicManager. The widgets are
 * laid out in a titled grid inside an outer panel under the toggle.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.BufferedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.NumberConverter;
import portal.publishers.ValueSource2;
import portal.publishers.WritableColumnTable;
import portal.ui.widgets.ActionButton2;
import portal.ui.widgets.ButtonField;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.FormattedCellEditor;
import portal.ui.widgets.ListEditorPanel;
import portal.ui.widgets.NumericFormat;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.StatusLabelPanel;
import portal.ui.widgets.TextLabelWidget;
import portal.ui.widgets.TimezonePanel;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SntpSettingsView implements PanelProvider
{
    /**
     * Outer panel holding enableToggle on top and the titled contentPanel below it.
     */
    private final JPanel panel = new JPanel(new FormLayout());
    private final ManagedPanel contentPanel = new ManagedPanel(new FormLayout());
    private final CheckBoxField serverSelector = new CheckBoxField(LocalizedText.useSntpAutoUpdate.join(new String[0]), LocalizedText.automaticallyUpdateFromTimeServer.join(new String[0]));
    final ActionButton2 enableToggle = new ActionButton2("");
    final ListEditorPanel addressField = new ListEditorPanel(new ItemType("0.0.0.0"), LocalizedText.servers.join(new String[0]) + ":", LocalizedText.sntpServerIpAddresses.join(new String[0]));
    final StatusLabelPanel portField = new StatusLabelPanel(LocalizedText.sntpStatusOfTerminal.join(new String[0]));
    final ButtonField pollRateField = new ButtonField(LocalizedText.synchronizeNow.join(new String[0]), LocalizedText.synchronizeNodeSntp.join(new String[0]));
    final JLabel statusLabel = new JLabel(LocalizedText.sntpUpdateStatusColon.join(new String[0]));
    /**
     * Shared by addressField, pollRateField, enableToggle and serverSelector so their mnemonics
     * are managed together.
     */
    private final MnemonicManager modelListener = new MnemonicManager();
    TextLabelWidget syncButton = new TextLabelWidget(LocalizedText.noSntpServersConfigured.join(new String[0]));
    TimezonePanel timeField = new TimezonePanel();

    public SntpSettingsView(PublisherSource source)
    {
        Scope scope;
        // The partner value comes from the root scope, while every other value in this view is
        // queried from the terminal scope.
        ValueSource2 partner = partnerSource(scope = new Scope(source, new HierarchyNode(ContextId.terminal)));
        ValueSource2 sntpEnabled = scope.queryFirst(MibDefinitions.sntpEnabled);
        ValueSource2 timeZone = scope.queryFirst(MibDefinitions.timeZone);
        // The raw status passes through a NumberConverter with DisplayMode.DEFAULT_OPTIONS before
        // portField shows it.
        ConvertedValue status = new ConvertedValue(scope.queryLimit(MibDefinitions.sntpStatus, 500), new NumberConverter(DisplayMode.DEFAULT_OPTIONS));
        this.serverSelector.bind(sntpEnabled);
        this.enableToggle.bind(partner);
        this.portField.bind(status);
        // One buffered servers table feeds both the list editor and syncButton, so both watch the
        // same instance.
        WritableColumnTable servers = new WritableColumnTable(new BufferedTable(scope.queryList(new ObjectDef[] {MibDefinitions.sntpServers})));
        this.addressField.setCellEditor(new FormattedCellEditor(new NumericFormat()));
        this.addressField.bind(servers);
        // syncButton reads the same table through EmptyCountCheck, so its label tracks whether the
        // server list is empty.
        this.syncButton.bind(servers, new EmptyCountCheck(this, servers));
        this.timeField.bind(timeZone);
        // The synchronize action is found through the source rather than the scope, by an ordered
        // request on the terminal context.
        ValueSource2 synchronize = source.resolveBag(ResourceRequest.ofContextOrdered(ContextId.terminal, MibDefinitions.sntpSynchronize));
        this.pollRateField.bind(synchronize);
        (new ShowingBinder()).bind(sntpEnabled, this.addressField.getComponent(), new ControlEnabler(this, sntpEnabled));
        // These calls must follow the widget setup above so each widget's buttons or checkbox join
        // the shared modelListener.
        this.addressField.layoutButtons(this.modelListener);
        this.pollRateField.attachTo(this.modelListener);
        this.enableToggle.attachTo(this.modelListener);
        this.serverSelector.layoutCheckBox(this.modelListener);
        this.addressField.getComponent().setPreferredSize(new Dimension(200, 200));
        // Titled border outside, inner empty padding of 6 on top and 12 on the other sides.
        this.contentPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("SNTP"), BorderFactory.createEmptyBorder(6, 12, 12, 12)));
        this.contentPanel.add(this.serverSelector.getComponent(), (new GridConstraints(0, 0, (byte)0)).span(2, 1).insets(new Insets(0, 0, 0, 36)).build());
        // Address list sits in column 0, spanning rows 1 to 4, anchored north-west and
        // filling both ways, with 36 pixels of right inset separating it from the right
        // column.
        this.contentPanel.add(this.addressField.getComponent(), GridConstraints.create(0, 1, 1, 4, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 3, 0, 36)));
        // The right column stacks status label, status, synchronize button, time zone and
        // empty-list label in rows 1 to 5.
        this.contentPanel.add(this.statusLabel, (new GridConstraints(1, 1, (byte)0)).insets(new Insets(6, 0, 3, 3)).build());
        this.contentPanel.add(this.portField.getComponent(), (new GridConstraints(1, 2, (byte)0)).insets(new Insets(3, 0, 3, 3)).build());
        this.contentPanel.add(this.pollRateField.getComponent(), (new GridConstraints(1, 3, (byte)0)).insets(new Insets(3, 0, 3, 3)).build());
        this.contentPanel.add(this.timeField.getComponent(), (new GridConstraints(1, 4, (byte)0)).insets(new Insets(3, 0, 3, 3)).build());
        this.contentPanel.add(this.syncButton.getComponent(), (new GridConstraints(1, 5, (byte)0)).span(1, 1).insets(new Insets(3, 0, 6, 3)).build());
        this.contentPanel.add(new SpacerPanel(), (new GridConstraints(1, 3, (byte)0)).insets(new Insets(0, 0, 0, 240)).fillRemaining().build());
        this.panel.add(this.enableToggle.getComponent(), (new GridConstraints(0, 0, (byte)0)).build());
        this.panel.add(this.contentPanel, (new GridConstraints(0, 1, (byte)0)).insets(new Insets(12, 0, 0, 0)).build());
        // The spacer is placed in a cell past every used row and column.
        this.panel.add(new SpacerPanel(), (new GridConstraints(9, 9, (byte)0)).fillRemaining().build());
    }

    /**
     * Static so other code can get the same partner status source from any scope, which it
     * resolves against the root scope.
     */
    public static ValueSource2 partnerSource(Scope scope)
    {
        return scope.rootScope().queryLimit(MibDefinitions.partnerStatus, 500);
    }

    public final JPanel getPanel()
    {
        return this.panel;
    }

    /**
     * The SNTP status the terminal reports: updating from a time server, updated from it, or
     * failed to contact it. Encodings that no constant covers are made by the table's factory.
     */
    static final class DisplayMode extends EnumBase
    {
        static final DisplayMode UPDATING = new DisplayMode(LocalizedText.ntpUpdatingFromTimeServer.join(new String[0]), 0);
        static final DisplayMode UPDATED = new DisplayMode(LocalizedText.ntpTimeUpdatedFromServer.join(new String[0]), 1);
        static final DisplayMode FAILED = new DisplayMode(LocalizedText.ntpFailedContactTimeServer.join(new String[0]), 2);
        static final EnumTable DEFAULT_OPTIONS = new EnumTable("SntpStatus", DisplayMode.class, new Factory());

        DisplayMode(String name, int code)
        {
            super(name, code);
        }

        /** Makes a status for an encoding outside the constants. */
        static final class Factory extends UnknownValueFactory
        {
            public final EnumBase createValue(String name, int value)
            {
                return new DisplayMode(name, value);
            }
        }
    }
}
