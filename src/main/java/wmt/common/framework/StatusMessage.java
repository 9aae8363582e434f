package wmt.common.framework;

import java.util.List;

/**
 * A status report of a task, as lines of text: a message of several lines stands for warnings,
 * one line for an error. compose builds the lines that a task reports when it ends: the place
 * that the task worked on, then its warnings or errors.
 */
public final class StatusMessage
{
    private final String[] lines;

    public StatusMessage(String[] lines)
    {
        this.lines = lines.clone();
    }

    public final String[] getLines()
    {
        return lines.clone();
    }

    public final boolean isMultiline()
    {
        return lines.length > 1;
    }

    /**
     * The warnings of a task, headed by its place when withLocation is set; the task's state
     * decides whether the place is named.
     */
    public static String[] compose(boolean withLocation, String location, List warnings)
    {
        int offset = withLocation ? 1 : 0;
        String[] result = new String[warnings.size() + offset];
        if (withLocation)
            result[0] = location;
        for (int i = 0; i < warnings.size(); i++)
            result[i + offset] = String.valueOf(warnings.get(i));
        return result;
    }

    /** The errors of a task, headed by its place. */
    public static String[] compose(Location location, List errors)
    {
        return compose(true, String.valueOf(location), errors);
    }

    /** The lines, one a line. */
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lines.length; i++)
        {
            if (i > 0)
                buffer.append('\n');
            buffer.append(lines[i]);
        }
        return buffer.toString();
    }
}
