/*
 * Holds a sorted set of UpgradeItem steps, each leading to a target version, and searches it for
 * upgrade paths. Sets come from item strings, from the from, to, size and crc attributes of an XML
 * element's children, from clone, or by merging two sets; the string, element and clone routes
 * keep only items whose isValid is true. findPaths walks depth first from a start version,
 * extending a copied path with each item whose reaches accepts the current version. It records
 * each path that lands on the goal.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class UpgradePathSet
{
    /**
     * The TreeSet's ordering of UpgradeItem decides both duplicates and iteration order, which
     * toString, equals and toStrings all follow.
     */
    private SortedSet items = new TreeSet();

    public UpgradePathSet()
        // Constructs an empty, modifiable set.
    {
    }

    /**
     * Strings whose item is not valid are skipped silently; a null array throws
     * NullPointerException.
     */
    public UpgradePathSet(String upgradePath[])
        // Constructs a set from a list of strings, one per upgrade item.
    {
        for (int i = 0; i < upgradePath.length; ++i)
        {
            String upgradePathItem = upgradePath[i];
            UpgradeItem item;
            if ((item = new UpgradeItem(upgradePathItem)).isValid())
            {
                items.add(item);
            }
        }
    }

    public UpgradePathSet(final Element element)
        // Constructs a set from the child elements of an XML element.
    {
        if (element == null)
        {
            return;
        }

        String ipAddress = element.getAttribute("ip");

        NodeList childNodes = element.getChildNodes();
        List childElements = new ArrayList();
        // Every direct child element becomes a candidate item whatever its tag; other node kinds
        // are skipped.
        for (int i = 0; i < childNodes.getLength(); ++i)
        {
            Node node;
            if ((node = childNodes.item(i)) instanceof Element)
            {
                childElements.add(node);
            }
        }

        this.addFromElements(childElements);
    }

    public UpgradePathSet(final UpgradePathSet first, final UpgradePathSet second)
        // Makes a merged set from others.
    {
        // Cloning first gives this set its own TreeSet, so adding second's items leaves first
        // unchanged; second's items join without a validity check.
        this.items = ((UpgradePathSet)first.clone()).items;
        this.items.addAll(second.items);
    }

    private void addFromElements(final java.util.List elements)
    {
        for (int i = 0; i < elements.size(); ++i)
        {
            Element child = (Element)elements.get(i);
            String from = child.getAttribute("from");
            String to = child.getAttribute("to");
            // An absent attribute reads as an empty string and goes to UpgradeItem as is; its
            // isValid decides whether the item is kept.
            String sizes = child.getAttribute("size");
            String crcs = child.getAttribute("crc");

            this.addIfValid(new UpgradeItem(from, to, sizes, crcs));
        }
    }

    private void addIfValid(final Object candidate)
    {
        if ((candidate != null) && (candidate instanceof UpgradeItem))
        {
            UpgradeItem item;
            if ((item = (UpgradeItem)candidate).isValid())
            {
                this.items.add(item);
            }
        }
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            Object next = i.next();
            if (sb.length() > 0)
            {
                sb.append(",");
            }
            sb.append(next);
        }
        return sb.toString();
    }

    public final boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (obj instanceof UpgradePathSet == false)
        {
            return false;
        }

        UpgradePathSet other;
        // With sizes equal, the two sorted iterators end together, so items are compared pairwise
        // in order.
        if ((other = (UpgradePathSet)obj).items.size() != this.items.size())
        {
            return false;
        }

        for (Iterator i1 = this.iterator(), i2 = other.iterator(); i1.hasNext(); )
        {
            if (i1.next().equals(i2.next()) == false)
            {
                return false;
            }
        }

        return true;
    }

    public final java.util.List findPaths(final VersionNumber from, final VersionNumber to)
    {
        ArrayList list = new ArrayList();
        this.collectPaths(new UpgradePathSet(), from, to, list);
        return list;
    }

    private void collectPaths(final UpgradePathSet path, final VersionNumber from, final VersionNumber to, final java.util.List paths)
    {
        // Prunes a branch once the current version has passed the goal.
        if (from.isAfter((Object)to))
        {
            return;
        }

        // Records the path but still explores items from here; any whose target passes the goal is
        // cut by the check above.
        if (from.equals(to))
        {
            paths.add(path);
        }

        UpgradePathSet d;
        (d = new UpgradePathSet()).addIfValid(this.iterator(), from);

        for (Iterator i = d.iterator(); i.hasNext(); )
        {
            UpgradeItem e = (UpgradeItem)i.next();
            // Each branch extends its own copy, so sibling branches and recorded paths never share
            // a set. Example: with items 1→2, 2→3 and 1→3 accepted at their start versions,
            // findPaths(1, 3) yields {1→2, 2→3} and {1→3}.
            UpgradePathSet l = (UpgradePathSet)path.clone();
            l.addIfValid(e);
            this.collectPaths(l, e.target(), to, paths);
        }
    }

    /**
     * Keeps the candidates whose reaches accepts the given version and that pass the validity
     * check.
     */
    private void addIfValid(final java.util.Iterator candidates, final VersionNumber release)
    {
        for ( ; candidates.hasNext(); )
        {
            UpgradeItem e = (UpgradeItem)candidates.next();
            if (e.reaches(release))
            {
                this.addIfValid(e);
            }
        }
    }

    public final Iterator iterator()
    {
        return this.items.iterator();
    }

    /**
     * Builds a new set instead of using Object.clone: the TreeSet is new, the items are the same
     * objects, and invalid ones are filtered again.
     */
    public final Object clone()
    {
        UpgradePathSet result;
        (result = new UpgradePathSet()).addIfValid(this.items.iterator());
        return result;
    }

    private void addIfValid(final java.util.Iterator candidates)
    {
        for ( ; candidates.hasNext(); )
        {
            this.addIfValid(candidates.next());
        }
    }

    /**
     * Example: items of sizes 100 and 50, with the 50 one also in other, give 100.
     */
    public final int sizeExcluding(final UpgradePathSet other)
    {
        int total = 0;
        for (Iterator i = this.excluding(other).iterator(); i.hasNext(); )
        {
            total += ((UpgradeItem)i.next()).size();
        }
        return total;
    }

    public final UpgradePathSet excluding(final UpgradePathSet other)
    {
        UpgradePathSet result = new UpgradePathSet();

        for (Iterator i = this.items.iterator(); i.hasNext(); )
        {
            Object item = i.next();

            // contains on a TreeSet tests by the items' ordering, not by equals.
            if (other.items.contains(item) == false)
            {
                result.addIfValid(item);
            }
        }

        return result;
    }

    public final int totalSize()
    {
        int total = 0;
        for (Iterator i = this.items.iterator(); i.hasNext(); )
        {
            total += ((UpgradeItem)i.next()).size();
        }
        return total;
    }

    public final String[] toStrings()
    {
        String result[] = new String[this.items.size()];
        int i = 0;
        for (Iterator ii = this.items.iterator(); ii.hasNext(); ++i)
        {
            result[i] = ((UpgradeItem)ii.next()).asString();
        }
        return result;
    }

    /**
     * Replaces the current best only when isBeyond holds, so start comes back unchanged for an
     * empty set or when no target is beyond it.
     */
    public final VersionNumber furthestReach(final VersionNumber start)
    {
        VersionNumber furthest = start;
        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            UpgradeItem it;
            VersionNumber r;
            if ((r = (it = (UpgradeItem)i.next()).target()).isBeyond(furthest))
            {
                furthest = r;
            }
        }
        return furthest;
    }

    /** The number of bytes this path's files hold. */
    public final int size()
    {
        return this.totalSize();
    }

    /** The items of this path that the given set lacks. */
    public final UpgradePathSet missingFrom(final UpgradePathSet other)
    {
        return this.excluding(other);
    }

    /** The bytes still to fetch to go from the given set to this path. */
    public final int distanceTo(final UpgradePathSet other)
    {
        return this.sizeExcluding(other);
    }

    /** The release of this set equal to the given version, or the version itself when none is. */
    public final VersionNumber find(final VersionNumber version)
    {
        // Returns the set's own target instance equal to version, the first in sorted order,
        // rather than the argument.
        for (Iterator i = this.iterator(); i.hasNext(); )
        {
            VersionNumber r;
            if ((r = ((UpgradeItem)i.next()).target()).equals(version))
            {
                return r;
            }
        }
        return version;
    }

    /** The items of this path, as written by toString. */
    public final String getName()
    {
        return this.toString();
    }
}
