/*
 * Refreshes a LabelPanel2 label from three value sources and offers static builders for
 * port-related publishers. getSources shows "?" with a question-mark icon while the holder's view
 * is unavailable. Otherwise it shows the joined title and name and the icon of the UnitType value.
 * createPortTable wraps the port config table in a PortModeOperand scalar. createCombinedSource
 * switches between the status-resource modes, a BooleanMismatchRule scalar and the port table.
 */
package unnamed;

import javax.swing.ImageIcon;

public class StatusUpdater2 implements Refreshable3 {
  private portal.publishers.ValueSource2 titleSource;
  private portal.publishers.ValueSource2 nameSource;
  private portal.publishers.ValueSource2 iconSource;
  private LabelPanel2 labelHolder;

  StatusUpdater2(LabelPanel2 holder, portal.publishers.ValueSource2 title, portal.publishers.ValueSource2 name, portal.publishers.ValueSource2 icon) {
    this.labelHolder = holder;
    this.titleSource = title;
    this.nameSource = name;
    this.iconSource = icon;
  }

  public final void getSources() {
    String name = "?";
    ImageIcon icon = wmt.common.gui.utilities.Icons.questionMark.getIcon();
    // The three sources are read only inside this check, so their values and casts matter only
    // while the view is available.
    if(this.labelHolder.view.isAvailable()) {
      name = ContextAwareNameModel.joinName((String)this.titleSource.getValue(), (String)this.nameSource.getValue());
      icon = ((wmt.common.framework.UnitType)this.iconSource.getValue()).getIcon();
    }

    this.labelHolder.label.setIcon(icon);
    this.labelHolder.label.setText(name);
  }

  public StatusUpdater2() {
    super();
  }

  public static portal.publishers.ValueSource2 createPortTable(Scope context) {
    return new portal.publishers.OperationScalar(new PortModeOperand(portal.config.ethernet.ce.PortConfigFactory2.getPortConfigTable(context.get(PortPublisher.portTable))));
  }

  public static portal.publishers.ValueSource2 createCombinedSource(Scope context, StringComposer stringComposer, portal.publishers.ValueSource2 portTable, portal.publishers.ValueSource2 capacitySource, ResourceStatus... statusResources) {
    // The mismatch rule compares portTable with capacitySource, and portTable is passed again as
    // the switch's last input.
    return new portal.publishers.SwitchPublisher(ObjectBinding.createModes(context, statusResources), new portal.publishers.OperationScalar(new BooleanMismatchRule(portTable, capacitySource, stringComposer)), portTable);
  }
}
