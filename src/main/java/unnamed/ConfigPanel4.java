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
      // the main panel is only shown while this source allows it
      ValueSource2 availability = scope.lookup(MibDefinitions.visibilityObject, Constants.DEFAULT_KEY);
      // VisibilityToggle gets both the panel and the source, so it can react to the source's
      // changes.
      this.binder.bind(availability, this.mainPanel, new VisibilityToggle(this, availability));
      DottedValue index = new DottedValue(0);
      // Requests the setting object at index 0 in the terminal context.
      ResourceRequest request = ResourceRequest.ofContextPersistent(framework, MibDefinitions.settingObject, index, 800);
      // The publisher registered for this request is cast to DataView, so any other publisher type
      // fails here with a ClassCastException.
      RadioPublishedScalar dataView = (RadioPublishedScalar)this.context.getManager().resolveQuery(request);
      String optionLabel = Messages.optionLabel.format(new String[0]);
      // The editor offers a single choice, the default option text held in title.
      this.combo = new ChoiceEditor(new String[]{this.title}, optionLabel, true);
      // OptionValue links the data view, the title choice and the editor's initial value, and
      // becomes the editor's model.
      OptionValue option = new OptionValue(dataView, this.title, this.combo.getInitialValue());
      this.combo.setModel(option);
      // Every construction sets the mnemonic again on the shared static label.
      mnemonicLabel.setDisplayedMnemonic('r');
      String description = Messages.descriptionPrefix.format(new String[0]) + LocalizedText.unsecuredPorts.format(new String[0]) + LocalizedText.featureCriticalTroubleshooting.format(new String[0]);
      WrappedTextPanel textPanel = new WrappedTextPanel(description, Icons.NOTICE.getIcon());
      JPanel form;
      // Row 0 of the grid holds the field label and the choice editor.
      PanelFactory.addLabeledRow(form = PanelFactory.createGridBagPanel(), new JLabel(Messages.fieldLabel.format(new String[0])), this.combo.getComponent(), 0);
      GridConstraints constraints;
      // A spacer fills position (0, 1), below the labelled row.
      form.add(new SpacerPanel(), (constraints = new GridConstraints(2, 1, (byte)0)).position(0, 1).fill().build());
      // The form sits at the top of the content panel, with the notice text in the centre below
      // it.
      this.contentPanel.add(PanelFactory.createNorthPanel(textPanel), "Center");
      this.contentPanel.add(form, "North");
      // The title label sits at the top, pushed west; the content panel takes the remaining space.
      this.mainPanel.add(PanelFactory.createWestPanel(this.titleLabel), "North");
      this.mainPanel.add(this.contentPanel, "Center");
   }

   public final JPanel getPanel() {
      return this.mainPanel;
   }
}
