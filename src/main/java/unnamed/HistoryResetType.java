/*
 * Keeps one description and code per history reset type, registered in a static map by code, and
 * asserts that each description is at most 20 characters and that no code is registered twice.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// Type of a history reset entry.
public final class HistoryResetType
{
	private final String description;
    private final int code;
    private static boolean assertionsDisabled;
    private static Class componentClass;
    private static final Map instances;
    public static final HistoryResetType historyReset;

    static 
    {
        Class cls;
        if(componentClass == null)
            cls = componentClass = new HistoryResetType[0].getClass().getComponentType();
        else
            cls = componentClass;
        // When assertions are disabled for this class, the length and duplicate checks in the
        // constructor are skipped.
        assertionsDisabled = !cls.desiredAssertionStatus();
        // The map must exist before historyReset is built on the next line, because the
        // constructor puts each new instance into it.
        instances = new HashMap();
        historyReset = new HistoryResetType(1, "History reset date");
    }

    private HistoryResetType(int i, String s)
    {
        if(!assertionsDisabled && s.length() > 20)
            throw new AssertionError();
        // With assertions on, building a second instance fails here, because code 1 is already in
        // the map.
        if(!assertionsDisabled && instances.containsKey(new Integer(1)))
        { 
        	throw new AssertionError();
        }
        description = s;
        code = 1;
        instances.put(new Integer(code), this);
    }

    public final String getDescription()
    {
        return description;
    }

    public final int getCode()
    {
        return code;
    }
}
