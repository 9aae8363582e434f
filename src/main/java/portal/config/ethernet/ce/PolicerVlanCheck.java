package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.BooleanBox;
import unnamed.IntBox;
import unnamed.IntHolder;

import syviza.definition.Tables;
import syviza.definition.Tables.CePolicierMapMib;

/**
 * An evaluator that returns <code>true</code> if the configuration mib has
 * conflicting configuration.
 */
final class PolicerVlanCheck implements Evaluator2
  {
  PolicerVlanCheck (Tables.CePolicierMapMib mib)
    {
    this.mib = mib;
    }

  public Object evaluate (ValueSource2 [] values)
    {
    Map vlans = new HashMap();
    boolean warning = false;
    
    // Store a map: key = policier ID, value = VLAN text.
    // As we iterate through each item, if the same policier has a different
    // configuration, set the warning flag.
        
    for (int loop = 0 ; loop < mib.getRowCount() ; loop++)
      {
      String value = ((String) mib.vlan().get(loop)).trim();
      int policier = ((IntHolder) mib.policerIndex().get(loop)).intValue();
      
      // Only enabled rows with non-blank VLAN text and a positive policer ID take part.
      if (((Boolean) mib.enable().get(loop)) && (value.length() > 0) &&
          (policier > 0))
        {
        // Get the VLAN text for this ID.
        
        String map = (String) vlans.get (IntBox.boxInt(policier));
      
        // The stored text was trimmed when it was stored, so the comparison ignores surrounding
        // whitespace. Each row overwrites the previous entry, so rows are compared only against
        // the most recent one for the same ID.
        if ((map != null) && !map.trim().equals (value))
          warning = true;
          
        vlans.put (IntBox.boxInt(policier), value);
        }
      }
        
    return BooleanBox.valueOf(warning);
    }
  
  private Tables.CePolicierMapMib mib;
  }
