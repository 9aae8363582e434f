/*
 * Renders sorted sets of integers as comma-separated hex values, prefixing two known values with
 * localized names; an empty set shows the localized none text, and anything that is not a
 * SortedSet reaches the default renderer unchanged.
 */
package portal.config.ethernet.ce;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.IntBox;
import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * Display a set of tag values as a list of hex values separated by commas.
 */
final class PortSetRenderer extends DefaultListCellRenderer
  {
  public Component getListCellRendererComponent (JList list, Object value,
    int index, boolean isSelected, boolean cellHasFocus)
    {
    if (value instanceof SortedSet)
      {
      SortedSet set = (SortedSet) value;
    
      StringBuffer text = new StringBuffer();
      
      if (set.isEmpty())
        {
        value = LocalizedText.none.format (new String[0]);
        }
      else
        {
        for (Iterator entries = set.iterator() ; entries.hasNext() ; )
          {
          // Members must be Integers; each one except the first gets a comma before it.
          int member = ((Integer) entries.next()).intValue();
          
          if (text.length() > 0)
            text.append (",");
          
          String name = (String) names.get(IntBox.boxInt(member));
          
          // For the set {0x8100, 0x10} this gives the customer tag text followed by (0x8100), a
          // comma, then 0x10.
          if (name == null)
            text.append ("0x" + Integer.toHexString(member));
          else
            text.append (name + " (0x" + Integer.toHexString (member) + ")");
          }
          
        value = text.toString();
        }
      }
    
    return super.getListCellRendererComponent (list, value, index,
      isSelected, cellHasFocus);
    }
  
  static
    {
    // Filled once when the class loads; keys are boxed integers, matching the lookup in the loop.
    names = new HashMap();
    PortSetRenderer.names.put (IntBox.boxInt(0x8100), Messages.customerTag.format (new String[0]));
    PortSetRenderer.names.put (IntBox.boxInt(0x88A8), LocalizedText.providerTag.format (new String[0]));
    }
    
  private static final Map names;
  }
