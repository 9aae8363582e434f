/*
 * Looks up constants of one enumeration class by their integer encoding, through
 * EnumBase.forEncoding and valuesOf. Strict lookups turn a miss into an EnumLookupException that
 * carries the type name. Lenient lookups instead build a substitute value through the fallback
 * factory. setDisplay updates the text of a known constant, or of the factory's item for an
 * unknown encoding, and warns on standard error when a known text changes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Not final, so a subclass may override lookup, which lookupByRef and setDisplay call;
 * lookupOrFallback calls forEncoding directly and so bypasses such an override.
 */
public class EnumTable
{
    /**
     * Used only in messages: the exception details and the display-conflict warning.
     */
    private final String typeName;
    private final Class enumClass;
    /**
     * Supplies values for encodings no constant has, in fallback, createValue and setDisplay.
     */
    private final ItemSource4 fallbackFactory;

    public EnumTable(final String typeName, final Class enumClass,
                     final ItemSource4 fallbackFactory)
    {
        this.typeName = typeName;
        this.enumClass = enumClass;
        this.fallbackFactory = fallbackFactory;
    }

    public final EnumBase lookupByRef(final IntegerValue value)
        throws EnumLookupException
    {
        try
        {
            // A miss is rethrown with the wrapper value rather than the bare int, so the exception
            // names what the caller passed.
            return lookup(value.getValue());
        }

        catch(EnumLookupException ex)
        {
            throw new EnumLookupException(value, typeName);
        }
    }

    public EnumBase lookup(final int value) throws EnumLookupException
    {
        try
        {
            // forEncoding signals an unknown encoding with IllegalArgumentException, which is
            // turned into the checked exception here.
            return EnumBase.forEncoding(enumClass, value);
        }

        catch(IllegalArgumentException ex)
        {
            throw new EnumLookupException(value, typeName);
        }
    }

    public final EnumBase lookupOrFallback(final int value)
    {
        try
        {
            return EnumBase.forEncoding(enumClass, value);
        }

        catch(IllegalArgumentException ex)
        {
            // Never throws for an unknown encoding; the encoding is handed to fallback instead.
            return fallback(value);
        }
    }

    public final EnumBase[] values()
    {
        return EnumBase.valuesOf(enumClass);
    }

    public final Class getEnumClass()
    {
        return enumClass;
    }

    /*
     * Sets the display text for an encoding and reports a conflict with the known text.
     * Unknown encodings are handed to the fallback factory.
     */
    public final void setDisplay(String name, final int encoding, String disp)
    {
        try
        {
           EnumBase value = this.lookup(encoding);

            // The warning is printed only when the texts differ and reporting is not disabled; the
            // new text is stored in either case.
            if(!value.getDisplay().equals(disp) && !ErrorReporter.isDisabled())
            {
                System.err.println
                    ("Enumeration display conflict " + typeName +
                     " encoding:" + encoding + " got:" + disp +
                     " expected:" + value.getDisplay());
            }
            value.setDisplay(name, disp);
        }

        catch(EnumLookupException e)
        {
            try
            {
                // An unknown encoding goes to the factory's item for it; any failure there is
                // printed and swallowed.
                fallbackFactory.itemAt(encoding).setDisplay(name, disp);
            }

            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public final EnumBase fallback(final int encoding)
    {
        // Passes null as the display, where createValue passes the caller's text.
        return EnumBase.create(enumClass, encoding, fallbackFactory, null);
    }

    public final EnumBase createValue(final int encoding, final String display)
    {
        return EnumBase.create(enumClass, encoding, fallbackFactory, display);
    }

    public final Collection asCollection()
    {
        // The result is a new ArrayList, so callers may change it without touching the array
        // returned by valuesOf.
        EnumBase[] values = EnumBase.valuesOf(enumClass);
        ArrayList result = new ArrayList();

        for(int i = 0; i < values.length; i++)
        {
            result.add(values[i]);
        }

        return result;
    }

    public final EnumBase[] asArray()
    {
        EnumBase[] values = EnumBase.valuesOf(enumClass);
        ArrayList list = new ArrayList();

        for(int i = 0; i < values.length; i++)
        {
            list.add(values[i]);
        }

        // The target array has the list's size, so toArray fills it and returns it; its element
        // type is enumClass, so the result can be cast to that class's array type.
        return (EnumBase[]) list.toArray((EnumBase[])
                                             Array.newInstance
                                                 (enumClass, list.size()));
    }

    /**
     * The value for a code read from the radio, or the fallback value when no constant has it;
     * the names below are the forms the callers read codes in.
     */
    public final EnumBase fromCode(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase fromValue(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase fromValue(final byte code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase fromNumber(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase fromBits(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase forIndex(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase fromIndex(final int code)
    {
        return lookupOrFallback(code);
    }

    public final EnumBase getTypeAt(final int code)
    {
        return lookupOrFallback(code);
    }

    /** The constants, in an array typed as the enumeration class. */
    public final EnumBase[] allValues()
    {
        return asArray();
    }

    public final Collection getValues()
    {
        return asCollection();
    }

    public final List valueList()
    {
        // A further copy, so each call returns its own list.
        return new ArrayList(asCollection());
    }

    /** The value of an encoding no constant has, made by the fallback factory. */
    public final EnumBase create(final int encoding)
    {
        return fallback(encoding);
    }

    public final EnumBase get(final int code)
    {
        return lookupOrFallback(code);
    }
}
