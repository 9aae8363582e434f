/*
 * Holds binding specs keyed by their source and compares two such snapshots to build a localized
 * warning text. add fills the map, and equals and hashCode depend only on the map's contents.
 * describeChanges walks the union of both key sets and writes a line for each interface that was
 * removed, kept or changed; it returns null when there is nothing to warn about.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ConfigDiff
{
    public ConfigDiff() {
        // A TreeMap keeps its keys ordered, so the change report follows key order; the keys must
        // be mutually comparable.
        entries = new TreeMap();
    }

    public final Iterator iterator2() {
        return entries.values().iterator();
    }

    public final void add(BindingSpec spec) {
        // A later spec with the same source replaces the earlier one.
        entries.put(spec.getSource(), spec);
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        ConfigDiff other = (ConfigDiff)obj;
        if(entries != null ? !entries.equals(other.entries) : other.entries != null)
            return false;
        return true;
    }

    public final int hashCode()
    {
        if(entries != null)
            return entries.hashCode();
        else
            return 0;
    }

    public final String describeChanges(ConfigDiff other)
    {
        // Equal snapshots yield null. equals(null) is false, so a null argument reaches the next
        // check.
        if(equals(other))
            return null;
        // With nothing to compare against, the generic warning naming the application is returned.
        if(other == null)
            return (new StringBuffer()).append(Messages.noConfigurationWarning.format(new String[0])).append(LocalizedText.restoringToConfigurationMayCause.format(new String[0])).append(" ").append(wmt.common.app.AppInfo.getApplicationName()).append(LocalizedText.toBreakCommunication.format(new String[0])).toString();
        TreeSet ownKeys = new TreeSet(entries.keySet());
        TreeSet otherKeys = new TreeSet(other.entries.keySet());
        // The sorted union makes sure each interface is visited once, whichever side holds it.
        TreeSet allKeys = new TreeSet();
        allKeys.addAll(ownKeys);
        allKeys.addAll(otherKeys);
        boolean flag = false;
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = allKeys.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            InterfaceType interfaceType = (InterfaceType)iterator.next();
            BindingSpec own = (BindingSpec)entries.get(interfaceType);
            BindingSpec theirs = (BindingSpec)other.entries.get(interfaceType);
            // Only keys present here are reported: a key missing from other counts as removed,
            // equal specs as unchanged, and differing specs as changed, showing other's primary
            // and secondary values; keys found only in other add nothing.
            if(own != null && theirs == null)
            {
                buffer.append(Messages.interfaceRemoved.format(new String[] {
                    interfaceType.getDisplayName()
                }));
                flag = true;
            } else
            if(theirs != null && own != null)
                if(theirs.equals(own))
                    buffer.append(Messages.interfaceUnchanged.format(new String[] {
                        interfaceType.getDisplayName()
                    }));
                else
                {
                    buffer.append(Messages.interfaceChanged.format(interfaceType.getDisplayName(), theirs.getPrimary(), theirs.getSecondary())).append("<br>");
                    flag = true;
                }
        } while(true);
        // Only removed or changed entries set the flag, so a report made only of unchanged lines
        // returns null. Example: own {A, B} and other {A}, with A equal, gives the header, A
        // unchanged, B removed, then the footer.
        if(flag && buffer.length() != 0)
        {
            buffer.insert(0, Messages.changesHeader.format(new String[0]));
            buffer.append((new StringBuffer()).append(Messages.changesFooter.format(new String[0])).append(" ").append(wmt.common.app.AppInfo.getApplicationName()).append(LocalizedText.toBreakCommunication.format(new String[0])).toString());
            return buffer.toString();
        } else
        {
            return null;
        }
    }

    public final String toString()
    {
        return (new StringBuffer()).append(super.toString()).append(entries).toString();
    }

    private final Map entries;
}
