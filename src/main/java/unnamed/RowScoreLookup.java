/*
 * Resolves a row position to an index by fetching that row's RowMap from the renderer's current
 * rows and passing it to the IndexResolver.
 */
package unnamed;

import portal.publishers.RowMap;

public final class RowScoreLookup
{

  public RowScoreLookup(TableCellEditorRenderer tablecelleditorrenderer, IndexResolver indexresolver)
  {
    rowSource = tablecelleditorrenderer;
    scorer = indexresolver;
  }

  public final int scoreAt(int i) {
    // Nothing checks the range here: i must be a valid position in the current row list, or
    // List.get throws.
    return scorer.resolveIndex((RowMap)rowSource.getRows().get(i));
  }

  private TableCellEditorRenderer rowSource;
  private final IndexResolver scorer;
}
