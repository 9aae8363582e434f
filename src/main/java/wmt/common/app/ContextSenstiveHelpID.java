package wmt.common.app;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The help topics of alarm events, read once from the help's OID-to-topic mapping file: each
 * element with an "oid" attribute names its topic in a "topic" attribute, or else in its text.
 * An OID the file does not name (or a file that cannot be read) gives an empty id.
 */
public final class ContextSenstiveHelpID
{
    private static final Map instances = new HashMap();

    private final Map topics = new HashMap();

    private ContextSenstiveHelpID(final File file)
    {
        super();
        if (file == null || !file.isFile())
        {
            return;
        }
        try
        {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("*");
            for (int i = 0; i < nodes.getLength(); i++)
            {
                Element e = (Element)nodes.item(i);
                String oid = e.getAttribute("oid");
                if (oid.length() == 0)
                {
                    continue;
                }
                String topic = e.getAttribute("topic");
                this.topics.put(oid.trim(), (topic.length() > 0 ? topic : e.getTextContent()).trim());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** The mapping of the given file, read on first request. */
    public static synchronized ContextSenstiveHelpID instance(final File file)
    {
        ContextSenstiveHelpID id = (ContextSenstiveHelpID)instances.get(file);
        if (id == null)
        {
            id = new ContextSenstiveHelpID(file);
            instances.put(file, id);
        }
        return id;
    }

    /** The topic of the OID, or "" when there is none. */
    public final String getHelpID(final String oid)
    {
        String topic = (String)this.topics.get(oid);
        return topic == null ? "" : topic;
    }
}
