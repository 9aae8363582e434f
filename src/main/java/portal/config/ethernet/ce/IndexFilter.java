package portal.config.ethernet.ce;

import unnamed.ObjectFilter;

/**
 * Accepts the column index of the mode editor's choice list where a mode is shown by its label:
 * the first column.
 */
final class IndexFilter implements ObjectFilter {
  private final EthernetConfigPanel2 panel;

  IndexFilter(EthernetConfigPanel2 panel) {
    this.panel = panel;
  }

  public final boolean applies(Object candidate) {
    return candidate instanceof Integer && ((Integer) candidate).intValue() == 0;
  }
}
