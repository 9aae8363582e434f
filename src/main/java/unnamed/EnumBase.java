package unnamed;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Base of the type-safe enumerations: each value has a name, an integer encoding and an optional
 * icon and display text. The values of each class are registered as they are made (or by its
 * static block) so that they can be found again by encoding or by name; encodings that no constant
 * covers are made by a fallback factory and kept beside the registered values.
 */
public abstract class EnumBase implements Comparable
{
    private static final Map registered = new HashMap();
    private static final Map created = new HashMap();
    /** True while a fallback factory makes a value, which is kept apart from the registered ones. */
    private static final ThreadLocal factoryMade = ThreadLocal.withInitial(new java.util.function.Supplier() {
        public Object get() { return Boolean.FALSE; }
    });

    private final String name;
    private final int code;
    private final Icon icon;
    private String display;
    private Map attributes = new HashMap();

    protected EnumBase(String name, int code)
    {
        this(name, code, null);
    }

    protected EnumBase(String name, int code, Icon icon)
    {
        this.name = name;
        this.code = code;
        this.icon = icon;
        // Classes whose static block only constructs its values are registered value by value.
        if(!((Boolean)factoryMade.get()).booleanValue())
        {
            synchronized(registered)
            {
                EnumBase[] values = (EnumBase[])registered.get(getClass());
                EnumBase[] more = new EnumBase[values == null ? 1 : values.length + 1];
                if(values != null)
                {
                    System.arraycopy(values, 0, more, 0, values.length);
                }
                more[more.length - 1] = this;
                registered.put(getClass(), more);
            }
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * The integer encoding of this value.
     */
    public int getCode()
    {
        return code;
    }

    /** Values of one enumeration are ordered by their encodings, as the sorted sets of them need. */
    public int compareTo(Object other)
    {
        return code < ((EnumBase)other).code ? -1 : code == ((EnumBase)other).code ? 0 : 1;
    }

    public Icon getIcon()
    {
        return icon;
    }

    /**
     * The display text set from the object definitions, or the name while none is set.
     */
    public String getDisplay()
    {
        return display != null ? display : name;
    }

    public String getLabel()
    {
        return getDisplay();
    }

    public String getDisplayName()
    {
        return getDisplay();
    }

    public String getText()
    {
        return getDisplay();
    }

    /**
     * Sets the display text that the definition named name gives this value.
     */
    public void setDisplay(String name, String display)
    {
        this.display = display;
    }

    /**
     * Sets the attributes that the definitions give this value; each constant's static block
     * sets them once.
     */
    protected void setAttributes(Map attributes)
    {
        this.attributes = attributes;
    }

    public String toString()
    {
        return getDisplay();
    }

    /**
     * Registers the values of an enumeration class; called from each class's static block.
     */
    public static void registerValues(EnumBase[] values, Class enumClass)
    {
        synchronized(registered)
        {
            registered.put(enumClass, values.clone());
        }
    }

    public static void register(EnumBase[] values, Class enumClass)
    {
        registerValues(values, enumClass);
    }

    /**
     * The registered values of a class, in a new array typed as that class.
     */
    public static EnumBase[] valuesOf(Class enumClass)
    {
        EnumBase[] values = registeredValues(enumClass);
        EnumBase[] result = (EnumBase[])Array.newInstance(enumClass, values.length);
        System.arraycopy(values, 0, result, 0, values.length);
        return result;
    }

    /**
     * The value of a class with the given encoding, registered or made by a fallback factory.
     *
     * @throws IllegalArgumentException when no value has that encoding
     */
    public static EnumBase forEncoding(Class enumClass, int code)
    {
        EnumBase[] values = registeredValues(enumClass);
        for(int i = 0; i < values.length; i++)
        {
            if(values[i].code == code)
            {
                return values[i];
            }
        }
        synchronized(created)
        {
            Map map = (Map)created.get(enumClass);
            EnumBase value = map == null ? null : (EnumBase)map.get(new Integer(code));
            if(value != null)
            {
                return value;
            }
        }
        throw new IllegalArgumentException(enumClass.getName() + " has no value " + code);
    }

    public static EnumBase forValue(Class enumClass, int code)
    {
        return forEncoding(enumClass, code);
    }

    public static EnumBase lookup(Class enumClass, int code)
    {
        return forEncoding(enumClass, code);
    }

    /**
     * The registered value of a class with the given name.
     *
     * @throws IllegalArgumentException when no value has that name
     */
    public static EnumBase lookup(Class enumClass, String name)
    {
        EnumBase[] values = registeredValues(enumClass);
        for(int i = 0; i < values.length; i++)
        {
            if(values[i].name.equals(name))
            {
                return values[i];
            }
        }
        throw new IllegalArgumentException(enumClass.getName() + " has no value " + name);
    }

    /**
     * The value for an encoding that no constant covers: made once by the factory, with the given
     * display text when there is one, and found by forEncoding from then on.
     */
    public static EnumBase create(Class enumClass, int code, ItemSource4 factory, String display)
    {
        synchronized(created)
        {
            Map map = (Map)created.get(enumClass);
            if(map == null)
            {
                map = new HashMap();
                created.put(enumClass, map);
            }
            Integer key = new Integer(code);
            EnumBase value = (EnumBase)map.get(key);
            if(value == null)
            {
                factoryMade.set(Boolean.TRUE);
                try
                {
                    value = factory.itemAt(code);
                }
                finally
                {
                    factoryMade.set(Boolean.FALSE);
                }
                map.put(key, value);
            }
            if(display != null)
            {
                value.setDisplay(value.getName(), display);
            }
            return value;
        }
    }

    /**
     * The registered values, loading the class first so that its static block has run.
     */
    private static EnumBase[] registeredValues(Class enumClass)
    {
        EnumBase[] values;
        synchronized(registered)
        {
            values = (EnumBase[])registered.get(enumClass);
        }
        if(values == null)
        {
            try
            {
                Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
            }
            catch(ClassNotFoundException ex)
            {
                throw new IllegalArgumentException(enumClass.getName());
            }
            synchronized(registered)
            {
                values = (EnumBase[])registered.get(enumClass);
            }
        }
        return values == null ? new EnumBase[0] : values;
    }
}
