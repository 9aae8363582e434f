/*
 * Holds the port mode as a published value, queried with the PortMode type rule and watched for
 * changes.
 */
package unnamed;

/**
 * A controller that holds the port mode selection.
 */
public final class ModeController extends ServiceBase implements ValueHolder2 {
  /**
   * The published port mode.
   */
  private final portal.publishers.ValueSource2 modeProp;

  public ModeController(wmt.common.framework.DataSource source, Scope modelFactory,
      wmt.common.framework.AlarmComponent container) {
    super(source, container);
    modeProp = modelFactory.queryWithRule(syviza.definition.MibDefinitions.portMode, PortMode.typeDescriptor);
    addItems(modeProp);
  }

  protected void onMonitoredModelChange(wmt.common.framework.ModelEvent trigger) {
    super.onMonitoredModelChange(trigger);
  }

  public void setSelection(PortMode selectedIndex) {
    modeProp.matches(selectedIndex);
  }

  public PortMode getSelection() {
    // With no value published yet, PortMode.TYPE_ZERO is returned instead of null.
    if (modeProp.hasValue())
      return (PortMode) modeProp.getValue();
    return PortMode.TYPE_ZERO;
  }
}
