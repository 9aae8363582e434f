/*
 * Reset operation for the PRBS statistics of the row at the index operand. Inverting it raises the
 * other operand to true, then submits true to PRBS_RESET for that index. A LoopbackResetAction is
 * attached that lowers the flag again. operate always yields zero.
 */
package portal.diagnostics.dac;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.ChangeableTable;

import unnamed.IntHolder;
import unnamed.CalendarFormatter;

final class DiagToggleOperator
  implements Operation
{
  private ValueSource2 indexOperand;
  /**
   * Package-visible so that LoopbackResetAction can set it back to false.
   */
  final ValueSource2 otherOperand;
  private ChangeableTable operationSlot;
  
  DiagToggleOperator(DacDiagnosticsPanel panel, ValueSource2 indexOperand, ValueSource2 otherOperand, ChangeableTable table)
  {
    this.indexOperand = indexOperand;
    this.otherOperand = otherOperand;
    this.operationSlot = table;
  }
  
  public PublishedValue2[] getOperands()
  {
    return new PublishedValue2[] { this.indexOperand, this.otherOperand };
  }
  
  public void inverse(Object value)
  {
    int index = ((IntHolder)this.indexOperand.getValue()).intValue();
    
    // Raised before the submit, so the statistics view shows a zeroed record until the callback
    // clears the flag.
    this.otherOperand.matches(CalendarFormatter.toBoolean(true));
    
    LoopbackResetAction resetAction = new LoopbackResetAction(this);
    // The same action object is passed for both callback arguments.
    this.operationSlot.submit(index, syviza.definition.MibDefinitions.PRBS_RESET, CalendarFormatter.toBoolean(true), resetAction, resetAction);
  }
  
  public Object operate()
  {
    return IntHolder.ZERO;
  }
}
