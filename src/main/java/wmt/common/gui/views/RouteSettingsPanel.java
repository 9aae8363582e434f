/*
 * Builds a two-column form of five labelled rows for system-detail values, judged by the MIB
 * definitions and label texts each field receives: terminal name, site name, terminal type,
 * contact details and site grid information. The constructor sets mnemonics and limit tooltips and
 * lays out the rows. It then looks up each value in the root scope and binds it. The terminal-type
 * row has no definition and shows a FunctionPublisher driven by StatusQuery instead.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabeledField2;
import portal.ui.widgets.LabeledTextField;

import unnamed.LocalizedText;
import unnamed.FormLayout;
import unnamed.ObjectBinding;
import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.Messages;
import unnamed.MnemonicManager;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.MibDefinitions;

public final class RouteSettingsPanel implements PanelProvider {
  /**
   * Column 0 holds each row's content and column 1 its editor, with a filler in row 5.
   */
  private JPanel panel = new JPanel(new FormLayout());
  private final LabeledField2 ipField = new LabeledField2(MibDefinitions.sysDetailsInfoRadioName, LocalizedText.terminalNameColon);
  private final LabeledField2 subnetField = new LabeledField2(MibDefinitions.sysDetailsInfoSiteName, LocalizedText.siteNameColon);
  private final LabeledField2 noneField = new LabeledField2(null, LocalizedText.terminalTypeColon);
  private final LabeledTextField ripField = new LabeledTextField(MibDefinitions.sysDetailsInfoContactDetails, Messages.contactDetailsColon.join(new String[0]));
  private final LabeledField2 mtuField = new LabeledField2(MibDefinitions.sysDetailsInfoSiteGridInformation,
      LocalizedText.siteGridInformationColon);
  private JPanel extraPanel;

  public RouteSettingsPanel(Scope scope) {
    extraPanel = new JPanel();
    RouteSettingsPanel container = this;
    MnemonicManager layout = new MnemonicManager();
    layout.bindLabel(ipField.getLabel(), 'N');
    layout.bindLabel(subnetField.getLabel(), 'S');
    layout.bindLabel(ripField.getLabel(), 'O');
    layout.bindLabel(mtuField.getLabel(), 'G');

    // Tooltip text is the prefix, a space, the limit, then the suffix; a limit of 64 puts 64
    // between them. The contact-details row takes its limit straight from its MIB definition.
    ipField.setToolTip(Messages.limitTooltipPrefix.join(new String[0]) + " " + ipField.getLimit() + Messages.limitTooltipSuffix.join(new String[0]));
    subnetField.setToolTip(Messages.limitTooltipPrefix.join(new String[0]) + " " + subnetField.getLimit() + Messages.limitTooltipSuffix.join(new String[0]));
    ripField.setToolTip(Messages.limitTooltipPrefix.join(new String[0]) + " " + MibDefinitions.sysDetailsInfoContactDetails.getLimit() + Messages.limitTooltipSuffix.join(new String[0]));
    mtuField.setToolTip(Messages.limitTooltipPrefix.join(new String[0]) + " " + mtuField.getLimit() + Messages.limitTooltipSuffix.join(new String[0]));

    noneField.reset(false);
    ripField.setScrollSize(57, 125);

    addWidgetRow(ipField, 0);
    addWidgetRow(subnetField, 1);
    addWidgetRow(noneField, 2);
    addWidgetRow(ripField, 3);
    addWidgetRow(mtuField, 4);
    // Filler in column 1, row 5 that grows both ways, keeping the five rows packed at the top.
    panel.add(extraPanel, (new GridConstraints(1, 5, (byte) 0)).growBoth().build());

    // Values are looked up in the root scope, not the scope passed in, taking the first match for
    // each definition.
    Scope rootScope = scope.rootScope();
    container = this;
    ValueSource2 ripName = rootScope.queryFirst(MibDefinitions.sysDetailsInfoRadioName);
    ValueSource2 productName = rootScope.queryFirst(MibDefinitions.sysDetailsInfoSiteName);
    ValueSource2 ripInterface = rootScope.queryFirst(MibDefinitions.sysDetailsInfoContactDetails);
    ValueSource2 firmware = rootScope.queryFirst(MibDefinitions.sysDetailsInfoSiteGridInformation);

    // One ObjectBinding over the root scope feeds StatusQuery and is also passed as the
    // publisher's second argument.
    ObjectBinding scope2 = new ObjectBinding(rootScope);
    container.ipField.bind(ripName);
    container.subnetField.bind(productName);
    container.noneField.bind(new FunctionPublisher(new StatusQuery(container, scope2), scope2));
    container.ripField.bind(ripInterface);
    container.mtuField.bind(firmware);
  }

  /**
   * Adds one row: content in column 0, and the editor in column 1 stretched horizontally, both
   * with 6-pixel bottom and right insets.
   */
  private void addWidgetRow(ComponentHolder widget, int row) {
    panel.add(widget.getContent(), (new GridConstraints(0, row, (byte) 0)).insets(0, 0, 6, 6).build());
    panel.add(widget.getEditor(), (new GridConstraints(1, row, (byte) 0)).growHorizontal().insets(0, 0, 6, 6).build());
  }

  public final JPanel getPanel() {
    return panel;
  }
}
