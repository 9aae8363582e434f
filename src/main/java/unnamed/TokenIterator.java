/*
 * Splits the range's text at each delimiter character and returns the pieces as strings, including
 * empty ones.
 */
package unnamed;

import java.util.Iterator;

final class TokenIterator
    implements Iterator
{
    private CharRange source;
    private int index;

    TokenIterator(CharRange source)
    {
        super();
        this.source = source;
        index = 0;
    }

    public final void remove()
    {
    }

    public final boolean hasNext()
    {
        // Using <= allows one more token after the last delimiter. With ',' as the delimiter, "a,"
        // yields "a" then "", and empty text yields one empty token.
        return index <= source.text.length();
    }

    public final Object next()
    {
        int start = index;
        for(; index < source.text.length()
                 && source.text.charAt(index) != source.delimiter; index++);
        String result = source.text.substring(start, index);
        index++;
        return result;
    }
}
