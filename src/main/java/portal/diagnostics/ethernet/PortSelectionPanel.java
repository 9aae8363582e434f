/*
 * Shows one checkbox per available, non-internal slot of a unit and reports which ports are
 * checked. The ShowingBinder ties the port source to the container through a SelectionUpdater,
 * while items, unit, selectedPorts and listener are package-visible fields that the static helpers
 * createCheckBoxes and layoutCheckBoxes read and rebuild. A selection or listener set before the
 * checkboxes exist is kept in its field and reapplied by layoutCheckBoxes.
 */
package portal.diagnostics.ethernet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;

import unnamed.ComponentId;
import unnamed.FormLayout;
import unnamed.Slot;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

public final class PortSelectionPanel
    implements ActionListener, ComponentProvider {

  public PortSelectionPanel(ValueSource2 portSource)
  {
    binder = new ShowingBinder();
    container = new ManagedPanel(new FormLayout());
    binder.bind(portSource, container, new SelectionUpdater(this, portSource));
  }

  public final Slot[] getSelectedPorts()
  {
    // Before the first layout items is null, and an empty array is returned.
    if(items == null)
      return new Slot[0];
    java.util.List selectedPorts = new ArrayList();
    for(int i = 0; i < items.length; i++)
      if(items[i].isSelected())
        selectedPorts.add(items[i].getAlternateOption());

    return (Slot[])selectedPorts.toArray(new Slot[0]);
  }

  public final JComponent getComponent()
  {
    return container;
  }

  public final void focus()
  {
    container.grabFocus();
  }

  /**
   * Each checkbox reports to this panel with the PORT_ID command name; with no checkboxes yet,
   * only the listener is stored.
   */
  public final void setListener(ActionListener listener)
  {
    if(items != null)
    {
      for(int i = 0; i < items.length; i++)
      {
        items[i].addActionListener(this);
        items[i].setActionCommand(FieldKind.PORT_ID.getName());
      }

    }
    this.listener = listener;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // The source is replaced with the panel, so the listener sees the panel rather than the
    // individual checkbox.
    e.setSource(this);
    listener.actionPerformed(e);
  }

  public final void setContentVisible(boolean visible)
  {
    container.setVisible(visible);
  }

  public final void setSelectedPorts(java.util.List selectedPorts)
  {
    this.selectedPorts = selectedPorts;
    // A null list is stored but leaves the current checkbox states unchanged.
    if(items != null && this.selectedPorts != null)
    {
      FilterCheckBox boxes[];
      int k = (boxes = items).length;
      for(int l = 0; l < k; l++)
      {
        FilterCheckBox checkbox = boxes[l];
        checkbox.setSelected(selectedPorts.contains(checkbox.getAlternateOption()));
      }

    }
  }

  static FilterCheckBox[] createCheckBoxes(ComponentId unit)
  {
    java.util.List checkBoxes = new ArrayList();
    Slot slots[] = Slot.slotsFor(unit);
    for(int i = 0; i < slots.length; i++)
    {
      Slot slot = slots[i];
      if(slot.isAvailable() && !slot.isInternal())
        checkBoxes.add(new FilterCheckBox(slot.getDisplayName(), slot));
    }

    return (FilterCheckBox[])checkBoxes.toArray(new FilterCheckBox[0]);
  }

  static void layoutCheckBoxes(PortSelectionPanel panel)
  {
    // Clears and rebuilds the container from items, which must be non-null here.
    panel.container.removeAll();
    panel.container.invalidate();
    FilterCheckBox boxes[] = panel.items;
    for(int i = 0; i < boxes.length; i++)
    {
      FilterCheckBox checkbox = boxes[i];
      Slot slot = checkbox.getSlot();
      int column = slot.getColumn();
      // Unprotected slots span both protection rows
      if(slot.getProtectionCode() == 0)
        panel.container.add(checkbox, new GridConstraints(column, 1, (byte) 0).span(1, 2).fillVertical().build());
      else
        panel.container.add(checkbox, new GridConstraints(column, slot.getProtectionCode(), (byte) 0).build());
    }

    // The stored listener and selection are reapplied so the checkboxes laid out here carry them.
    if(panel.listener != null)
      panel.setListener(panel.listener);
    panel.setSelectedPorts(panel.selectedPorts);
    panel.container.revalidate();
  }

  private final ShowingBinder binder;
  FilterCheckBox items[];
  ComponentId unit;
  ManagedPanel container;
  java.util.List selectedPorts;
  ActionListener listener;
}
