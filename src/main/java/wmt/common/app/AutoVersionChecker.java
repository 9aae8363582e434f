/*
 * Throws VersionException with a help-desk message unless a device's XML element names at least
 * one supported foundation version. Candidates come from the element's foundation attribute and
 * from the name attribute of each direct foundation child, mapped through
 * FoundationVersion.fromString. The static block fills the supported set once, before any check
 * runs.
 */
package wmt.common.app;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AutoVersionChecker
{
    /**
     * Supported versions, kept in a TreeSet ordered by FoundationVersion.compareTo so the error
     * message lists them in numeric order.
     */
    private static SortedSet foundations;

    public static void checkCompatibility(final Element helpItems) throws VersionException
    {
        // Each name maps to one shared instance and the TreeSet treats equal names as one entry,
        // so a version given twice counts once.
        SortedSet versions = new TreeSet();
        addVersion(helpItems.getAttribute("foundation"), versions);
        addFoundations(helpItems, versions);
        // Example: foundation="2" with no children yields only version 2, which is outside the
        // supported set, so the exception is thrown.
        if (hasCompatibleVersion(versions) == false)
        {
            throw new VersionException(AppInfo.getProductName() + " cannot connect to " + AppInfo.getDeviceName() +
                                       " because the software in\nuse does not support Auto-version " +
                                       joinVersions(AutoVersionChecker.foundations) + ".\n" + "Please contact your " +
                                       AppInfo.getVendorName() + " Technical Help Desk.");
        }
    }

    private static String joinVersions(final SortedSet versions)
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = versions.iterator(); i.hasNext(); )
        {
            if (sb.length() > 0)
            {
                sb.append(", ");
            }
            Object next = i.next();
            sb.append(next.toString());
        }
        return sb.toString();
    }

    private static boolean hasCompatibleVersion(final Set versions)
    {
        for (Iterator i = versions.iterator(); i.hasNext(); )
        {
            Object next = i.next();
            if (AutoVersionChecker.foundations.contains(next))
            {
                return true;
            }
        }
        return false;
    }

    static
    {
        foundations = new TreeSet();
        foundations.add(FoundationVersion.VERSION_1);
    }

    /**
     * Null or unknown strings add nothing, so unrecognised versions are ignored rather than
     * rejected.
     */
    private static void addVersion(final String string, final Set set)
    {
        if (string != null)
        {
            FoundationVersion fv;
            if ((fv = FoundationVersion.fromString(string)) != null)
            {
                set.add(fv);
            }
        }
    }

    private static void addFoundations(final Element element, final Set set)
    {
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i)
        {
            Node node;
            Element e;
            if ((node = children.item(i)) instanceof Element
                && "foundation".equals((e = (Element)node).getTagName()))
            {
                String s;
                addVersion(s = e.getAttribute("name"), set);
            }
        }
    }
}
