/*
 * A bordered panel that compares an expected unit type with the one found and shows the outcome as
 * HTML status text, with an action button for mismatches. The bundle's getTitle, getTrend and
 * getRawState sources become the expected, found and mode sources. A ShowingBinder ties all three
 * to the panel with a StatusRefresher. The background follows selection first, then hover, then
 * white. Mouse listeners spread to every nested component except the action button.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Extractors;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class StatusPanel implements ViewContainer {
  private static Border defaultBorder = BorderFactory.createLineBorder(Color.GRAY);

  final JPanel panel = new JPanel(new FormLayout());

  final JLabel statusLabel = new JLabel();
  private final LabelWidget actionBox = new LabelWidget();
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  final ValueSource2 modeSource;
  final LayoutOptions config;
  private boolean selected;
  private boolean hovered;
  private static Color defaultColor = Color.WHITE;
  private final HierarchyNode context;
  JButton actionButton = new JButton();
  /**
   * Decides whether setActionListener shows the button. refreshStatus sets it false for labeled
   * and matching states and true for mismatches.
   */
  boolean actionVisible = true;
  final ValueSource2 stateSource;
  final ValueSource2 expectedSource;

  /**
   * Uses the alternate wording for the two alternate-label unit types and the standard wording for
   * all others, both filled with the short name.
   */
  private static String unitLabel(UnitType type) {
    if (type == UnitType.ALTERNATE_LABEL || type == UnitType.ALTERNATE_LABEL_VARIANT) {
      return Messages.alternateUnitDescription.join(new String[] {type.getShortName()});
    }
    return Messages.unitDescription.join(new String[] {type.getShortName()});
  }

  public StatusPanel(Scope scope, LayoutOptions options) {
    // The ColorUtil source built for the scope is the one later bound to the action box.
    this(scope, new ChannelStatusBundle(scope), ColorUtil.sourceFor(scope), options);
  }

  private StatusPanel(Scope scope, ChannelStatusBundle bundle, ValueSource2 source, LayoutOptions options) {
    this(
        scope, readSettings(bundle).getTitle(),
        bundle.getTrend(),
        bundle.getRawState(),
        source,
        options);
  }

  // Evaluated for its side effects before the bundle's sources are read.
  private static ChannelStatusBundle readSettings(ChannelStatusBundle bundle) {
    new ConstantValue(Extractors.channelStatus.extract(bundle, false), (byte) 0);
    return bundle;
  }

  private StatusPanel(Scope scope, ValueSource2 name, ValueSource2 kind, ValueSource2 writable, ValueSource2 enabled, LayoutOptions options) {
    context = scope.getContext();
    expectedSource = name;
    stateSource = kind;
    modeSource = writable;
    config = options;
    // header and listener are final fields declared at the end of the class, so each must be
    // assigned exactly once in this constructor.
    header = new ModuleHeader(scope, options);
    contentPanel.setOpaque(false);
    actionBox.bind(enabled);
    panel.setBorder(defaultBorder);
    JComponent headerComponent = header.getComponent();
    panel.add(headerComponent, new GridLayoutConstraints(0, 0, 1, 3, 0.0D, 1.0D, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    // Only movable layouts get the divider border on the header, a status cell and the action box.
    if (config.isMovable()) {
      headerComponent.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY));
      // Collapsible layouts put the status label here; other layouts put an empty JLabel in its
      // cell.
      panel.add(config.isCollapsible() ? (JComponent) statusLabel : new JLabel(), new GridLayoutConstraints(1, 0, 1, 2, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 2), 0, 0));
      panel.add(actionBox.getComponent(), new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
    }
    // Sets the initial white background before any selection or hover.
    refreshBackground();
    listener = new StatusActionListener(this, scope);
    // Refreshes when the mode, expected or found source changes.
    new ShowingBinder().bindAll(new Observable[] {modeSource, expectedSource, stateSource}, panel, new StatusRefresher(this));
  }

  private void setTooltip(String text) {
    // Wraps the text in one 200-pixel table cell, so long tooltips wrap instead of forming one
    // wide line.
    actionButton.setToolTipText(new StringBuffer().append("<html><table><tr><td width=\"200\">").append(text).append("</td></tr></table></html>").toString());
  }

  public final void setEditor(JComponent editor) {
    contentPanel.removeAll();
    contentPanel.add(editor, "Center");
  }

  public final JComponent getComponent() {
    return panel;
  }

  public final int getColumnIndex() {
    return 0;
  }

  public final int getRowIndex() {
    return 0;
  }

  public final void setSelected(boolean flag) {
    selected = flag;
    refreshBackground();
  }

  public final void setHovered(boolean flag) {
    hovered = flag;
    refreshBackground();
  }

  private void refreshBackground() {
    Color color;
    if (selected) {
      // Selection is checked before hover, so a selected, hovered panel shows the selection color.
      color = PortalLookAndFeel.get("PrimaryTwo");
    } else if (hovered) {
      color = PortalLookAndFeel.get("PrimaryThree");
    } else {
      color = defaultColor;
    }
    panel.setBackground(color);
  }

  public final void addSetListener(Side side) {}

  public final void removeSetListener(Side side) {}

  public final void setModel(MouseAdapter cai) {
    addMouseListenersRecursive(panel, cai);
  }

  public final void removeMouseListeners(MouseAdapter cai) {
    removeMouseListenersRecursive(panel, cai);
  }

  public final void setActionListener(ActionListener listener) {
    // Shows the button only if the last refresh left actionVisible true. Each call adds one more
    // listener and keeps the earlier ones.
    actionButton.setVisible(actionVisible);
    actionButton.addActionListener(listener);
  }

  private void addMouseListenersRecursive(JComponent component, MouseAdapter cai) {
    // The action button and everything inside it are skipped, so clicks on it reach only the
    // button's own listeners.
    if (component != actionButton) {
      component.addMouseListener(cai);
      component.addMouseMotionListener(cai);
      Component[] components = component.getComponents();
      for (int i = 0; i < components.length; i++) {
        addMouseListenersRecursive((JComponent) components[i], cai);
      }
    }
  }

  private void removeMouseListenersRecursive(JComponent component, MouseAdapter cai) {
    // Walks the same components as the add walk, so the same ones lose the listeners.
    if (component != actionButton) {
      component.removeMouseListener(cai);
      component.removeMouseMotionListener(cai);
      Component[] components = component.getComponents();
      for (int i = 0; i < components.length; i++) {
        removeMouseListenersRecursive((JComponent) components[i], cai);
      }
    }
  }

  public final NameLabelPanel getRenderer() {
    return null;
  }

  public final ValueSource2 getValueSource() {
    return new ConstantValue(new HashMap(), (byte) 0);
  }

  public final ViewContainer getParent() {
    // Returns itself, so the panel serves as its own parent container.
    return this;
  }

  /**
   * Asks the layout's behavior to connect this panel once per interface type, each time with the
   * context saved at construction. An empty array connects nothing.
   */
  public final void configure(HierarchyNode parent, Context ctx, InterfaceType[] types) {
    int len = types.length;
    for (int i = 0; i < len; i++) {
      InterfaceType t = types[i];
      ConnectionRegistry action = config.getBehavior();
      action.connect(ctx, this, parent, t, context);
    }
  }

  public final JComponent getHeaderComponent() {
    return null;
  }

  // Rebuilds the status text and the action button from the expected and the found unit.
  static void refreshStatus(StatusPanel panel) {
    panel.statusLabel.setFont(PortalLookAndFeel.labelFont());
    StringBuffer buffer = new StringBuffer();
    buffer.append("<html>");
    // Hidden first; only the mismatch branch shows it again.
    panel.actionButton.setVisible(false);
    // With either unit source empty, the label gets just the empty html tags and the button stays
    // hidden.
    if (panel.expectedSource.hasValue() && panel.stateSource.hasValue()) {
      UnitType found = (UnitType) panel.stateSource.getValue();
      UnitType expected = (UnitType) panel.expectedSource.getValue();
      // A state that shows a label, or the LABELED state itself, overrides the unit comparison.
      // The text becomes the bold state label followed by the found unit's short name.
      if (panel.modeSource.hasValue()
          && (((ModuleState) panel.modeSource.getValue()).showsLabel()
              || panel.modeSource.getValue() == ModuleState.LABELED)) {
        buffer.append("<b>");
        buffer.append(((ModuleState) panel.modeSource.getValue()).getLabel());
        buffer.append("</b>");
        buffer.append(" ");
        buffer.append(found.getShortName());
        panel.actionVisible = false;
      } else if (expected == found) {
        buffer.append("<b>New:</b>");
        buffer.append(expected.getShortName());
        panel.actionVisible = false;
      } else {
        // Mismatch: the button is shown and restyled, then one of three cases sets its text and
        // tooltip.
        panel.actionVisible = true;
        panel.actionButton.setVisible(true);
        panel.actionButton.setFont(PortalLookAndFeel.labelFont());
        panel.actionButton.setMargin(new Insets(0, 4, 0, 4));
        // A unit is present where none was expected, so the button caption is the accept prefix
        // plus the found unit's short name.
        if (expected == UnitType.EMPTY) {
          assert found != UnitType.EMPTY;
          // The full wording appears only when editing is allowed and the found unit is not
          // compact; otherwise the short message is used.
          if (!panel.config.isReadOnly() && !found.isCompact()) {
            buffer.append(new StringBuffer().append(" ").append(Messages.unexpectedUnit.join(new String[] {unitLabel(found)})).append(" ").toString());
          } else {
            buffer.append(Messages.unexpectedUnitShort.join(new String[0]));
          }
          panel.actionButton.setText(new StringBuffer().append(Messages.acceptButtonPrefix.join(new String[0])).append(" ").append(found.getShortName()).toString());
          panel.setTooltip(Messages.acceptTooltip.join(new String[0]));
        } else if (found == UnitType.EMPTY) {
          buffer.append(Messages.expectedUnit.join(new String[] {unitLabel(expected)}));
          // Editable, non-compact units always get the line break, but the notice follows only
          // when the unit has one.
          if (!panel.config.isReadOnly() && !expected.isCompact()) {
            buffer.append("<br>");
            if (expected.hasNotice()) {
              buffer.append(Messages.missingUnitNotice.join(new String[0]));
            }
          }
          panel.actionButton.setText(Messages.clearButton.join(new String[0]));
          panel.setTooltip(LocalizedText.clearTooltip.join(new String[0]));
        } else {
          buffer.append(Messages.expectedUnit.join(new String[] {unitLabel(expected)}));
          // With no found unit, the button keeps whatever caption it had before.
          if (found != null) {
            if (!panel.config.isReadOnly() && !found.isCompact()) {
              buffer.append(" but<br>found ");
              buffer.append(unitLabel(found));
            }
            panel.actionButton.setText(new StringBuffer().append(Messages.acceptButtonPrefix.join(new String[0])).append(" ").append(found.getShortName()).toString());
          }
          panel.setTooltip(LocalizedText.replaceTooltip.join(new String[0]));
        }
        // Clearing the preferred size first makes the button measure its new text; that measured
        // size is then fixed.
        panel.actionButton.setPreferredSize(null);
        Dimension preferredSize = panel.actionButton.getPreferredSize();
        panel.actionButton.setPreferredSize(preferredSize);
      }
      // Computed on every path with both units present, including the labeled and matching ones;
      // it decides the button's cell.
      boolean compact = expected.isCompact() || (found != null && found.isCompact());
      if (!panel.config.isReadOnly()) {
        // Removed and re-added on each refresh, so the button is never placed twice and moves when
        // compactness changes. Read-only panels never put it in the layout.
        panel.panel.remove(panel.actionButton);
        if (compact) {
          panel.panel.add(panel.actionButton, new GridLayoutConstraints(1, 2, 0, 1, 0.0D, 1.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        } else {
          panel.panel.add(panel.actionButton, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 2), 0, 0));
        }
      }
    }
    // The closing tag is appended on every path, including the one with no unit values.
    buffer.append("</html>");
    panel.statusLabel.setText(buffer.toString());
  }

  private final ModuleHeader header;
  final ActionListener listener;
}
