/*
 * Builds a white grid panel with a three-column block per group and a block of lines per labelled
 * row. The constructor collects rows and groups, places row headers and series names in column 0,
 * then fills each group's columns. Both layout passes must walk the rows in the same order and
 * with the same row arithmetic, or labels and cells stop lining up. setListener later pushes a
 * selected interval into every value cell and renormalizes the weights.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.components.LineStyle;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.RotatedHeader;
import wmt.common.gui.views.UnitFormatter;

public final class ConfigPanel5 implements ComponentHolder
{
  private static final Insets labelInsets = new Insets(0, 3, 0, 0);
  private static final Insets firstRowInsets = new Insets(3, 3, 0, 0);
  private static final Insets valueInsets = new Insets(0, 3, 0, 0);

  /**
   * Groups with at least one item that has listeners, in input order. Each group takes three grid
   * columns, starting at column 1.
   */
  private final List groups = new ArrayList();
  /**
   * Rows shared across all groups, keyed by item label, in first-seen order. A null label is a
   * valid key.
   */
  private final List rows = new ArrayList();
  private final JPanel panel = new JPanel(new FormLayout());
  /**
   * Every ValueLabels cell created during layout, refreshed by setListener.
   */
  private final List editors = new ArrayList();
  /**
   * One WeightNormalizer for each group and row pair.
   */
  private final List sections = new ArrayList();
  private final ItemSource model;

  public ConfigPanel5(SequenceBuilder sections)
  {
    // Create the panel.
    model = sections.getContext();
    panel.setBackground(Color.WHITE);
    // buildGroups must run before both layout methods, because they read groups and rows;
    // layoutHeaders also sizes its header span from groups.size().
    buildGroups(sections.getItems());
    layoutHeaders();
    layoutRows();
    
    // Apply the portal panel style.
    PortalLookAndFeel.apply(panel, PortalLookAndFeel.getPanelStyle());
  }

  public final void setListener(Interval selectedInterval)
  {
    // Update the labels and editors.
    for(Iterator it = editors.iterator(); it.hasNext();) {
      ValueLabels cell = (ValueLabels)it.next();
      cell.update(selectedInterval);
    }

    // Normalize the weights.
    for(Iterator it = sections.iterator(); it.hasNext();) {
      WeightNormalizer group = (WeightNormalizer)it.next();
      group.normalizeWeights();
    }
  }

  private void buildGroups(List sections)
  {
    for(Iterator it = sections.iterator(); it.hasNext();) {

      // Get the next section.
      Group section = (Group)it.next();
      List sectionItems = section.getItems();
      boolean sectionHasData = false;

      // Look for active entries in this section.
      for(Iterator it2 = sectionItems.iterator(); it2.hasNext();) {
        ChannelSpec item = (ChannelSpec)it2.next();
        // Items without listeners are skipped. A group whose items all lack listeners adds no rows
        // and is left out of the grid.
        if(!item.getListeners().isEmpty()) {
          sectionHasData = true;
          SlotGroup rowData = findRowData(item.getLabel());
          addData(rowData, item);
        }
      }

      // Add this section to the list if it has data.
      if(sectionHasData) {
        groups.add(section);
      }
    }
  }

  private SlotGroup findRowData(String sectionName)
  {
    // Look for the section among existing rows.
    for(Iterator it = rows.iterator(); it.hasNext();) {
      SlotGroup row = (SlotGroup)it.next();
      // NullSafe.equal lets all unnamed items share one row whose name is null.
      if(ContextValidator.equalsNullSafe(row.getName(), sectionName)) {
        return row;
      }
    }

    // Create a new section.
    SlotGroup newSection = new SlotGroup(sectionName);
    rows.add(newSection);
    return newSection;
  }

  private void addData(SlotGroup rowData, ChannelSpec item)
  {
    // Add all listeners to the rows for the current section.
    for(Iterator it = item.getListeners().iterator(); it.hasNext();) {
      SeriesBindings listener = (SeriesBindings)it.next();
      // Each listener adds its series as a line of the row and records its three axes' units as
      // the row's captions at positions 0, 1 and 2.
      rowData.addItem(listener.getSeries());
      setValueCell(rowData, 0, listener.getPrimaryAxis());
      setValueCell(rowData, 1, listener.getSecondaryAxis());
      setValueCell(rowData, 2, listener.getTertiaryAxis());
    }
  }

  private static void setValueCell(SlotGroup rowData, int position, UnitFormatter axis)
  {
    // A missing axis leaves that caption position untouched.
    if(axis == null) {
      return;
    }
    rowData.setValue(position, axis.getUnit());
  }

  private void layoutHeaders()
  {
    // Check for rows with section names and add the section headers.
    int rowIndex = 1;
    for(Iterator it = rows.iterator(); it.hasNext();) {

      // Check the current section.
      SlotGroup row = (SlotGroup)it.next();
      if(row.getName() != null) {

        // Add the section header.
        JLabel header = createLabel(row.getName(), StyledLabelRow.textColor, StyledLabelRow.backgroundColor);
        // A named row gets a header across every group's three columns; with 2 groups, it spans 6
        // columns from column 1.
        Object firstRowLayout = new wmt.common.gui.utilities.GridConstraints(1, rowIndex).span(groups.size() * 3, 1).insets(firstRowInsets).fillHorizontal().build();
        panel.add(header, firstRowLayout);
        rowIndex++;
      }

      // Add row headers for this section.
      rowIndex += 2;
      for(Iterator it2 = row.getItems().iterator(); it2.hasNext();) {
        LineStyle item = (LineStyle)it2.next();
        JLabel label = new JLabel(item.getName());
        Object labels = new wmt.common.gui.utilities.GridConstraints(0, rowIndex).build();
        panel.add(label, labels);
        rowIndex++;
      }
    }

    // Add an empty cell to take up the slack.
    Object slackLayout = new wmt.common.gui.utilities.GridConstraints(1 + groups.size() * 3, rowIndex).fillBoth().build();
    panel.add(new SpacerPanel(), slackLayout);
  }

  private void layoutRows()
  {
    int columnIndex = 1;

    // Iterate through the groups to fill in the cells.
    for(Iterator it = groups.iterator(); it.hasNext();) {

      // Add a header for the current group.
      Group group = (Group)it.next();
      JLabel header = createLabel(group.getName(), RotatedHeader.TEXT_COLOR, RotatedHeader.HEADER_COLOR);
      Object headerCell = new wmt.common.gui.utilities.GridConstraints(columnIndex, 0).span(3, 1).insets(labelInsets).fillHorizontal().build();
      panel.add(header, headerCell);

      // Fill in the cells of the current group.
      int internalIndex = columnIndex;
      int rowIndex = 1;
      for(Iterator it2 = rows.iterator(); it2.hasNext();) {

        SlotGroup currentRow = (SlotGroup)it2.next();

        // Find the matching section in this group.
        ChannelSpec section = null;
        // section stays null when this group has no item with the row's label. That row's lines
        // then stay empty, but rowIndex still advances.
        for(Iterator it3 = group.getItems().iterator(); it3.hasNext();) {
          ChannelSpec curr = (ChannelSpec)it3.next();
          if(ContextValidator.equalsNullSafe(currentRow.getName(), curr.getLabel())) {
            section = curr;
            break;
          }
        }

        // Check for a section header.
        if(currentRow.getName() != null) {
          rowIndex++;
        }

        // Add the cell values.
        List values = currentRow.getValues();
        int rowLabel = rowIndex;
        int internalLabel = internalIndex;
        for(int i = 0; i < values.size(); i++) {
          String axis = (String)values.get(i);
          if(axis != null) {
            JLabel label = new JLabel(axis, SwingConstants.RIGHT);
            label.setBorder(ValueLabels.emptyBorder);
            // Fixes the caption width at 70 pixels and keeps the label's own height.
            label.setPreferredSize(new Dimension(70, label.getPreferredSize().height));
            addCell(internalLabel + i, rowLabel, label, true);
          }
        }

        // Add the value cells for this section's items.
        rowIndex += 2;
        // A fresh normalizer for each row in each group, so weights are summed only within one
        // group's row.
        WeightNormalizer normalizer = new WeightNormalizer();
        sections.add(normalizer);
        for(Iterator it3 = currentRow.getItems().iterator(); it3.hasNext();) {
          LineStyle item = (LineStyle)it3.next();
          SeriesBindings listener = findCell(section, item);
          if(listener != null) {                         
            ValueLabels cell = new ValueLabels(model, listener);
            editors.add(cell);
            addCell(internalIndex, rowIndex, cell.getFirstLabel(), true);
            addCell(internalIndex + 1, rowIndex, cell.getSecondLabel(), false);
            addCell(internalIndex + 2, rowIndex, cell.getThirdLabel(), false);
            // Only cells whose listener has a tertiary axis take part in normalization.
            if(listener.getTertiaryAxis() != null) {
              normalizer.add(cell);
            }
          }
          // Advances even when there is no cell, so lines stay aligned with the series names in
          // column 0.
          rowIndex++;
        }
      }

      // Moves to the next group's three-column block.
      columnIndex += 3;
    }
  }

  private static JLabel createLabel(String text, Color fg, Color bg)
  {
    JLabel label = new JLabel(text, SwingConstants.CENTER);
    label.setOpaque(true);
    label.setForeground(fg);
    label.setBackground(bg);
    return label;
  }

  private void addCell(int columnIndex, int rowIndex, JComponent component, boolean firstCell)
  {
    if(component == null) {
      return;
    }
    Insets insets = valueInsets;
    // Only the first of a cell's three labels keeps the 3-pixel left inset; the other two sit
    // flush against it.
    if(!firstCell) {
      insets = new Insets(insets.top, 0, insets.bottom, insets.right);
    }
    Object valueLayout = new wmt.common.gui.utilities.GridConstraints(columnIndex, rowIndex).insets(insets).fillHorizontal().build();
    panel.add(component, valueLayout);
  }

  private static SeriesBindings findCell(ChannelSpec data, LineStyle item)
  {
    if(data == null) {
      return null;
    }
    for(Iterator it = data.getListeners().iterator(); it.hasNext();) {
      SeriesBindings listener = (SeriesBindings)it.next();
      // Returns the first listener whose series equals the row's line.
      if(listener.getSeries().equals(item)) {
        return listener;
      }
    }

    return null;
  }

  public final JComponent getComponent()
  {
    return panel;
  }
}
