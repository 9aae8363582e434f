/*
 * Format that keeps text as text: parsing wraps whatever remains into a DialogContext with a flag
 * from isValid, and formatting appends the object's string form.
 */
package portal.ui.widgets;

import java.text.FieldPosition;
import java.text.ParsePosition;

import unnamed.DialogContext;

public final class NumericFormat extends BackgroundFormat
{

    public NumericFormat()
    {
    }

    // true when the text holds any character other than a digit or '.'
    final boolean isValid(String s)
    {
        // An empty string holds no such character and gives false; "12.5" gives false and "12a"
        // gives true.
        for(int i = 0; i < s.length(); i++)
        {
            char c;
            if((c = s.charAt(i)) != '.' && !Character.isDigit(c))
                return true;
        }

        return false;
    }

    public final Object parseObject(String s, ParsePosition parseposition)
    {
        Object obj = null;
        try
        {
            String rest = s.substring(parseposition.getIndex());
            obj = new DialogContext(rest, isValid(rest));
            // All remaining text is consumed; if IllegalArgumentException is thrown, null is
            // returned and the position is left unchanged.
            parseposition.setIndex(s.length());
        }
        catch(IllegalArgumentException illegalargumentexception) { }
        return obj;
    }

    public final StringBuffer format(Object obj, StringBuffer stringbuffer, FieldPosition fieldposition)
    {
        return stringbuffer.append(obj);
    }
}
