/*
 * Builds a Swing settings form whose controls are bound to published device values rather than
 * read once. A license publisher and the radiusEnabled value combine into sumValue, which gates
 * the retry spinners, the cache check box and the server table. sumValue combined with
 * cacheEnabled gives combinedValue, which gates the cache timeout spinner and, together with the
 * supplied context value, the purge button. All binding and layout happen in the constructor, and
 * getPanel only hands back the finished outer panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class SettingsPanel11 implements PanelProvider {

  /**
   * Root of the component tree: formPanel sits inside it, and tablePanel and the server grid sit
   * inside formPanel.
   */
  private final JPanel outerPanel = new JPanel(new FormLayout());
  private JPanel formPanel = new JPanel(new FormLayout());
  private JLabel nameLabel = new JLabel(Messages.nameLabelText.join(new String[0]));
  private JLabel hintLabel = new JLabel(Messages.hintLabelText.join(new String[0]));
  portal.ui.widgets.CheckBoxField amountField;
  private portal.ui.widgets.SpinnerFieldWidget upSpinner;
  private portal.ui.widgets.SpinnerFieldWidget downSpinner;
  private portal.ui.widgets.CheckBoxField nameField;
  private portal.ui.widgets.SpinnerWidget checkBox;
  private portal.ui.widgets.ButtonField filterField;
  private wmt.common.gui.views.ManagedPanel tablePanel = new wmt.common.gui.views.ManagedPanel(new FormLayout());
  private Callback gridView;
  /**
   * License publisher; it is one of the two inputs to sumValue and to the amount check box's
   * options.
   */
  portal.publishers.ValueSource2 sourceValue;
  /**
   * Receives the license and enabled values together with outerPanel and a ForegroundColorUpdater.
   */
  portal.ui.widgets.ShowingBinder group1 = new portal.ui.widgets.ShowingBinder();
  private portal.ui.widgets.ShowingBinder group2 = new portal.ui.widgets.ShowingBinder();
  private portal.ui.widgets.ShowingBinder group3 = new portal.ui.widgets.ShowingBinder();
  private JLabel countLabel = new JLabel(Messages.countLabelText.join(new String[0]));
  private JLabel timeLabel = new JLabel("HH:MM");
  /**
   * Only used to gate the purge button, together with combinedValue.
   */
  private final portal.publishers.ValueSource2 context;

  public SettingsPanel11(Scope scope, portal.publishers.ValueSource2 context) {
    this.context = context;
    Scope scope1 = scope;
    SettingsPanel11 self = this;
    self.sourceValue =
        new PublisherBuilder(scope1).publisherFor(syviza.definition.FeatureLicense.RADIUS);
    portal.publishers.ValueSource2 dataValue =
        scope1.queryFirst(syviza.definition.MibDefinitions.radiusEnabled);
    self.amountField =
        new portal.ui.widgets.CheckBoxField(
            Messages.amountFieldTitle.join(new String[0]),
            Messages.amountFieldDescription.join(new String[0]));
    // The check box writes radiusEnabled, and its options list holds that same value and the
    // license publisher.
    self.amountField.bindWithOptions(dataValue, ConditionHelper.listOf(dataValue, self.sourceValue));
    // Read before any binding, so ForegroundColorUpdater gets the check box's starting colour.
    Color foreground = self.amountField.getCheckBox().getForeground();
    // Gate for everything that needs both radiusEnabled and the license.
    portal.publishers.ValueSource2 sumValue = LogicalAnd.and(dataValue, self.sourceValue);
    portal.publishers.ValueSource2 detailValue =
        scope1.queryFirst(syviza.definition.MibDefinitions.cacheEnabled);
    // Gate for the cache controls, adding cacheEnabled on top of sumValue.
    portal.publishers.ValueSource2 combinedValue = LogicalAnd.and(sumValue, detailValue);
    self.group1.bindAll(
        new portal.publishers.Observable[] {self.sourceValue, dataValue},
        self.outerPanel,
        new ForegroundColorUpdater(self, foreground, dataValue));
    self.upSpinner =
        new portal.ui.widgets.SpinnerFieldWidget(
            LocalizedText.retryCount,
            CharacterCache.valueOf('r'),
            0);
    self.upSpinner.setPreferredWidth(4);
    // Takes the constants 1, 2 and 1 as its range arguments, writes retryCount and is enabled
    // through sumValue.
    self.upSpinner.bindWithRange(
        new portal.publishers.ConstantValue(1),
        new portal.publishers.ConstantValue(2),
        new portal.publishers.ConstantValue(1),
        scope1.queryFirst(syviza.definition.MibDefinitions.retryCount),
        sumValue,
        portal.publishers.ConstantValue.DEFAULT);
    self.downSpinner =
        new portal.ui.widgets.SpinnerFieldWidget(
            LocalizedText.retryInterval,
            CharacterCache.valueOf('i'),
            0);
    self.downSpinner.setPreferredWidth(4);
    // Same pattern as the retry count spinner, but with 5 instead of 2 as the second range
    // argument, writing retryInterval.
    self.downSpinner.bindWithRange(
        new portal.publishers.ConstantValue(1),
        new portal.publishers.ConstantValue(5),
        new portal.publishers.ConstantValue(1),
        scope1.queryFirst(syviza.definition.MibDefinitions.retryInterval),
        sumValue,
        portal.publishers.ConstantValue.DEFAULT);
    portal.publishers.ValueSource2 dataValue5 =
        scope1.queryFirst(syviza.definition.MibDefinitions.cacheTimeout);
    portal.publishers.PredicateValue predicateValue =
        scope1.queryPredicate(syviza.definition.MibDefinitions.cachePurge);
    // Gets an empty title and description because nameLabel, tied to it below, is the visible
    // caption and carries the 'n' mnemonic.
    self.nameField =
        new portal.ui.widgets.CheckBoxField(
            "",
            "");
    self.checkBox = new portal.ui.widgets.SpinnerWidget();
    self.filterField =
        new portal.ui.widgets.ButtonField(
            LocalizedText.purgeCache.join(new String[0]),
            LocalizedText.pressButtonPurgeRadiusCache.join(new String[0]));
    // The cache check box can change only while RADIUS is both enabled and licensed.
    self.nameField.bindWithOptions(detailValue, sumValue);
    self.nameLabel.setLabelFor(self.nameField.getCheckBox());
    self.nameLabel.setDisplayedMnemonic('n');
    // The timeout spinner writes cacheTimeout and needs combinedValue, so turning the cache off
    // also disables it.
    self.checkBox.bind(dataValue5, combinedValue);
    // The button drives the cachePurge predicate and needs the context value as well as
    // combinedValue.
    self.filterField.bindSource(predicateValue, LogicalAnd.and(self.context, combinedValue));
    // One row per server, with the four definitions in the same order as the columns added below.
    portal.publishers.TableView tableView =
        scope1.queryList(new syviza.definition.ObjectDef[] {
          syviza.definition.MibDefinitions.serverName,
          syviza.definition.MibDefinitions.serverAddress,
          syviza.definition.MibDefinitions.serverPort,
          syviza.definition.MibDefinitions.sharedSecret
        });
    self.gridView =
        new Callback(
            tableView,
            CacheOptions.withName(LocalizedText.serverConfiguration.join(new String[0])));
    self.gridView.addColumn(new RenderedColumn2(
        Messages.serverNameColumn.join(new String[0]),
        syviza.definition.MibDefinitions.serverName));
    self.gridView.addColumn(new TableColumnSupport(
        Messages.serverAddressColumn.join(new String[0]),
        syviza.definition.MibDefinitions.serverAddress,
        true,
        ValueMatcher.ALL));
    // Port edits are limited to 1024 through 65535, and the column is 80 pixels wide.
    self.gridView.addColumn((new DecimalColumnEditor(
        Messages.serverPortColumn.join(new String[0]),
        syviza.definition.MibDefinitions.serverPort,
        1024,
        65535)).withWidth(80, false));
    self.gridView.addColumn(new SecretColumn(
        LocalizedText.sharedSecret.join(new String[0]),
        syviza.definition.MibDefinitions.sharedSecret,
        true));
    // group2 ties the count label, the cache caption and the server grid to sumValue, and group3
    // ties the hint and time labels to combinedValue.
    self.group2.bindChildren(sumValue, self.countLabel, self.nameLabel, self.gridView.getComponent());
    self.group3.bindChildren(combinedValue, self.hintLabel, self.timeLabel);
    // tablePanel has nameLabel and nameField in row 0, then hint, timeout spinner, time label and
    // purge button in row 1. A growing spacer at column 3, row 2 takes the spare room.
    tablePanel.add(
        this.nameLabel,
        (new wmt.common.gui.utilities.GridConstraints(
            0,
            0,
            (byte) 0))
            .insets(6, 0, 0, 6)
            .build());
    this.tablePanel.add(
        this.nameField.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            1,
            0,
            (byte) 0))
            .insets(6, 0, 0, 6)
            .build());
    this.tablePanel.add(
        this.hintLabel,
        (new wmt.common.gui.utilities.GridConstraints(
            0,
            1,
            (byte) 0))
            .insets(6, 0, 0, 6)
            .build());
    this.tablePanel.add(
        this.checkBox.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            1,
            1,
            (byte) 0))
            .insets(6, 6, 0, 3)
            .build());
    this.tablePanel.add(
        this.timeLabel,
        (new wmt.common.gui.utilities.GridConstraints(
            2,
            1,
            (byte) 0))
            .insets(6, 0, 0, 6)
            .build());
    this.tablePanel.add(
        this.filterField.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            3,
            1,
            (byte) 0))
            .noResize()
            .insets(6, 6, 0, 6)
            .build());
    this.tablePanel.add(
        new SpacerPanel(),
        (new wmt.common.gui.utilities.GridConstraints(
            3,
            2,
            (byte) 0))
            .grow()
            .build());
    // formPanel goes at cell (0,0) of outerPanel, indented 12 pixels on the left.
    this.outerPanel.add(
        this.formPanel,
        wmt.common.gui.utilities.GridConstraints.create(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 0, 0)));
    // formPanel rows: 0 is the amount check box, 1 the retry count, 2 the retry interval with
    // countLabel, 3 tablePanel across three columns, and 4 the server grid across three columns.
    this.formPanel.add(
        this.amountField.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            0,
            0,
            (byte) 0))
            .insets(6, 0, 3, 6)
            .build());
    this.formPanel.add(
        this.upSpinner.getLabel(),
        (new wmt.common.gui.utilities.GridConstraints(
            0,
            1,
            (byte) 0))
            .insets(6, 3, 0, 6)
            .build());
    this.formPanel.add(
        this.upSpinner.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            1,
            1,
            (byte) 0))
            .insets(6, 0, 0, 0)
            .build());
    this.formPanel.add(
        this.downSpinner.getLabel(),
        (new wmt.common.gui.utilities.GridConstraints(
            0,
            2,
            (byte) 0))
            .insets(6, 3, 0, 6)
            .build());
    this.formPanel.add(
        this.downSpinner.getComponent(),
        (new wmt.common.gui.utilities.GridConstraints(
            1,
            2,
            (byte) 0))
            .insets(6, 0, 6, 0)
            .build());
    this.formPanel.add(
        this.countLabel,
        (new wmt.common.gui.utilities.GridConstraints(
            2,
            2,
            (byte) 0))
            .insets(6, 6, 6, 0)
            .build());
    this.formPanel.add(
        this.tablePanel,
        wmt.common.gui.utilities.GridConstraints.create(0, 3, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 3, 0, 0)));
    // A growing spacer at column 2, row 0 takes the spare width beside the amount check box.
    this.formPanel.add(
        new SpacerPanel(),
        (new wmt.common.gui.utilities.GridConstraints(
            2,
            0,
            (byte) 0))
            .grow()
            .insets(0, 70, 0, 0)
            .build());
    this.formPanel.add(
        this.gridView.getComponent(),
        wmt.common.gui.utilities.GridConstraints.create(0, 4, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 3, 0, 0)));
    // The growing spacer at (1,1) soaks up extra space in outerPanel, away from formPanel.
    this.outerPanel.add(
        new SpacerPanel(),
        (new wmt.common.gui.utilities.GridConstraints(
            1,
            1,
            (byte) 0))
            .grow()
            .build());
  }

  /**
   * Returns the same panel on every call; nothing is rebuilt here.
   */
  @Override
  public final JPanel getPanel() {
    return this.outerPanel;
  }
}
