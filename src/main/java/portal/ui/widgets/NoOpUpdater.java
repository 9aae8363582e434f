/*
 * A refresh step that does nothing; the field passed in is not kept.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class NoOpUpdater
  implements Refreshable3
{
  NoOpUpdater(ComboBoxField field)
  {
  }

  public final void getSources()
  {
  }
}
