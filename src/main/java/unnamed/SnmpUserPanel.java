/*
 * Builds the panel for SNMP users and security settings in a scope. It has a form of SNMP user
 * fields whose visibility follows the SNMP v3 feature license, and security spinners that are
 * enabled only when a security algorithm is set and security is supported. It also has a summary
 * of the logged-in user from UserInfo and a user table with role columns, permission and password
 * actions, and an apply button. The listener classes call the static helpers back to change a
 * password, test for the current user, and build or list rows.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.ColumnFilterOperator;
import portal.publishers.CombinedTable;
import portal.publishers.CompositeScalar;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;

import wmt.common.app.UserInfo;
import wmt.common.framework.ServiceLocator;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.FeatureLicense;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.SnmpAuthType;
import syviza.definition.SnmpUserPrivType;
import syviza.definition.Tables;
import syviza.definition.Tables.SnmpUser;

public final class SnmpUserPanel
    implements PanelProvider {

    public SnmpUserPanel(final Scope scope) {

        // A one-by-one grid makes the single vertical container fill the whole panel.
        this.contentPanel = new JPanel(new GridLayout(1, 1));
        this.detailsPanel = PanelFactory.createBorderPanel();

        // The form controller collects its values through an SnmpUserValueCollector bound to this
        // panel.
        this.formGrid = new Controller(new SnmpUserValueCollector(this), null);

        this.summaryPanel = new JPanel(new FormLayout());
        this.westPanel = new JPanel(new BorderLayout());

        // The checkbox starts with no text; its label is set after the license handling below.
        this.nameField = new CheckBoxField("", (String) null);
        this.sampleField = new SpinnerFieldWidget(ConfigText.sampleTitle, null, 0);
        this.viewToggle = new ViewModeToggle();
        this.thresholdField = new SpinnerFieldWidget(ConfigText.thresholdTitle, null, 0);
        this.lifetimeField = new SpinnerFieldWidget(ConfigText.lifetimeTitle, null, 0);
        this.pollField = new SpinnerFieldWidget(ConfigText.pollTitle, null, 0);
        this.applyButton = new JButton(ConfigText.apply.join());
        this.submitter = new ShowingBinder();

        this.passwordField = new ActionButton(ConfigText.passwordButton, (char) 0);

        // The tab pane gets the scope's framework and the static lock shared by every instance,
        // and restores its last selection at the end of the constructor.
        this.tabbedPane = new PersistentTabPane(scope.getFramework(), lock);

        {
            // The columns of the SNMP user table are looked up from the scope by class.
            final Tables.SnmpUser user = ((Tables.SnmpUser)
                scope.findColumns(Tables.SnmpUser.class));

            this.authModel = scope.queryFirst(ObjectDefs.snmpUserState);

            this.formGrid.add(new EditableTableCell(LocalizedText.nameTitle.join(), user.name(), false));
            this.formGrid.add(ChoiceCellEditor.create(ConfigText.accessLevel.join(), user.accessLevel(),
                SnmpUserDialog.buildGroupSelection()));
            // Only SHA-1 is offered as the authentication protocol, and only AES-128 is offered as
            // the privacy protocol below.
            this.formGrid.add(ChoiceCellEditor.create(ConfigText.authProtocol.join(), user.authProt(),
                new SnmpAuthType[]{SnmpAuthType.sha1}));

            // Each password row is an action cell whose handler receives the user table, the
            // password kind and the passkey column.
            this.formGrid.add(createPasswordRow(user, user.authPasskey(),PasswordKind.authPwd,ConfigText.authPassword));
        
            this.formGrid.add(ChoiceCellEditor.create(ConfigText.privProtocol.join(), user.privProt(),
                new SnmpUserPrivType[]{ SnmpUserPrivType.AES_128 }));

            this.formGrid.add(createPasswordRow(user, user.privPasskey(), PasswordKind.privPwd, ConfigText.privPassword));

            // The user table is combined with the auth state, so the filtered source is
            // republished when either of them changes; it is filtered on the name column against
            // an empty string.
            this.formGrid.add(ColumnFilterOperator.filterByColumn(new CompositeScalar(user, new Observable[]{
                this.authModel
            }), user.name(), ""));

            this.detailsPanel.add(this.formGrid.getComponent());
            {
                final ValueSource2 sourceFeatures = new PublisherBuilder(scope).publisherFor(FeatureLicense.SNMP_V3);
                final JLabel sourceFeaturesUnavailableLabel = new JLabel(
                    LocalizedText.requiresSoftwareLicenseKey.join(FeatureLicense.SNMP_V3.getDisplay()),
                    wmt.common.gui.utilities.Icons.unavailable.getIcon(),
                    SwingConstants.LEADING);

                // The label sits at the top of the details panel, and the watchers below decide
                // which of the label and the form is shown in the content panel.
                this.detailsPanel.add(sourceFeaturesUnavailableLabel, BorderLayout.NORTH);
                // the form and the unavailable label are shown alternately
                new HierarchyWatcher(sourceFeatures,
                    this.contentPanel, this.formGrid.getComponent());

                new HierarchyWatcher(BooleanInverter.inverted(sourceFeatures),
                    this.contentPanel, sourceFeaturesUnavailableLabel);
            }
        }

        this.nameField.setLabel(ConfigText.securityLabel.join(), null);

        {
            // supportsSecurity compares the published security support with SUPPORTED, and uses
            // DEFAULT when nothing is published.
            final ValueSource2 supportsSecurity = EqualityFunction.combinePair(SecuritySupport.SUPPORTED,
                scope.queryWithDefault(ObjectDefs.securitySupport, SecuritySupport.DEFAULT));

            final ValueSource2 securityTypeAlgorithm = scope.queryFirst(ObjectDefs.securityAlgorithm);
            // The spinners are enabled only when both the algorithm and the support value are
            // true.
            final ValueSource2 enablePredicate = LogicalAnd.and(securityTypeAlgorithm, supportsSecurity);
            // The error text comes from ConditionalText2 and is recomputed whenever
            // supportsSecurity changes.
            final ValueSource2 errorPredicate = new FunctionPublisher(new ConditionalText2(this, supportsSecurity), supportsSecurity);

            this.viewToggle.bind(scope);

            this.nameField.bindAll(securityTypeAlgorithm, supportsSecurity, errorPredicate, false);

            // The upper bounds are 255 for the sample count and the threshold, 2880 for the
            // lifetime and 60 for the poll interval. The lower bound is UNIT for the first two and
            // BASE for the other two.
            this.sampleField.bindWithRange(ConstantValue.UNIT, ConstantValue.of("255"),
                ConstantValue.UNIT, scope.queryFirst(ObjectDefs.sampleCount), enablePredicate, errorPredicate);
            this.thresholdField.bindWithRange(ConstantValue.UNIT, ConstantValue.of("255"),
                ConstantValue.UNIT, scope.queryFirst(ObjectDefs.threshold), enablePredicate, errorPredicate);
            this.lifetimeField.bindWithRange(ConstantValue.BASE, ConstantValue.of("2880"),
                ConstantValue.UNIT, scope.queryFirst(ObjectDefs.lifetime), enablePredicate, errorPredicate);
            this.pollField.bindWithRange(ConstantValue.BASE, ConstantValue.of("60"),
                ConstantValue.UNIT, scope.queryFirst(ObjectDefs.pollInterval), enablePredicate, errorPredicate);
        }

        this.westPanel.setBorder(PortalLookAndFeel.createTitledBorder(ConfigText.securityTitle.join()));

        this.summaryPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.userInformation.join()));
        // Despite their field names, these three labels show the logged-in user's name,
        // permissions and user type.
        this.versionLabel = new JLabel(new StringBuffer()
            .append(LocalizedText.userName.joinPaths()).append(" ")
            .append(UserInfo.get().getUserName()).toString());
        this.buildLabel = new JLabel(new StringBuffer()
            .append(LocalizedText.permissions.join()).append(" ")
            .append(UserInfo.get().getPermissions()).toString());
        this.dateLabel = new JLabel(new StringBuffer()
            .append(LocalizedText.userTypeColon.join())
            .append(" ").append(UserInfo.get().getUserType()).toString());

        // The user name, access and password columns are queried as one table.
        this.userFields = scope.queryList(new ObjectDef[]{
            ObjectDefs.userName, ObjectDefs.userAccess, ObjectDefs.userPassword});

        // One CombinedTable built by CircuitRowsBuilder backs the user table, the apply and
        // password actions, and the row-count check.
        final CombinedTable rows = new CombinedTable(new CircuitRowsBuilder(this));
        {
            // hasRows is recomputed each time the rows publish, and it feeds the password button's
            // error text.
            final ValueSource2 hasRows = new FunctionPublisher(new ConnectionCountCheck(this, rows), rows);

            this.table = new Callback(null, rows, true, 0);
            // The only-admin column is marked as restricted on the table.
            this.table.setRestrictedColumn(onlyAdminFlag);

            // The first column shows the disabled flag at a narrow width of 5.
            this.table.addColumn(new EditableTableCell("", disabledFlag, false).withWidth(5, false));
            this.table.addColumn(new EditableTableCell("Username", ObjectDefs.userName,
                false, new RefreshAction(this), false));
            this.table.addColumn(new RenderedColumn2(LocalizedText.readOnly.join(), readOnlyFlag, true));
            this.table.addColumn(new RenderedColumn2(ConfigText.engineer.join(), engineerFlag, true));
            this.table.addColumn(new RenderedColumn2(ConfigText.admin.join(), adminFlag, true));
            this.table.addColumn(new RenderedColumn2(ConfigText.crypto.join(), cryptoFlag, true));

            final ActionCell2 permissionsCell =
                new ActionCell2(LocalizedText.permissions.join(), enabledFlag);

            final ActionCell2 passwordCell =
                new ActionCell2(LocalizedText.password.join(), visibleFlag);

            this.table.addColumn(permissionsCell);
            this.table.addColumn(passwordCell);

            // The permission and password cells each get a handler that holds the shared rows.
            permissionsCell.addHandler(new DeviceEventListener(this, rows));
            passwordCell.addHandler(new PollingEventListener(this, rows));

            this.table.setRowFilter(new SettingsVisibilityFilter(this));
            this.table.setEditFilter(new AccessFilter(this));

            // Pressing apply sends through SelectionActionListener. The submitter binds the same
            // rows to the button and controls its enabled state through EnableStateListener.
            this.applyButton.addActionListener(new SelectionActionListener(this, rows));
            this.submitter.bind(rows, this.applyButton, new EnableStateListener(this, rows));

            //applies to the passwordField
            {
                final ValueSource2 contextRow = this.table.getSelectionSource();

                // The error text depends on both the selected row and whether any rows exist, so
                // it changes when either of them changes.
                final ValueSource2 possibleErrorText =
                    new FunctionPublisher(new ValidityCheck(this, contextRow, hasRows), contextRow, hasRows);
                this.passwordField.bindCommandWithDefault(new SelectionUpdater(this, rows, contextRow),
                    possibleErrorText);
            }

        }

        // The widths match the digit counts of the upper bounds: 255 has three digits, 2880 has
        // four and 60 has two.
        this.sampleField.setPreferredWidth(3);
        this.thresholdField.setPreferredWidth(3);
        this.lifetimeField.setPreferredWidth(4);
        this.pollField.setPreferredWidth(2);

        // Users who cannot modify users never see the apply and password buttons. The apply button
        // also starts disabled until the submitter enables it.
        this.applyButton.setVisible(UserInfo.get().canModifyUsers());
        this.passwordField.getComponent().setVisible(UserInfo.get().canModifyUsers());
        this.applyButton.setEnabled(false);

        final JPanel verticalComponents = PanelFactory.createBorderPanel();

        // When the view toggle is available, the security box and the toggle are stacked at the
        // top for every user; otherwise the security box appears only for users who may modify
        // users.
        if (ViewModeToggle.isAvailable()) {
            verticalComponents.add(PanelFactory.createVerticalPanel(
                new JComponent[] { this.westPanel, this.viewToggle.getComponent() }),
                BorderLayout.NORTH);
        }
        else {
            if (UserInfo.get().canModifyUsers()) {
                verticalComponents.add(this.westPanel, BorderLayout.NORTH);
            }
        }
        verticalComponents.add(this.summaryPanel, BorderLayout.CENTER);
        // The three summary labels fill rows 0 to 2 of the first column, with a larger bottom
        // inset on the last one to space it from the table below.
        this.summaryPanel.add(this.versionLabel,
            GridConstraints.constraints(0, 0, 1, 1, 0.0D,
                0.0D, 18, 17, new Insets(6, 3, 6, 0)));

        this.summaryPanel.add(this.buildLabel,
            GridConstraints.constraints(0, 1, 1, 1, 0.0D,
                0.0D, 18, 17, new Insets(0, 3, 6, 0)));

        this.summaryPanel.add(this.dateLabel,
            GridConstraints.constraints(0, 2, 1, 1, 0.0D,
                0.0D, 18, 17, new Insets(0, 3, 12, 0)));

        final JPanel snmpUserTable;
        // An embedded client shows the table on a plain centred panel; otherwise it gets a titled
        // border with the users tab text.
        if (UserInfo.get().isEmbedded()) {
            snmpUserTable = PanelFactory.createOpaqueCenterPanel(this.table.getComponent());
        }
        else {
            final JComponent tableComponent = this.table.getComponent();
            snmpUserTable = PanelFactory.createBorderPanel();
            snmpUserTable.setBorder(PortalLookAndFeel.createTitledBorder(ConfigText.usersTab.join()));
            snmpUserTable.add(tableComponent);
        }

        // The apply button goes in the left column and the password button in the right, under the
        // table.
        snmpUserTable.add(
            PanelFactory.createTwoColumnPanel(new JComponent[]{this.applyButton},
            new JComponent[]{this.passwordField.getComponent()}), BorderLayout.SOUTH);

        // Only an embedded client with SNMP support puts the users table and the details form in
        // tabs; any other client adds the table directly in row 4 and never shows the details
        // form.
        if (UserInfo.get().isEmbedded() &&
            UserInfo.get().hasSnmpSupport()) {
            this.tabbedPane.addTab(ConfigText.usersTab.join(), snmpUserTable);
            this.tabbedPane.addTab(ConfigText.detailsTab.join(), this.detailsPanel);
            this.summaryPanel.add(this.tabbedPane, new GridConstraints(0, 4, (byte)0)
                .fill().build());
        }
        else {
            this.summaryPanel.add(snmpUserTable,new GridConstraints(0, 4, (byte)0)
                .fill().build());
        }

        // The security inputs take rows 0 to 4 in this order: the checkbox, sample count,
        // threshold, poll interval with its unit and lifetime with its unit.
        final JPanel inputFields = PanelFactory.createGridBagPanel();

        PanelFactory.addLabeledRow(inputFields,
            this.nameField.getLabel(),
            this.nameField.getComponent(), 0);

        PanelFactory.addLabeledRow(inputFields,
            this.sampleField.getLabel(),
            this.sampleField.getComponent(), 1);

        PanelFactory.addLabeledRow(inputFields,
            this.thresholdField.getLabel(),
            this.thresholdField.getComponent(), 2);

        PanelFactory.addLabeledRow(inputFields,
            this.pollField.getLabel(),
            PanelFactory.createEastWestPanel(
            this.pollField.getComponent(), new JLabel(LocalizedText.pollUnit.join())), 3);

        PanelFactory.addLabeledRow(inputFields,
            this.lifetimeField.getLabel(),
            PanelFactory.createEastWestPanel(
            this.lifetimeField.getComponent(), new JLabel(ConfigText.lifetimeUnit.join())), 4);

        this.westPanel
            .add(PanelFactory.createNorthPanel(inputFields), BorderLayout.WEST);

        this.contentPanel.add(verticalComponents);

        // The selection is restored only after the tabs have been added, so a saved tab can be
        // found.
        this.tabbedPane.restoreSelection();
    }

    private ActionCell2 createPasswordRow(final Tables.SnmpUser user,
            final PublishedRowNode passwordField, PasswordKind kind, StringComposer title) {
        // The cell's text is the joined title, and its column is the passkey column it was given.
        ActionCell2 row = new ActionCell2(title.join(), passwordField);
        row.addHandler(new UserChangeListener(this, user, kind, passwordField));
        return row;
    }

    public final JPanel getPanel() {
        return this.contentPanel;
    }

    // sends the new password of the given user row, only while connected
    static void changePassword(final SnmpUserPanel panel, final char[] password, final UserRowKey rowKey) {
        // The batch holds one MODIFY change to the password column for the given row, with the
        // characters turned into a String. It is sent as a WRITE, and PasswordChangeHandler gets
        // the reply. When the client is not connected nothing is sent.
        if (UserInfo.get().isConnected()) {
            final Transaction batch = new Transaction();
            final ValueChange change = new ValueChange(ChangeKind.MODIFY, ObjectDefs.userPassword, rowKey);
            change.setValue(new String(password));
            batch.add(change);
            final TerminalConnection channel = ServiceLocator.getInstance().getRequestChannel();
            channel.send(new PasswordChangeHandler(panel), null, batch, RequestOptions.of(RequestKind.WRITE));
        }
    }

    // true when the row belongs to the logged-in user and that account is protected
    static boolean isCurrentUser(final SnmpUserPanel panel, final RowMap row) {
        // Both conditions must hold; a row without a name never matches, otherwise the name is
        // compared exactly and must be a String.
        if (UserInfo.get().protectsOwnAccount()
            && row.get(ObjectDefs.userName) != null
            && ((String) row.get(ObjectDefs.userName)).equals(UserInfo.get().getUserName())) {
            return true;
        }
        return false;
    }

    // a fresh row for a new user: the index after the last row and no name yet
    static RowMap newUserRow(final SnmpUserPanel panel, final CombinedTable rows) {
        // With three rows, indices 0 to 2, the new row gets index 3 and an empty user name.
        return new RowMap(indexFlag, ValueHolder3.boxInt(rows.getRowCount())).set(ObjectDefs.userName, "");
    }

    static List getUserNames(final SnmpUserPanel panel, final CombinedTable rows) {
        // The list has one entry per row in row order, including null for a row that has no name.
        final List names = new ArrayList();
        for (int i = 0; i < rows.getRowCount(); i++) {
            names.add(rows.getValue(i, ObjectDefs.userName));
        }
        return names;
    }

    private final PersistentTabPane tabbedPane;
    private final JPanel contentPanel;

    private final Controller formGrid;
    private JPanel summaryPanel;
    private JPanel westPanel;
    private JLabel dateLabel;
    private JLabel buildLabel;
    private JLabel versionLabel;
    private final CheckBoxField nameField;
    private final SpinnerFieldWidget sampleField;
    private final ViewModeToggle viewToggle;
    private final SpinnerFieldWidget thresholdField;
    private final SpinnerFieldWidget lifetimeField;
    private final SpinnerFieldWidget pollField;
    private final Callback table;

    final JButton applyButton;
    private ActionButton passwordField;

    final ShowingBinder submitter;

    private final JPanel detailsPanel;

    public static final Column disabledFlag = new NamedColumn(false);
    protected static final Column readOnlyFlag = new NamedColumn("read only", false);
    protected static final Column onlyAdminFlag = new NamedColumn("only admin", false);
    protected static final Column engineerFlag = new NamedColumn("engineer", false);
    protected static final Column adminFlag = new NamedColumn("admin", false);
    protected static final Column cryptoFlag = new NamedColumn("cypto", false);
    protected static final Column indexFlag = new NamedColumn("index", false);
    public static final Column
        enabledFlag = new NamedColumn(true),
        visibleFlag = new NamedColumn(true);

    Table userFields;
    ValueSource2 authModel;

    /**
     * This object is shared by the tab panes of every SnmpUserPanel instance.
     */
    private static final Object lock = new Object();
}
