package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The parts of a message in order, with separators between them; appending a list adds its
 * parts in turn. toString joins them, each separator shown as ": ".
 */
public class PartList
{
    private static final Object SEPARATOR = new Object();

    private final List parts = new ArrayList();

    public PartList()
    {
    }

    public PartList(String text)
    {
        parts.add(text);
    }

    public final void addSeparator()
    {
        parts.add(SEPARATOR);
    }

    public final void append(PartList other)
    {
        parts.addAll(other.parts);
    }

    public String toString()
    {
        StringBuffer text = new StringBuffer();
        for(Iterator it = parts.iterator(); it.hasNext();)
        {
            Object part = it.next();
            text.append(part == SEPARATOR ? ": " : String.valueOf(part));
        }
        return text.toString();
    }
}
