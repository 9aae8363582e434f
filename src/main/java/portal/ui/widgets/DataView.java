/*
 * Interface for a view over fielded data that is configured with a field kind, correction values
 * and an enabled flag, and can then be refreshed or cleared.
 */
package portal.ui.widgets;

import portal.diagnostics.ethernet.FieldKind;

public interface DataView {
   public boolean isActive();
   public void configure(FieldKind fieldKind, Object[] correctionValues, boolean enabled);
   public int getSize();
   public void setEditing(boolean value);
   public int getIndex();
   public void refresh();
   public void clear();
}
