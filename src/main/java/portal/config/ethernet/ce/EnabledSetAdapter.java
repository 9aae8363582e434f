/*
 * Merges and applies values held as ApplicableValueSet. A new sorted value set keeps the enabled
 * set and applicable flag of the previous value. Applying a value sets the button group's
 * selection, then its enable state.
 */
package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.JComponent;

final class EnabledSetAdapter extends SingleValueAdapter
{

  public Object mergeValue(Object oldValue, Object newValue)
  {
    if (newValue instanceof ApplicableValueSet)
    {
      return newValue;
    }
    else if (newValue instanceof SortedSet)
    {
      Set enabled = null;
      boolean applicable = true;
      if (oldValue instanceof ApplicableValueSet)
      {
        enabled = ((ApplicableValueSet) oldValue).getEnabled();
        applicable = ((ApplicableValueSet) oldValue).isApplicable();
      }
      // An old value that is not an ApplicableValueSet, or has no enabled set, starts from an
      // empty set.
      if (null == enabled)
      {
        enabled = new HashSet();
      }
      return new ApplicableValueSet((SortedSet) newValue, enabled, applicable);
    }
    else
    {
      return newValue;
    }
  }

  public void applyValue(JComponent evc, PortButtonGroup alarmButtonGroup,
      Object value)
  {
    ApplicableValueSet af = (ApplicableValueSet) value;
    alarmButtonGroup.setSelection(evc, af.getValues(), value);
    alarmButtonGroup.updateEnabled(af.getEnabled(), af.isApplicable());
  }

}
