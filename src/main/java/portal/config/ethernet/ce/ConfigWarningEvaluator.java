package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Messages;

/**
 * The warnings of the ports panel: one for each enabled port whose capacity is limited, naming
 * the limit. Null when there is none.
 */
final class ConfigWarningEvaluator implements Evaluator2 {
  private final EthernetPortPanel panel;
  private final CePortAndChannelTable.CePortConfigTable config;

  ConfigWarningEvaluator(EthernetPortPanel panel, CePortAndChannelTable.CePortConfigTable config) {
    this.panel = panel;
    this.config = config;
  }

  public final Object evaluate(ValueSource2[] operands) {
    List warnings = new ArrayList();
    for (int row = 0; row < this.config.getRowCount(); row++) {
      if (Boolean.TRUE.equals(this.config.enabled().get(row))
          && Boolean.TRUE.equals(this.config.hasMaxCapacity().get(row))) {
        warnings.add(Messages.limitWarning.format(new Object[] {String.valueOf(this.config.maxCapacity().get(row))}));
      }
    }
    return warnings.isEmpty() ? null : warnings;
  }
}
