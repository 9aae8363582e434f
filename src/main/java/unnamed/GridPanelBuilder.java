/*
 * Builds a Swing panel that places per-context display components on a grid chosen by the terminal
 * mode. The constructor fixes the row count and a list of placement handlers, each given the
 * shared map from context id to binding that addCell and addCorner fill. createPanel should follow
 * those calls: it builds the grid, lets each handler attach to it, and puts components whose id
 * reports isOdu into a container above the grid, each tied to an anchor component and an angle.
 * refresh repaints the panel once it exists.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.GridConstraints;

public final class GridPanelBuilder
{

  static final Border grayBorder = BorderFactory.createLineBorder(Color.GRAY);

  /** Placement rules for the major components of the packaged widget. */
  private List/*<PanelHandler>*/ placers;

  /** The terminal mode. */
  private final TerminalType mode;

  /** The major components of the packaged widget, by contextId. */
  private final Map components;

  /**
   * The overall widget, owning all its primary components. */
  private JPanel panel;

  /** The number of rows in the grid. */
  private final int slots;

  /** The key used for the single-terminal layout and the corner component. */
  private static final ContextId SINGLE_TERMINAL_ID = null;

  /** Constructs a panel to display the cell group specified by the mode.
   * @param mode the terminal mode that selects the layout
   * */
  public GridPanelBuilder(final TerminalType mode)
  {
    components = new HashMap();
    placers = new ArrayList();

    this.mode = mode;

    // Four rows: slots 1-9 fill a 3 by 3 block, idu spans two columns of the fourth row beside
    // slot10, and the last column holds a stacked entry.
    if (mode == TerminalType.LONG_TYPE) {
      slots = 4;
      placers.add(new LayoutEntry(ContextId.slot1, makeConstraints(0, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot2, makeConstraints(1, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot3, makeConstraints(2, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot4, makeConstraints(0, 1, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot5, makeConstraints(1, 1, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot6, makeConstraints(2, 1, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot7, makeConstraints(0, 2, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot8, makeConstraints(1, 2, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot9, makeConstraints(2, 2, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.idu, makeConstraints(0, 3, 2, 1), components));
      placers.add(new LayoutEntry(ContextId.slot10, makeConstraints(2, 3, 1, 1), components));
      // slot12 is given both as the primary spanning all four rows and as the lower secondary
      // (rows 2-3), with slot11 as the upper secondary (rows 0-1).
      final StackedEntry stacked = new StackedEntry(components);
      stacked.setPrimary(ContextId.slot12, UnitType.STACK, makeConstraints(3, 0, 1,
          4));
      stacked.addSecondary(ContextId.slot11, UnitType.STACK_PART, makeConstraints(3,
          0, 1, 2));
      stacked.addSecondary(ContextId.slot12, UnitType.STACK_PART, makeConstraints(3,
          2, 1, 2));
      placers.add(stacked);
    }

    else if (mode == TerminalType.SHORT_TYPE) {
      // Two rows: slots 1-3 on top, idu and slot4 below, and slot5 spanning both rows in the last
      // column.
      slots = 2;
      placers.add(new LayoutEntry(ContextId.slot1, makeConstraints(0, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot2, makeConstraints(1, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot3, makeConstraints(2, 0, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.idu, makeConstraints(0, 1, 2, 1), components));
      placers.add(new LayoutEntry(ContextId.slot4, makeConstraints(2, 1, 1, 1), components));
      placers.add(new LayoutEntry(ContextId.slot5, makeConstraints(3, 0, 1, 2), components));
    }
    else {
      // Any other mode gets one entry under the null id covering four columns and both rows, the
      // key addCorner fills.
      slots = 2;
      placers.add(new LayoutEntry(SINGLE_TERMINAL_ID, makeConstraints(0, 0, 4, 2), components));
    }

  }

  /** Constraints for a cell, shifted one column right, with a top or left
   * inset on the first row or column. */
  private static GridLayoutConstraints makeConstraints(
      final int col,
      final int row,
      final int width,
      final int height)
  {
    // The column is shifted by one because grid column 0 holds the left side strip built in
    // createGrid. Bottom and right insets are always 1, top only on row 0 and left only on column
    // 0, so neighbours sit one pixel apart; for example (2, 3, 1, 1) gives gridx 3, gridy 3 and
    // insets (0, 0, 1, 1).
    return new GridLayoutConstraints(col + 1,
                                     row,
                                     width,
                                     height,
                                     0.0, 0.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.BOTH,
                                     new Insets(row == 0 ? 1 : 0,
                                                col == 0 ? 1 : 0,
                                                1,
                                                1),
                                     0,
                                     0);
  }

  /* Support for adding i/o display components to the matrix. */

  /** Adds a cell display for the specified source to the matrix. */
  public final void addCell(final ContextId ctx,
                                 final UnitType ut,
                                       ValueSource2 value,
                                       JComponent   component)
  {
    // A second call with the same id replaces the earlier binding, and layoutCells sees only the
    // bindings present when createPanel runs.
    components.put(ctx, new ComponentBinding(this, ut, component, value));
  }

  /** Adds a corner display for the main panel. */
  public final void addCorner(final JComponent component) {
    // Stored under the null key, which HashMap accepts; layoutCells skips this key but uses its
    // component as the anchor when mode.isIdu() is true, so those modes need addCorner before
    // createPanel.
    components.put(SINGLE_TERMINAL_ID, new ComponentBinding(this, UnitType.CORNER, component, new ConstantValue(StatusLevel.STARTED,
        (byte) 0)));
  }

  /** Creates and returns a panel that shows this model. */
  public final JComponent createPanel()
  {
    final CellContainer cm;
    // panel must be assigned before layoutCells runs, because layoutCells binds visibility against
    // it; cm sits north of the grid with a 3-pixel vertical gap.
    panel = new PaintingPanel(this, new BorderLayout(0, 3), cm = new CellContainer());
    final JComponent cl = this.createGrid();
    layoutCells(cm);
    cl.addComponentListener(new RevalidateOnResize(this, cm));
    panel.add(cl, BorderLayout.CENTER);
    panel.add(cm, BorderLayout.NORTH);
    return panel;
  }

  public final void refresh() {
    if (panel != null)
      panel.repaint();
  }

  private void layoutCells(final CellContainer cm) {
     for (final Iterator ik = components.keySet().iterator(); ik.hasNext(); ) {
       final ContextId id;
       // Only non-null ids whose isOdu() is true are placed in the container; the corner entry and
       // other cells are skipped here.
       if ((id = (ContextId) ik.next()) == null || !id.isOdu())
         continue;
       final ComponentBinding binding = (ComponentBinding) components.get(id);
       final ValueSource2 value;
       // A binding with no value source gets no ShowingBinder and so no VisibilityUpdater.
       if ((value = binding.value) != null)
         new ShowingBinder().bind(value, panel, new VisibilityUpdater(this, value, binding.component));
       final JComponent trunk;
       int rot;
       if (!mode.isIdu()) {
         // The binding for the id's slot must already be in the map, since its component is read
         // with no null check.
         final ComponentBinding model = (ComponentBinding) components.get(id.toSlot());
         trunk = model.component;
         final ContextId key = id.toSlot();
         boolean placed = false;
         rot = 0;
         for (final Iterator il = placers.iterator(); il.hasNext(); ) {
           final PanelHandler ph;
           final GridLayoutConstraints m;
           if ((ph = (PanelHandler) il.next()).accepts(key)) {
             m = ph.getModel();
             // The first handler that accepts the slot decides the angle from its gridY in integer
             // steps: gridY 0 gives 90/4 = 22, 1 gives 45, 2 gives 67 and 3 gives 90.
             rot = ((m.gridY + 1) * 90) / 4;
             placed = true;
             break;
           }
         }
         // every slot key is expected to have a handler in the layout
         assert placed;
       }
       else {
         // When mode.isIdu() is true, every such component is anchored to the corner component
         // with rot 270.
         trunk = ((ComponentBinding) components.get(SINGLE_TERMINAL_ID)).component;
         rot = 270;
       }
       cm.add(binding.component, new ComponentEntry(trunk, rot, id.hasSide()));
     }
  }

  private JComponent createGrid() {

    final JPanel pd,
                 pb,
                 pa;
    // pb and pa are the left and right side strips; each gets one cell per pair of rows, so four
    // rows give two cells of height 2 and two rows give one.
    pa = new JPanel(new FormLayout());
    pb = new JPanel(new FormLayout());

    for (int n = 0; n < slots; n += 2) {
      pb.add(createCell(),
              new GridLayoutConstraints(0, n, 1, 2, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                    new Insets(4, 1, 4, 1), 0, 0));
      pa.add(createCell(),
              new GridLayoutConstraints(0, n, 1, 2, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(4, 1, 4, 1), 0, 0));
    }
    pb.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY));
    pa.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.GRAY));
    pd = new JPanel(new FormLayout());
    // The strips sit at columns 0 and 5, outside the columns 1 to 4 used by makeConstraints, and
    // span every row.
    pd.add(pb,
          new GridConstraints(0, 0, (byte)0).
           span(1, slots).
           insets(new Insets(0, 0, 0, 0)).
           fill().build());
    pd.add(pa,
      new GridConstraints(5, 0, (byte)0).
           span(1, slots).
           insets(new Insets(0, 0, 0, 0)).
           fill().build());
    // The padding on these row-10 spacers (90 for columns 1-3, 36 for column 4) and on the
    // column-10 spacers (18 per row) gives every column and row a size of its own.
    for (int col = 1; col < 4; col++) {
      pd.add(new SpacerPanel(),
          new GridLayoutConstraints(col, 10, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 90, 0));
    }
    pd.add(new SpacerPanel(),
        new GridLayoutConstraints(4, 10, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 36, 0));
    for (int row = 0; row < slots; row++) {
      pd.add(new SpacerPanel(),
        new GridLayoutConstraints(10, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 18));
    }
    // Each placement handler receives pd last, after the strips and spacers are in place.
    for (final Iterator im = placers.iterator(); im.hasNext(); ) {
      final PanelHandler ph;
      (ph = (PanelHandler) im.next()).attachPanel(pd);
    }
    pd.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    return pd;
  }

  /**
   * A cell is a filler, a spacer and another filler stacked; only the middle row has weighty 1.0,
   * so extra height goes between the two fillers.
   */
  private static JComponent createCell() {
    final JPanel ph;
    (ph = new JPanel(new FormLayout())).setOpaque(false);
    ph.add(new Filler(),
            new GridLayoutConstraints(0,
                                     0,
                                     1,
                                     1,
                                     0.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.BOTH,
                                     new Insets(0, 0, 0, 0), 0, 0));
    final SpacerPanel sp;
    (sp = new SpacerPanel()).setOpaque(false);
    ph.add(sp,
            new GridLayoutConstraints(0,
                                     1,
                                     1,
                                     1,
                                     0.0, 1.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE,
                                     new Insets(0, 0, 0, 0), 0, 0));
    ph.add(new Filler(),
            new GridLayoutConstraints(0,
                                     2,
                                     1,
                                     1,
                                     0.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
    return ph;
  }
}
