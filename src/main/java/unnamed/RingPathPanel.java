/*
 * Draws a ring diagram of two paths between a source end and a destination end, built from rows of
 * icons that are each tied to a condition created on this panel. The constructor loads the icons,
 * builds eight StackedRowPanels and two RowGroups that share some of them, and lays everything
 * out. The layout is an inner bordered panel between two grayed ring columns, followed by a
 * legend. updatePaths stores the four diagnostic values that checkActive and checkRefreshed read,
 * then refreshes every row and both groups.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import wmt.common.framework.ControlTimerState;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

public final class RingPathPanel extends ManagedPanel {
   private final Icon shortPathIcon;
   private final Icon crossIcon;
   private final Icon busIcon;
   private final Icon westLoopbackIcon;
   private final Icon eastLoopbackIcon;
   private final Icon spanIcon;
   private final Icon longPathIcon;
   /**
    * Setting and current state for each of the two paths. All four start at DEFAULT, so until the
    * first updatePaths both paths count as active.
    */
   DiagnosticValue primaryFrom;
   DiagnosticValue primaryTo;
   DiagnosticValue secondaryFrom;
   DiagnosticValue secondaryTo;
   ManagedPanel innerPanel;
   private JLabel busLabel;
   private Icon sourceIcon;
   private Icon destinationIcon;
   /**
    * Every row that updatePaths refreshes; it must hold only StackedRowPanels, because updatePaths
    * casts each entry.
    */
   private List controls;
   private final JTextArea firstText;
   private final JTextArea secondText;
   /**
    * Shared inner padding for the inner panel and both ring columns, each combined with an outer
    * line or matte border.
    */
   private static Border paddingBorder;
   private static final Font smallFont;
   private static final Font largeFont;
   private RowGroup upperGroup;
   private RowGroup lowerGroup;
   static {
      paddingBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
      // Both fonts take their family from the same localized string and differ only in size: 10
      // for the text areas and ring-column captions, 12 for titles.
      smallFont = new Font(MessageStrings.fontName.format(new String[0]), Font.PLAIN, 10);
      largeFont = new Font(MessageStrings.fontName.format(new String[0]), Font.PLAIN, 12);
   }

   public RingPathPanel(SettingsModel model) {
      IconResource iconFactory = Icons.spanIconFactory;
      this.shortPathIcon = Icons.loadIcon(this, "ring_short_path.gif");
      this.crossIcon = Icons.loadIcon(this, "ring_cross.gif");
      this.busIcon = Icons.loadIcon(this, "ring_bus.gif");
      this.westLoopbackIcon = Icons.loadIcon(this, "ring_west_facing_loopback.png");
      this.eastLoopbackIcon = Icons.loadIcon(this, "ring_east_facing_loopback.png");
      // The span icon comes from a shared icon factory, while the other six icons are loaded from
      // image files.
      this.spanIcon = iconFactory.createIcon(this, false);
      this.longPathIcon = Icons.loadIcon(this, "ring_long_path.gif");
      this.primaryFrom = DiagnosticValue.DEFAULT;
      this.primaryTo = DiagnosticValue.DEFAULT;
      this.secondaryFrom = DiagnosticValue.DEFAULT;
      this.secondaryTo = DiagnosticValue.DEFAULT;
      this.innerPanel = new ThemedPanel(this);
      this.busLabel = new JLabel(this.busIcon);
      // The two end icons come from the settings model, so the same choice appears in the cross
      // rows and in the ring columns.
      this.sourceIcon = model.getSourceEnd().getIcon();
      this.destinationIcon = model.getDestinationEnd().getIcon();
      // Each text area shows the model's text on one line and a localized caption on the next.
      // Both are made read-only and transparent below so they read as labels.
      this.firstText = new JTextArea(model.getFirstText() + "\n" + MessageStrings.firstTextCaption.format(new String[0]));
      this.secondText = new JTextArea(model.getSecondText() + "\n" + LocalizedText.secondTextCaption.format(new String[0]));
      this.setLayout(new FormLayout());
      ManagedPanel ringPanel = new ManagedPanel();
      this.firstText.setFont(smallFont);
      this.secondText.setFont(smallFont);
      this.firstText.setEditable(false);
      this.firstText.setOpaque(false);
      this.secondText.setEditable(false);
      this.secondText.setOpaque(false);
      this.innerPanel.setLayout(new FormLayout());
      this.innerPanel.setEnabled(true);
      IdRefreshedCondition refreshedCondition = new IdRefreshedCondition(this);
      IdActiveCondition activeCondition = new IdActiveCondition(this);
      // activeGate and refreshedGate negate the primary and secondary path conditions. Each path's
      // short-path icon takes the plain condition, while its loopback and cross icons take the
      // negation.
      StartupGate activeGate = ConfigPanel2.negate(activeCondition);
      IdAssignedCondition assignedCondition = new IdAssignedCondition(this);
      StartupGate refreshedGate = ConfigPanel2.negate(refreshedCondition);
      IdNotAssignedCondition notAssignedCondition = new IdNotAssignedCondition(this);
      // Each StackedRowPanel below is added to controls so that updatePaths refreshes it. The end
      // icons in the cross rows use StartupGate.DEFAULT instead of a path condition.
      this.controls = new ArrayList();
      StackedRowPanel wrapCross = new StackedRowPanel(10);
      wrapCross.addRow(new IconLabel(this.crossIcon, activeGate));
      wrapCross.addRow(new IconLabel(this.destinationIcon, StartupGate.DEFAULT));
      this.controls.add(wrapCross);
      StackedRowPanel topSpan = new StackedRowPanel(10);
      // The top and cut span rows show the same span icon, under the assigned and the not-assigned
      // condition respectively.
      topSpan.addRow(new IconLabel(this.spanIcon, assignedCondition));
      this.controls.add(topSpan);
      StackedRowPanel cutSpan = new StackedRowPanel(10);
      cutSpan.addRow(new IconLabel(this.spanIcon, notAssignedCondition));
      this.controls.add(cutSpan);
      StackedRowPanel lowerCross = new StackedRowPanel(10);
      lowerCross.addRow(new IconLabel(this.crossIcon, refreshedGate));
      lowerCross.addRow(new IconLabel(this.sourceIcon, StartupGate.DEFAULT));
      this.controls.add(lowerCross);
      StackedRowPanel lowerRow = new StackedRowPanel();
      lowerRow.addRow(new IconLabel(this.shortPathIcon, refreshedCondition));
      lowerRow.addRow(new IconLabel(this.westLoopbackIcon, refreshedGate));
      // The lower group takes the not-assigned and secondary conditions and holds the short-path,
      // cross and cut-span rows; the upper group below mirrors it with the assigned and primary
      // conditions. Each of these rows is held in three places: a group, controls and innerPanel.
      this.lowerGroup = new RowGroup(MessageStrings.destinationSideCaption.format(new String[0]), notAssignedCondition, refreshedCondition);
      this.lowerGroup.addRow(lowerRow);
      this.lowerGroup.addRow(lowerCross);
      this.lowerGroup.addRow(cutSpan);
      this.controls.add(lowerRow);
      StackedRowPanel upperRow = new StackedRowPanel(13);
      upperRow.addRow(new IconLabel(this.shortPathIcon, activeCondition));
      upperRow.addRow(new IconLabel(this.eastLoopbackIcon, activeGate));
      this.upperGroup = new RowGroup(LocalizedText.sourceSideCaption.format(new String[0]), assignedCondition, activeCondition);
      this.upperGroup.addRow(upperRow);
      this.upperGroup.addRow(wrapCross);
      this.upperGroup.addRow(topSpan);
      this.controls.add(upperRow);
      StackedRowPanel primaryRow = new StackedRowPanel();
      primaryRow.addRow(new IconLabel(this.longPathIcon, activeCondition));
      this.controls.add(primaryRow);
      StackedRowPanel secondaryRow = new StackedRowPanel();
      secondaryRow.addRow(new IconLabel(this.longPathIcon, refreshedCondition));
      this.controls.add(secondaryRow);
      // The inner panel gets a 2-pixel black line outside the shared padding, setting it apart
      // from the gray-lined outer ring panel.
      this.innerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black, 2), paddingBorder));
      JLabel label = createTitleLabel(Color.BLACK);
      // The title spans five cells above the inner grid. In the top row the second text sits at
      // the left and the first text at the right, and the bus icon spans three rows in the middle
      // column.
      this.innerPanel.add(label, new GridLayoutConstraints(1, -1, 5, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
      this.innerPanel.add(this.secondText, new GridLayoutConstraints(1, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(wrapCross, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(topSpan, new GridLayoutConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(upperRow, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(new SpacerPanel(), new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 48));
      this.innerPanel.add(this.busLabel, new GridLayoutConstraints(3, 0, 1, 3, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(lowerRow, new GridLayoutConstraints(4, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(this.firstText, new GridLayoutConstraints(5, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(lowerCross, new GridLayoutConstraints(5, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.innerPanel.add(cutSpan, new GridLayoutConstraints(5, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // The destination column is built with west false and the source column with west true; that
      // flag picks both the caption and the open side of the border.
      JPanel destination = createRingColumn(this.destinationIcon, false);
      JPanel source = createRingColumn(this.sourceIcon, true);
      ringPanel.setLayout(new FormLayout());
      // From left to right the ring panel holds the destination column, the primary long-path row,
      // the inner panel, the secondary long-path row and the source column, under a spacer row
      // with a 12-pixel top inset.
      ringPanel.add(new SpacerPanel(), new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
      ringPanel.add(destination, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 12, 0, 0), 0, 0));
      ringPanel.add(primaryRow, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
      ringPanel.add(this.innerPanel, new GridLayoutConstraints(3, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
      ringPanel.add(secondaryRow, new GridLayoutConstraints(4, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
      ringPanel.add(source, new GridLayoutConstraints(5, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
      ringPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(0, 18, 12, 30)));
      this.add(ringPanel, new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 60, 0, 60), 0, 0));
      this.add(new LegendPanel(), new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(32, 0, 0, 0), 0, 0));
      // Only this trailing spacer has nonzero weights, so it takes the extra width and height and
      // keeps the ring panel and legend at the top left.
      this.add(new SpacerPanel(), new GridLayoutConstraints(3, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * Stores both settings directly and derives both states from their timers. The fields are
    * assigned before any refresh, so any row or group whose condition calls checkActive or
    * checkRefreshed sees the new values.
    */
   public final void updatePaths(DiagnosticValue primaryFrom, ControlTimerState primaryTo, DiagnosticValue secondaryFrom, ControlTimerState secondaryTo) {
      this.primaryFrom = primaryFrom;
      this.secondaryFrom = secondaryFrom;
      // A stopped timer gives UNSET rather than its last value. Otherwise the timer's value must
      // be a DiagnosticValue, or the cast fails.
      this.primaryTo = primaryTo.isStopped() ? DiagnosticValue.UNSET : (DiagnosticValue)primaryTo.getValue();
      this.secondaryTo = secondaryTo.isStopped() ? DiagnosticValue.UNSET : (DiagnosticValue)secondaryTo.getValue();

      // All eight rows are refreshed here, including those the groups also hold; the groups are
      // refreshed after them.
      for(int index = 0; index < this.controls.size(); ++index) {
         StackedRowPanel control = (StackedRowPanel)this.controls.get(index);
         control.refresh();
      }

      this.lowerGroup.refresh();
      this.upperGroup.refresh();
   }

   /**
    * Builds the grayed side column for one ring end, holding a title, a caption and the end icon,
    * all disabled. The matte border leaves out the inner side: with west true it is 2 pixels on
    * the top, left and bottom and none on the right, and with west false the left side is open
    * instead.
    */
   private JPanel createRingColumn(Icon icon, boolean west) {
      JLabel facingLabel = new JLabel(west ? LocalizedText.sourceSideCaption.format(new String[0]) : MessageStrings.destinationSideCaption.format(new String[0]));
      facingLabel.setFont(smallFont);
      facingLabel.setEnabled(false);
      JLabel iconLabel = new JLabel(icon);
      iconLabel.setEnabled(false);
      ManagedPanel panel = new ManagedPanel();
      panel.setLayout(new FormLayout());
      panel.manage(facingLabel);
      panel.manage(iconLabel);
      panel.add(createTitleLabel(Color.GRAY), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
      panel.add(new SpacerPanel(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 48));
      panel.add(facingLabel, new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      panel.add(iconLabel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      panel.add(new SpacerPanel(), new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 32));
      // This last spacer has vertical weight 1, so it takes the leftover height and pushes the
      // column's content to the top.
      panel.add(new SpacerPanel(), new GridLayoutConstraints(0, 10, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(2, west ? 2 : 0, 2, west ? 0 : 2, Color.gray), paddingBorder));
      return panel;
   }

   /**
    * Creates the disabled title label; the inner panel passes black and the ring columns pass
    * gray.
    */
   private static JLabel createTitleLabel(Color foregroundColor) {
      JLabel label = new JLabel(LocalizedText.titleCaption.format(new String[0]));
      label.setFont(largeFont);
      label.setEnabled(false);
      label.setForeground(foregroundColor);
      return label;
   }

   /** Whether the primary path is active, as IdActiveCondition asks. */
   static boolean checkActive(RingPathPanel panel) {
      return isPathActive(panel.primaryFrom, panel.primaryTo);
   }

   /** Whether the secondary path is active, as IdRefreshedCondition asks. */
   static boolean checkRefreshed(RingPathPanel panel) {
      return isPathActive(panel.secondaryFrom, panel.secondaryTo);
   }

   // with no known state the setting decides, otherwise the state itself
   private static boolean isPathActive(DiagnosticValue setting, DiagnosticValue state) {
      // For example, setting DEFAULT with state UNSET gives true, while any other setting with
      // UNSET gives false. Once a state is known, only DEFAULT counts as active, whatever the
      // setting.
      if (state == DiagnosticValue.UNSET) {
         return setting == DiagnosticValue.DEFAULT;
      } else {
         return state == DiagnosticValue.DEFAULT;
      }
   }

}
