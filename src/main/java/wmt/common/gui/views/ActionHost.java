/*
 * Builds and runs a modal confirmation dialog for restoring from a backup. The constructor stacks
 * an intro message, an optional version warning and an optional list of configuration changes,
 * followed by a button row. showDialog blocks until a button handler calls close, which records
 * the result. Both buttons share one listener, which ends in handleButtonSource.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import unnamed.ConfigDiff;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.SpacerPanel;

import wmt.common.framework.Version;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

public final class ActionHost {
   private final JDialog dialog;
   // okButton closes with false (no restore) and is labelled Cancel; cancelButton goes ahead (OK).
   final JButton okButton = new JButton(Messages.okText.join(new String[0]));
   final JButton cancelButton = new JButton(LocalizedText.ok.join(new String[0]));
   /**
    * Written by close before the dialog hides; showDialog reads it after the modal show returns.
    */
   private boolean confirmed = false;
   private final ActionListener buttonListener = new SourceActionListener(this);

   /**
    * Each message label takes the next free grid row, and row always points at the first unused
    * one.
    */
   public ActionHost(Dialog owner, Version currentVersion, Version backupVersion, ConfigDiff currentConfig, ConfigDiff backupConfig) {
      int row = 0;
      this.cancelButton.addActionListener(this.buttonListener);
      this.okButton.addActionListener(this.buttonListener);
      JPanel content;
      PortalLookAndFeel.styleComponent(content = new JPanel(new FormLayout()));
      JLabel introLabel = this.createMessageLabel(LocalizedText.restoringFromBackup.join(new String[0]), false);
      // For example, with no version warning and a config diff: intro in row 0, diff in row 1,
      // spacer in row 2 and buttons in row 3.
      row++;
      content.add(introLabel, (new GridConstraints(0, 0, (byte)0)).size(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
      boolean hasWarning = false;
      String versionMessage;
      // Picks at most one version message. An empty current version or an empty backup version
      // each gets its own mismatch text naming the other version. A backup newer than the current
      // version gets a range text. Equal or older non-empty versions give no message.
      if(currentVersion.equals(Version.EMPTY)) {
         versionMessage = (new StringBuffer()).append(Messages.mismatchPrefixA.join(new String[0])).append(" ").toString() + backupVersion + Messages.mismatchSuffix.join(new String[0]);
      } else if(backupVersion.equals(Version.EMPTY)) {
         versionMessage = (new StringBuffer()).append(Messages.mismatchPrefixB.join(new String[0])).append(" ").toString() + currentVersion + Messages.mismatchSuffix.join(new String[0]);
      } else if(backupVersion.compareTo(currentVersion) > 0) {
         versionMessage = (new StringBuffer()).append(Messages.rangePrefix.join(new String[0])).append(" ").toString() + backupVersion + (new StringBuffer()).append(Messages.rangeSeparator.join(new String[0])).append(" ").toString() + currentVersion + (new StringBuffer()).append(Messages.rangeSuffix.join(new String[0])).append(" ").append(Messages.rangeEnd.join(new String[0])).toString();
      } else {
         versionMessage = null;
      }

      if(versionMessage != null) {
         hasWarning = true;
         JLabel versionLabel = this.createMessageLabel(versionMessage, true);
         row++;
         // Row 1 is stated directly; it matches row, because only the intro label was placed
         // before it.
         content.add(versionLabel, (new GridConstraints(0, 1, (byte)0)).size(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
      }

      String changes;
      // A null result from describeChanges means there are no differences to show, so no label is
      // added.
      if((changes = currentConfig.describeChanges(backupConfig)) != null) {
         hasWarning = true;
         content.add(this.createMessageLabel(changes, true), (new GridConstraints(0, row++, (byte)0)).size(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
      }

      JPanel buttons;
      (buttons = new JPanel(new FormLayout())).add(new SpacerPanel(), GridConstraints.create(0, 0, 1, 1, 1.0D, 0.0D, GridConstraints.NORTHWEST, GridConstraints.NONE, new Insets(0, 0, 0, 6)));
      buttons.add(this.cancelButton, (new GridConstraints(1, 0, (byte)0)).insets(new Insets(0, 0, 0, 6)).build());
      buttons.add(this.okButton, (new GridConstraints(2, 0, (byte)0)).insets(new Insets(0, 0, 0, 0)).build());
      // The spacer takes the row before the buttons and stretches vertically, pushing the buttons
      // to the bottom.
      int spacerRow = row++;
      content.add(new SpacerPanel(), (new GridConstraints(1, spacerRow, (byte)0)).fillVertical().build());
      content.add(buttons, (new GridConstraints(0, row, (byte)0)).size(2, 1).insets(new Insets(6, 0, 0, 0)).fillHorizontal().build());
      this.dialog = new JDialog(owner, Messages.restoreTitle.join(new String[0]), true);
      // The style and the default button both depend on whether any warning label was added.
      PortalLookAndFeel.styleDialog(this.dialog, hasWarning?8:7);
      this.dialog.getRootPane().setDefaultButton(hasWarning?this.okButton:this.cancelButton);
      this.dialog.getContentPane().setLayout(new BorderLayout());
      this.dialog.getContentPane().add(content, "Center");
      this.dialog.pack();
      WindowUtils.centerOnParent(this.dialog);
      WindowUtils.layoutComponents(this.dialog);
   }

   /**
    * show blocks because the dialog is modal. By the time it returns, close has set confirmed; if
    * the window closes another way, the field keeps its last value.
    */
   public final boolean showDialog() {
      this.dialog.show();
      return this.confirmed;
   }

   /**
    * Wraps the text in a fixed-width HTML table so long messages wrap at 460 pixels instead of
    * widening the dialog. Warning labels use the warning icon and all others use the info icon.
    */
   private JLabel createMessageLabel(String message, boolean warning) {
      JLabel label;
      (label = new JLabel()).setIconTextGap(6);
      label.setVerticalAlignment(SwingConstants.TOP);
      label.setVerticalTextPosition(SwingConstants.TOP);
      label.setFont(PortalLookAndFeel.getDefaultFont());
      label.setText((new StringBuffer()).append("<html><table width=460><tr><td>").append(message).append("</td></tr></table>").toString());
      ImageIcon icon = warning?Icons.warningIcon.getIcon(this, false):Icons.infoIcon.getIcon(this, false);
      label.setIcon(icon);
      return label;
   }

   /**
    * Stores the result before hiding, so the blocked showDialog call sees it.
    */
   final void close(boolean confirmed) {
      this.confirmed = confirmed;
      this.dialog.hide();
      this.dialog.dispose();
   }

   // Closes the dialog according to which button fired the event.
   static void handleButtonSource(ActionHost host, Object source) {
      // Each button closes with its own fixed result; events from any other source are ignored.
      if(source == host.cancelButton) {
         host.close(true);
         return;
      }
      if(source == host.okButton) {
         host.close(false);
      }
   }
}
