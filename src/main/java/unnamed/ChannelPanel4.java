/*
 * Builds a channel grid panel from a PortTableFactory. The constructor creates coloured overlay
 * rows: one warning row from each port's summary and one error row for each base index. It binds
 * the hint label to those rows' consistency filters, then lays out the legend or info label and
 * hooks rebuild, repaint and cell-refresh tasks to the relevant sources. refresh rebuilds the grid
 * from the current ProtectionMode, adding start panels, end panels and toggle widgets per present
 * port. It then gives every row presenter the same layout and picks an OverlayRenderer painter for
 * the mode.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

public final class ChannelPanel4 {

  private static final Color errorColor = new Color(13434828);
  /**
   * Initialised in the static block, after errorColor, because a static field initialiser runs in
   * text order before that block.
   */
  private static final wmt.common.components.LineStyle errorLegend;
  private static final Color warningColor = new Color(16710585);
  private static final wmt.common.components.LineStyle warningLegend;
  private static final Insets padding;
  private final MnemonicManager gridConstraints = new MnemonicManager();
  private final FormLayout gridLayout = new FormLayout();
  private final wmt.common.gui.views.ManagedPanel contentPanel = new wmt.common.gui.views.ManagedPanel(new FormLayout());
  final wmt.common.gui.views.ManagedPanel gridPanel = new ChannelGridPanel(this, this.gridLayout);
  private final PortTableFactory config;
  private final portal.publishers.ValueSource2 enabledSource;
  private final WidgetFactory2 channelInfo;
  /**
   * cellRenderers, rowPresenters and sources are each appended once per addColorRow call, so index
   * n in each list belongs to the same colour row.
   */
  final List cellRenderers = new ArrayList();
  private final List rowPresenters = new ArrayList();
  /**
   * Null until refresh finds a ProtectionMode value, and reset to null whenever the publisher has
   * no value.
   */
  OverlayRenderer presenter;
  /**
   * Passed to the OverlayRenderer as its default row; it is built entirely from constant values.
   */
  private InfoBalloon defaultRow;
  private final wmt.common.components.LegendPanel headerCell;
  private final List sources;
  private final portal.ui.widgets.TextLabelWidget hintLabel;

  public ChannelPanel4(PortTableFactory config, portal.publishers.ValueSource2 enabled) {
    this(config, enabled, new DefaultWidgetFactory(config));
  }

  public ChannelPanel4(PortTableFactory config, portal.publishers.ValueSource2 enabled, WidgetFactory2 factory) {
    String text;
    this.defaultRow = new InfoBalloon(new ViewModel("L1", 0, 0, Slot.DPP_CHANNEL, portal.publishers.ConstantValue.FALSE, portal.publishers.ConstantValue.FALSE, new portal.publishers.ConstantValue(0), portal.publishers.ConstantValue.TRUE, portal.publishers.ConstantValue.TRUE, portal.publishers.ConstantValue.FALSE, portal.publishers.ConstantValue.TRUE, new portal.publishers.ConstantValue(LinkMedium.radio, (byte)0), portal.publishers.ConstantValue.FALSE, portal.publishers.ConstantValue.NULL, portal.publishers.ConstantValue.TRUE));
    this.headerCell = new wmt.common.components.LegendPanel(wmt.common.components.LegendPanel.visibleIndex);
    this.sources = new ArrayList();
    this.config = config;
    this.enabledSource = enabled;
    this.channelInfo = factory;
    // Must run before the hint and refresh bindings below, because those copy sources and
    // rowPresenters into arrays once; rows added later would not be bound.
    this.buildColorMaps();
    // With the info label the two hint parts are split by a line break, otherwise by a space.
    text = Messages.channelStatusHint.format(new String[0]) + (this.channelInfo.showsInfoLabel()?"<br>":" ") + LocalizedText.notSupportedInMode.format(new String[0]);
    this.hintLabel = new portal.ui.widgets.TextLabelWidget(text);
    // The hint text is paired with the inverse of all consistency filters being true together.
    this.hintLabel.bindFields(Pair.create(BooleanInverter.inverted(LogicalAnd.all((portal.publishers.ValueSource2[])this.sources.toArray(new portal.publishers.ValueSource2[0]))), text));
    new portal.ui.widgets.ShowingBinder().bindAll((portal.publishers.Observable[])this.rowPresenters.toArray(new ColumnReorderer[0]), this.gridPanel, new CellRefreshTask(this));
    this.bindHeaderLabels();
    this.gridPanel.setOpaque(false);
    this.gridPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    // The grid sits in row 1; the hint goes to row 3 below the info label, or to row 0 above the
    // grid when the legend is used.
    this.contentPanel.add(this.gridPanel, (new wmt.common.gui.utilities.GridConstraints(0, 1, (byte)0)).growBoth().build());
    if(this.channelInfo.showsInfoLabel()) {
      portal.ui.widgets.LabelWidget infoLabel;
      (infoLabel = new portal.ui.widgets.LabelWidget(config.getInfoSource())).setHorizontalAlignment(SwingConstants.CENTER);
      this.contentPanel.add(infoLabel.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 2, (byte)0)).growHorizontal().build());
      this.contentPanel.add(this.hintLabel.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 3, (byte)0)).growHorizontal().build());
    } else {
      this.contentPanel.add(this.headerCell.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 2, (byte)0)).growHorizontal().build());
      this.headerCell.addEntry(warningLegend);
      this.headerCell.addEntry(errorLegend);
      this.contentPanel.add(this.hintLabel.getComponent(), (new wmt.common.gui.utilities.GridConstraints(0, 0, (byte)0)).growHorizontal().build());
    }

    ArrayList widgets;
    (widgets = new ArrayList()).add(this.config.getPublisher());
    widgets.add(this.config.getStatusPublisher());
    widgets.add(this.enabledSource);
    widgets.add(this.config.getFirstMasterValue());
    widgets.addAll(Arrays.asList(this.config.getConnectors()));
    (new portal.ui.widgets.ShowingBinder()).bindAll((portal.publishers.Observable[])widgets.toArray(new portal.publishers.Observable[0]), this.gridPanel, new CellRefreshTask(this));
  }

  private void buildColorMaps() {
    HashMap valueMap = new HashMap();
    ViewModel[] ports = this.config.getPorts();
    for(int p = 0; p < ports.length; ++p) {
      ViewModel port = ports[p];
      valueMap.put(port, port.getSummary());
    }

    // For example, with a base count of 2 this builds three rows: one warning row and two error
    // rows for bases 0 and 1.
    this.addColorRow(valueMap, warningColor);
    for(int base = 0; base < this.config.getBaseCount(); ++base) {
      HashMap baseMap = new HashMap();
      ViewModel[] basePorts = this.config.getPorts();
      for(int p = 0; p < basePorts.length; ++p) {
        ViewModel port = basePorts[p];
        baseMap.put(port, port.getNthItem(base));
      }

      this.addColorRow(baseMap, errorColor);
    }

  }

  private void addColorRow(Map values, Color color) {
    // Each row gets its own CellGrid on the shared gridLayout in the given colour; 7 and 6 are
    // passed unchanged.
    CellGrid presenter = new CellGrid(this.gridLayout, 7, 6, color);
    this.cellRenderers.add(presenter);
    // The filter checks the per-port values against the mode publisher, and the ColumnReorderer
    // combines the grid, a MapOperator over the same values and that filter.
    portal.publishers.OperationScalar filter = new portal.publishers.OperationScalar(new ConsistencyOperator(values, this.config.getPublisher()));
    ColumnReorderer task = new ColumnReorderer(presenter, new portal.publishers.OperationScalar(new MapOperator(values)), filter);
    this.rowPresenters.add(task);
    this.sources.add(filter);
  }

  /**
   * Repaints the grid when any port's second value or the mode publisher changes; the mode
   * publisher is added after the ports.
   */
  private void bindHeaderLabels() {
    ViewModel[] ports = this.config.getPorts();
    ArrayList labels = new ArrayList();
    for(int p = 0; p < ports.length; ++p) {
      labels.add(ports[p].getSecondValue());
    }

    labels.add(this.config.getPublisher());
    (new portal.ui.widgets.ShowingBinder()).bindAll((portal.publishers.Observable[])labels.toArray(new portal.publishers.Observable[labels.size()]), this.gridPanel, new RepaintTask(this));
  }

  public final void refresh() {
    // Clearing first keeps repeated refreshes from stacking duplicate components.
    this.gridPanel.removeAll();
    if(!this.config.getPublisher().hasValue()) {
      this.presenter = null;
      this.gridPanel.validate();
    } else {
      // Widgets are enabled only when the status publisher has a value and it is true.
      boolean enabled = this.config.getStatusPublisher().hasValue() && ((Boolean)this.config.getStatusPublisher().getValue()).booleanValue();
      ProtectionMode mode = (ProtectionMode)this.config.getPublisher().getValue();
      int columnCount = 5;
      ResolverSource layout;
      if(mode == ProtectionMode.MODE_A) {
        // Both layouts get the same arguments; only MODE_A uses RankTable.
        layout = new RankTable(this.config, 1, columnCount, 1);
      } else {
        layout = new SlotLayout(this.config, 1, columnCount, 1);
      }

      // mnemonics start at the key '1'
      int mnemonic = 49;
      ViewModel[] data;
      // Every port gets a start row, present or not, so rows lines up with getPorts by index.
      InfoBalloon[] rows = new InfoBalloon[(data = this.config.getPorts()).length];
      for(int i = 0; i < data.length; ++i) {
        ViewModel item = data[i];
        InfoBalloon row = rows[i] = this.channelInfo.createStart(item);
        if(item.isPresent()) {
          row.hideHint();
          this.gridPanel.add(row.getPanel(), new wmt.common.gui.utilities.GridConstraints(layout.resolveForward(item)).insets(padding).fillCell().build());
          InfoBalloon end;
          if((end = this.channelInfo.createEnd(item)) != null) {
            // The end panel and the toggle widget share the end cell, anchored at the start and at
            // the centre respectively.
            this.gridPanel.add(end.getPanel(), new wmt.common.gui.utilities.GridConstraints(layout.resolveBackward(item)).insets(padding).anchorStart().fillCell().build());
          }

          portal.ui.widgets.BooleanToggleWidget widget;
          if((widget = this.channelInfo.createWidget(item)) != null) {
            // The mnemonic follows the port index, so the port at index 2 gets 49 + 2 = 51.
            row.setComponentAlpha(mnemonic + i);
            widget.layoutTo(this.gridConstraints, mnemonic + i);
            widget.setEnabledAll(enabled);
            this.gridPanel.add(widget.getComponent(), new wmt.common.gui.utilities.GridConstraints(layout.resolveBackward(item)).insets(padding).anchorCenter().build());
          }
        }
      }

      // The three spacers take first arguments 2, 3 and 4 and sizes 35, 80 and 31; only the middle
      // one has the non-zero weight 1.0.
      this.gridPanel.add(new SpacerPanel(), new GridLayoutConstraints(2, 0, 1, 4, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 35, 0));
      this.gridPanel.add(new SpacerPanel(), new GridLayoutConstraints(3, 0, 1, 4, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 80, 0));
      this.gridPanel.add(new SpacerPanel(), new GridLayoutConstraints(4, 0, 1, 4, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 31, 0));
      Iterator iter = this.rowPresenters.iterator();
      while(iter.hasNext()) {
        ((ColumnReorderer)iter.next()).setSelection(layout);
      }

      this.presenter = new OverlayRenderer(this.defaultRow, rows, this.rowPresenters);
      boolean enabledFlag = this.enabledSource.hasValue() && ((Boolean)this.enabledSource.getValue()).booleanValue();
      // The checks run in order: DEFAULT_GROUP gets emptyPainter only while enabled, and otherwise
      // falls through to the isSpecialB test or a ConnectionPainter.
      this.presenter.setPainter(mode == ProtectionMode.DEFAULT_GROUP && enabledFlag ? OverlayRenderer.emptyPainter
          : mode == ProtectionMode.TERTIARY_GROUP ? OverlayRenderer.dotPainter
          : mode == ProtectionMode.QUATERNARY_GROUP ? OverlayRenderer.fillPainter
          : mode == ProtectionMode.MODE_A ? OverlayRenderer.gridPainter
          : mode.isSpecialB() ? OverlayRenderer.boxPainter
          : new ConnectionPainter(mode));
      // Revalidating and repainting are both needed after the components were removed and added
      // again.
      this.gridPanel.revalidate();
      this.gridPanel.repaint();
    }
  }

  public final JComponent getComponent() {
    return this.contentPanel;
  }

  static {
    errorLegend = new wmt.common.components.LineStyle(Messages.errorLegendText.format(new String[0]), errorColor);
    warningLegend = new wmt.common.components.LineStyle(Messages.warningLegendText.format(new String[0]), warningColor);
    padding = new Insets(6, 6, 6, 6);
  }
}
