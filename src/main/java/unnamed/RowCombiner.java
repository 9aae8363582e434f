package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins two lists of slot definitions into one, the first list's entries ahead; a null list adds
 * nothing.
 */
final class RowCombiner {

  final List merge(List first, List second) {
    List merged = new ArrayList();
    if (first != null)
      merged.addAll(first);
    if (second != null)
      merged.addAll(second);
    return merged;
  }
}
