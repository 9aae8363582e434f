/*
 * Adapters that filter sets, give a set per index, merge old and new values, and apply values to
 * button groups.
 */
package portal.config.ethernet.ce;

import java.util.Set;

import javax.swing.JComponent;

interface ValueAdapter
{
  public Set filterSet(Set set);

  public Set setForIndex(int index);

  public Object mergeValue(Object oldValue, Object newValue);

  public void applyValue(JComponent evc, PortButtonGroup alarmButtonGroup,
      Object value);
}
