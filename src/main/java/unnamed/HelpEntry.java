/*
 * Each constructor call appends the new entry to the registry list of every key it names, so the
 * static constants fill the registry when the class initializes. getByKey returns an array copied
 * from a key's list. Entries built with no keys are reachable only through their constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.app.AppInfo;

/**
 * Help topics, each registered under the action keys it applies to.
 */

public final class HelpEntry
{

    private HelpEntry(String code, String label, String... keys)
    {
        String keyList[];
        int count = (keyList = keys).length;
        for(int index = 0; index < count; index++)
        {
            String key = keyList[index];
            List<HelpEntry> list;
            ((list = (List)CollectionUtils.putIfAbsent(registry, key, new ArrayList()))).add(this);
        }

        this.code = code;
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }

    public final String getCode()
    {
        return code;
    }

    public static HelpEntry[] getByKey(String s)
    {
        List<HelpEntry> list;
        // An unknown key yields an empty array, never null; toArray makes a new array, so callers
        // cannot change the registered list.
        if((list = (List<HelpEntry>)registry.get(s)) != null)
            return list.toArray(new HelpEntry[0]);
        else
            return new HelpEntry[0];
    }

    /**
     * Declared before the entries because static initializers run in textual order, and the
     * constructors below write into registry.
     */
    private static final Map registry = new HashMap();
    public static final HelpEntry circDrag = new HelpEntry("CIRC_DRAG1", Messages.circuitDragHelp.join(new String[0]), new String[] {
        "ConfEditCircuits", "ConfEditAuxCircuits"
    });
    public static final HelpEntry tcSetGe = new HelpEntry("TC_SET_GE", LocalizedText.transportCapacityCircuitsSimple.join(new String[0]), new String[0]);
    public static final HelpEntry tcSet = new HelpEntry("TC_SET", LocalizedText.transportCapacityCircuitsPage.join(new String[0]), new String[0]);
    /**
     * The label is built once at class initialization from the product name, version, build number
     * and maximum heap size.
     */
    public static final HelpEntry lowMem = new HelpEntry("LOW_MEM", Messages.lowMemoryMessage.join(new String[] {
        AppInfo.getProductName(), AppInfo.getVersion(), AppInfo.getBuildNumber(), AppInfo.getMaxHeapSize()
    }), new String[0]);
    /** Shown on the circuits screen: how circuits are edited there. */
    public static final HelpEntry CIRCUIT_RULE = new HelpEntry("CIRC_RULE", "Circuits are changed by dragging between the ports; changes are sent to the terminal when they are committed.", new String[0]);
    /** Shown while the terminal is offline: its control path cannot be changed. */
    public static final HelpEntry CONTROL_PATH_OFFLINE = new HelpEntry("CTRL_PATH_OFFLINE", "The control path cannot be changed while the terminal is offline.", new String[0]);
    /** Shown while the connection waits for the terminal: the control path is locked until it answers. */
    public static final HelpEntry CONTROL_PATH_WAITING = new HelpEntry("CTRL_PATH_WAITING", "The control path cannot be changed until the terminal answers.", new String[0]);
    /** Shown with the extended terminal summary: what the extra values are. */
    public static final HelpEntry TERMINAL_RULE = new HelpEntry("TERMINAL_RULE", "The extended view also lists the values that the terminal reports for each unit.", new String[0]);
    final String label;
    private final String code;
    
}
