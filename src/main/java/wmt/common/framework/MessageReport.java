/*
 * Builds user-facing messages, either as a growing text buffer or as arrays of lines. Instances
 * collect text with append2 and appendLine and split it back into lines with getLines, while
 * fromLines goes the other way. The static builders produce a heading line, one dash-prefixed line
 * per cause, and a trailing empty line.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextValidator;
import unnamed.LocalizedText;
import unnamed.Messages;

public class MessageReport
{
    private StringBuffer buffer = new StringBuffer();

    /**
     * Only stored and read back by isMultiline; it does not change how text is buffered.
     */
    private final boolean multiline;

    private static boolean assertionsOff;

    public MessageReport() {
        this(false, null);
    }

    public MessageReport(String s) {
        this(false, s);
    }

    public MessageReport(boolean flag) {
        this(flag, null);
    }

    /**
     * A null initial text leaves the buffer empty.
     */
    public MessageReport(boolean flag, String s) {
        multiline = flag;
        if (s != null)
            append2(s);
    }

    public final void append2(Object obj) {
        buffer.append(obj);
    }

    public final void appendLine() {
        buffer.append('\n');
    }

    public String toString() {
        return buffer.toString();
    }

    /**
     * The first line joins the report intro, the quoted subject when obj is not null, a period and
     * the causes intro. For example, causes [x, y] give four lines: the heading, "- x", "- y" and
     * "". Every element of list must be a String.
     */
    public static String[] buildMessage(Object obj, List list) {
        StringBuffer stringbuffer;
        (stringbuffer = new StringBuffer()).append(Messages.reportIntro.format(new String[0]));
        if ( obj != null) {
            stringbuffer.append(Messages.subjectIntro.format(new String[0]));
            stringbuffer.append(obj);
            stringbuffer.append("'");
        }
        stringbuffer.append(". ");
        stringbuffer.append(LocalizedText.causesIntro.format(new String[0]));
        List list1;
        (list1 = new ArrayList()).add(stringbuffer.toString());
        for (int i = 0; i < list.size(); i++) {
            String s = (String) list.get(i);
            list1.add((new StringBuffer("- ")).append(s).toString());
        }

        list1.add("");
        return (String[]) list1.toArray(new String[list1.size()]);
    }

    /**
     * Returns null for a null or empty array. Each non-null line is followed by a newline, so
     * getLines on the result returns the same lines. A null entry throws when assertions are on
     * and is skipped otherwise.
     */
    public static MessageReport fromLines(String as[]) {
        if (as == null || as.length == 0)
            return null;
        MessageReport messagereport = new MessageReport();
        for (int i = 0; i < as.length; i++) {
            String s;
            if ((s = as[i]) == null) {
                if (!assertionsOff)
                    throw new AssertionError();
            }
            else {
                messagereport.append2(s);
                messagereport.appendLine();
            }
        }

        return messagereport;
    }

    /**
     * Splits at each newline, so a trailing newline adds no empty last line and an empty buffer
     * gives an empty array; e.g. "a\n\nb\n" gives ["a", "", "b"].
     */
    public final String[] getLines() {
        List list = new ArrayList();
        String s = buffer.toString();
        int i = 0;
        do {
            if (i >= s.length())
                break;
            int j;
            if ((j = s.indexOf('\n', i)) == -1) {
                list.add(s.substring(i));
                break;
            }
            list.add(s.substring(i, j));
            i = j + 1;
        } while (true);
        return (String[]) list.toArray(new String[list.size()]);
    }

    public final boolean isMultiline() {
        return multiline;
    }

    /**
     * flag selects the read wording, otherwise the localized write wording. The cause heading is
     * plural only for more than one cause, so an empty list also gets the singular heading.
     */
    public static String[] buildReadMessage(boolean flag, String s, List list) {
        ArrayList arraylist = new ArrayList();
        String s1;
        if (flag)
            s1 = "read from";
        else
            s1 = LocalizedText.writeTo.format(new String[0]);
        arraylist.add((new StringBuffer(String.valueOf(Messages.accessIntro.format(new String[0])))).append(" ").append(s1).append(LocalizedText.theTerminalAtQuote.format(new String[0])).append(s)
                .append("'.").toString());
        if (list.size() > 1)
            arraylist.add(LocalizedText.failureCausedByProblems.format(new String[0]));
        else
            arraylist.add(LocalizedText.failureCausedByProblem.format(new String[0]));
        for (int i = 0; i < list.size(); i++) {
            String problem = (String) list.get(i);
            arraylist.add((new StringBuffer("- ")).append(problem).toString());
        }

        arraylist.add("");
        return (String[]) arraylist.toArray(new String[arraylist.size()]);
    }

    public static MessageReport create(String s, String s1, String s2) {
        // All three parts go through the validator first and are then formatted, in this order, as
        // the arguments of the context report message.
        ContextValidator.requireNonNull(s, s1, s2);
        return new MessageReport(false, Messages.contextReport.format(new String[] {
                s, s1, s2
        }));
    }

    static {
        assertionsOff = !MessageReport.class.desiredAssertionStatus();
    }
}
