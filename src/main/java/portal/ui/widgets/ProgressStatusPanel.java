/*
 * Builds a titled progress bar with a side label and wires it to publisher sources. bindSummary
 * and bindLinks each derive a numerator, denominator, caption and side label from their inputs and
 * hand them to update. update binds the side label and registers a ProgressUpdater2, which draws
 * the bar while all three bar sources have values and resets it otherwise. The constructor calls
 * reset, so an unbound panel shows an empty bar captioned "- / -" with its title disabled.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;

import unnamed.IsZeroFunction;
import unnamed.LocalizedText;
import unnamed.LogicalAnd;
import unnamed.Messages;
import unnamed.StringComposer;
import unnamed.SumFunction;
import unnamed.TreeDialog;

public final class ProgressStatusPanel implements ComponentProvider {

   // the panel containing the progress bar and related components
   final JPanel panel; 

   // the panel containing the progress bar
   private final JPanel progressPanel;

   // the label for the progress bar.
   final JLabel label;

   // the component on the right side of the progress bar
   private final LabelWidget sideComponent;

   // the progress bar.
   final JProgressBar progressBar;

   // binds the progress values to the panel
   private final ShowingBinder updater;

   public ProgressStatusPanel(final StringComposer labelTitle) {
      panel = new JPanel(new BorderLayout(6, 6));

      progressPanel = new JPanel(new BorderLayout(6, 6));
      label = new JLabel();
      sideComponent = new LabelWidget();
      progressBar = new JProgressBar();
      updater = new ShowingBinder();

      panel.add(label, BorderLayout.WEST);
      panel.add(progressPanel, BorderLayout.CENTER);
      progressPanel.add(progressBar, BorderLayout.CENTER);

      label.setText(labelTitle.join());
      progressPanel.add(sideComponent.getComponent(), BorderLayout.EAST);

      progressBar.setStringPainted(true);
      // Without this, the painted string would show the bar's own default percentage text instead
      // of "- / -".
      reset();
   }

   public final void bindSummary(
      final ValueSource2 ethernetLinkCount, 
      final ValueSource2 onEthernetLinkCount,
      final ValueSource2 tdmLinkCount, 
      final ValueSource2 onTdmLinkCount, 
      final ValueSource2 redundantLinkCount) {
      // Both totals come from combine, so the redundant link count feeds each of them. The
      // numerator is built from the ethernet counts and the denominator from the tdm counts.
      final ValueSource2 totalCurrent = combine(ethernetLinkCount, onEthernetLinkCount, redundantLinkCount);
      final ValueSource2 totalMaximum = combine(tdmLinkCount, onTdmLinkCount, redundantLinkCount);

      final ValueSource2 eth = LocalizedText.xOfXFormat.combine(ethernetLinkCount, tdmLinkCount);
      final ValueSource2 e1 = LocalizedText.e1Format.combine(ethernetLinkCount, onEthernetLinkCount, tdmLinkCount, onTdmLinkCount);

      // True only when both the on-ethernet and the on-tdm counts are zero. The switch below uses
      // it to choose between the eth text and the e1 text.
      final ValueSource2 bitmask = new FunctionPublisher(
         new LogicalAnd(), 
         new FunctionPublisher(new IsZeroFunction(),
         onEthernetLinkCount) ,
         new FunctionPublisher(new IsZeroFunction(), 
         onTdmLinkCount));

      final ValueSource2 final1 = new SwitchPublisher(bitmask, eth, e1);

      update(totalCurrent, totalMaximum, Messages.progressFormat.combine(totalCurrent, totalMaximum), final1);
   }

   /**
    * Sums two EthernetValueFunction results: the second source combined with a constant whose byte
    * is 0, and the first source combined with the third.
    */
   private static ValueSource2 combine( 
      final ValueSource2 ethernetLinks, 
      final ValueSource2 onEthernetLinks,
      final ValueSource2 tdmLinks) {
      final ValueSource2 redundantConverted = EthernetValueFunction.combine(onEthernetLinks, 
         new ConstantValue(wmt.common.framework.FrameworkConstants.defaultValue, (byte) 0));
      final ValueSource2 tdm = EthernetValueFunction.combine(ethernetLinks, tdmLinks);
      return new FunctionPublisher(new SumFunction(), redundantConverted, tdm);
   }

   public final void bindLinks(
      final ValueSource2 ethernetLicenseEnabled, 
      final ValueSource2 tdmLicenseEnabled, 
      final ValueSource2 actualUnitMode, 
      final ValueSource2 unitConfig) {
      final ValueSource2 unitName = new FunctionPublisher(
         new UnitNameResolver(this, unitConfig), unitConfig);
      final ValueSource2 ethernetEnabled = EthernetValueFunction.combine(ethernetLicenseEnabled, actualUnitMode);
      final ValueSource2 tdmEnabled = EthernetValueFunction.combine(tdmLicenseEnabled, actualUnitMode);
      final ValueSource2 normalPortLabel = Messages.progressFormat.combine(ethernetEnabled, tdmEnabled);
      final ValueSource2 modeLabel = LocalizedText.xOfXFormat.combine(ethernetLicenseEnabled, tdmLicenseEnabled);
      final ValueSource2 unitModeLabel = LocalizedText.slashXFormat.combine(
         ethernetLicenseEnabled, tdmLicenseEnabled, unitName);
      final ValueSource2 portWatcherEnablement = LocalizedText.slashFormat.combine(ethernetLicenseEnabled, tdmLicenseEnabled);
      // The resolver reads unitConfig and its three label sources directly. The list after it
      // gives FunctionPublisher its inputs.
      final ValueSource2 portWatcherLabel = new FunctionPublisher(
         new ModeLabelResolver(this, unitConfig, normalPortLabel, unitModeLabel, portWatcherEnablement),
         unitConfig, normalPortLabel, unitModeLabel, modeLabel, portWatcherEnablement);
      final ValueSource2 sideComponentLabel = new FunctionPublisher(
         new PortLabelResolver(this, unitConfig, modeLabel), 
         unitConfig, normalPortLabel, unitModeLabel, modeLabel, portWatcherEnablement);

      // The ethernet and tdm enabled values become the bar's numerator and denominator.
      update(ethernetEnabled, tdmEnabled, portWatcherLabel, sideComponentLabel);
   }

   public final void update(
      final ValueSource2 numerator, 
      final ValueSource2 denominator, 
      final ValueSource2 caption, 
      final ValueSource2 sideLabel) {
      // The bar binding needs values in all three of numerator, denominator and caption. The side
      // label is bound on its own and does not affect the bar.
      sideComponent.bind(sideLabel);
      updater.bindAll(new Observable[]{numerator, denominator, caption},
         panel, new ProgressUpdater2(this, numerator, denominator, caption));
      TreeDialog.bind(progressBar, numerator, denominator, caption);
   }

   /**
    * Same as bindLinks: a circuit table's connected rows of its channel limit, at the synch rate,
    * beside the remote unit (as ConnectableTablePanel binds its details).
    */
   public final void bind(
      final ValueSource2 numerator, 
      final ValueSource2 denominator, 
      final ValueSource2 caption, 
      final ValueSource2 sideLabel) {
      // Arguments are forwarded by position. numerator becomes the ethernet licence source,
      // denominator the tdm licence source, caption the actual unit mode and sideLabel the unit
      // config.
      bindLinks(numerator, denominator, caption, sideLabel);
   }

   public final JComponent getComponent() {
      return panel;
   }

   // updates the progress bar to a default state.
   final void reset() {
      progressBar.setValue(0);
      // A maximum of 1 with value 0 draws an empty bar.
      progressBar.setMaximum(1);
      progressBar.setBackground(panel.getBackground());
      progressBar.setString("- / -");
      // The title stays disabled until ProgressUpdater2 finds values in all three bar sources.
      label.setEnabled(false);
   }
}
