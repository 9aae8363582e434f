/*
 * Collects the toString of every source's value and substitutes those strings into the localized
 * pattern.
 */
package unnamed;

import java.util.ArrayList;

// Formats a localized text with the values of the given sources.
final class JoinedStringFunction implements portal.publishers.Evaluator2
{
    private LocalizedStrings formatter;

    JoinedStringFunction(LocalizedStrings localizedstrings)
    {
        formatter = localizedstrings;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] dds)
    {
        ArrayList arraylist = new ArrayList();
        int length = dds.length;
        for(int i = 0; i < length; i++)
        {
            portal.publishers.ValueSource2 source = dds[i];
            // A source whose value is null throws a NullPointerException here.
            arraylist.add(source.getValue().toString());
        }

        // The pattern is read with no arguments; the collected strings are then substituted into
        // it in source order.
        return LocalizedStrings.substitute(formatter.get(new String[0]), (String[])arraylist.toArray(new String[0]));
    }

}
