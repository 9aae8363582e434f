/*
 * Builds a settings panel with three parts: a notice title, a form with one choice editor bound to
 * a persistent setting object, and a wrapped notice text. The whole main panel is shown or hidden
 * by a ShowingBinder that follows a separate visibility source. The static block sets context and
 * label values once, and every instance shares them.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.RadioPublishedScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ChoiceEditor;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.WrappedTextPanel;
import syviza.definition.MibDefinitions;

public final class ConfigPanel4 implements PanelProvider {
   private Scope context;
   private static ContextId framework;
   private final JPanel mainPanel;
   final JPanel contentPanel;
   private String title;
   private ChoiceEditor combo;
   private static JLabel mnemonicLabel;
   JLabel titleLabel;
   private final ShowingBinder binder;

   static {
      new ChannelOptions();
      framework = ContextId.terminal;
      // The mnemonic label is static, so all instances share one JLabel.
      mnemonicLabel = new JLabel(LocalizedText.timeoutHhMmColon.format(new String[0]));
   }

   public ConfigPanel4(Scope scope) {
      this.mainPanel = PanelFactory.createBorderPanel();
      this.contentPanel = PanelFactory.createBorderPanel();
      this.title = new String(Messages.defaultOption.format(new String[0]));
      this.titleLabel = new JLabel(LocalizedText.onlyAvailableStrongSecurity.format(new String[0]), Icons.NOTICE.getIcon(), SwingConstants.LEADING);
      this.binder = new ShowingBinder();
      this.context = scope;
      Scope currentScope = scope;
      ConfigPanel4 panel = this;
      // the main panel is only shown while this source allows it
      ValueSource2 availability = currentScope.lookup(MibDefinitions.visibilityObject, Constants.DEFAULT_KEY);
      // VisibilityToggle gets both the panel and the source, so it can react to the source's
      // changes.
      panel.binder.bind(availability, panel.mainPanel, new VisibilityToggle(panel, availability));
      ConfigPanel4 requestPanel = this;
      DottedValue index = new DottedValue(0);
      // Requests the setting object at index 0 in the terminal context.
      ResourceRequest request = ResourceRequest.ofContextPersistent(framework, MibDefinitions.settingObject, index, 800);
      // The publisher registered for this request is cast to DataView, so any other publisher type
      // fails here with a ClassCastException.
      RadioPublishedScalar dataView = (RadioPublishedScalar)requestPanel.context.getManager().resolveQuery(request);
      String optionLabel = Messages.optionLabel.format(new String[0]);
      // The editor offers a single choice, the default option text held in title.
      requestPanel.combo = new ChoiceEditor(new String[]{requestPanel.title}, optionLabel, true);
      // OptionValue links the data view, the title choice and the editor's initial value, and
      // becomes the editor's model.
      OptionValue option = new OptionValue(dataView, requestPanel.title, requestPanel.combo.getInitialValue());
      requestPanel.combo.setModel(option);
      ConfigPanel4 layoutPanel = this;
      ConfigPanel4 formPanel = this;
      // Every construction sets the mnemonic again on the shared static label.
      mnemonicLabel.setDisplayedMnemonic('r');
      String description = Messages.descriptionPrefix.format(new String[0]) + LocalizedText.unsecuredPorts.format(new String[0]) + LocalizedText.featureCriticalTroubleshooting.format(new String[0]);
      WrappedTextPanel textPanel = new WrappedTextPanel(description, Icons.NOTICE.getIcon());
      JPanel form;
      // Row 0 of the grid holds the field label and the choice editor.
      PanelFactory.addLabeledRow(form = PanelFactory.createGridBagPanel(), new JLabel(Messages.fieldLabel.format(new String[0])), formPanel.combo.getComponent(), 0);
      GridConstraints constraints;
      // A spacer fills position (0, 1), below the labelled row.
      form.add(new SpacerPanel(), (constraints = new GridConstraints(2, 1, (byte)0)).position(0, 1).fill().build());
      // The form sits at the top of the content panel, with the notice text in the centre below
      // it.
      formPanel.contentPanel.add(PanelFactory.createNorthPanel(textPanel), "Center");
      formPanel.contentPanel.add(form, "North");
      // The title label sits at the top, pushed west; the content panel takes the remaining space.
      layoutPanel.mainPanel.add(PanelFactory.createWestPanel(layoutPanel.titleLabel), "North");
      layoutPanel.mainPanel.add(layoutPanel.contentPanel, "Center");
   }

   public final JPanel getPanel() {
      return this.mainPanel;
   }
}
