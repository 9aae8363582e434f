package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the stored description of a type for the builders of its values: it hands each element
 * of the type, with its descriptor, to a record sink, and each element's default value to the
 * builder the sink opens for it; the expressions that builders store are kept by name, and one
 * context a type holds the defaults a new map of that type starts from. IGNORED is the sink for
 * records that are not followed.
 */
class ParseContext
{
	/** Takes every record and keeps nothing. */
	static final NullVisitor IGNORED = new NullVisitor();

	/** The context of each type, made on first use. */
	private static final Map definitions = new HashMap();

	/** The values a new map of this context's type starts from. */
	private final Map defaults = new HashMap();

	/** The expressions stored so far, by name. */
	private final Map stored = new HashMap();

	/** The context that holds the definition of the given type. */
	static synchronized ParseContext findDefinition(Class type)
	{
		ParseContext context = (ParseContext) definitions.get(type);
		if (context == null)
		{
			context = new ParseContext();
			definitions.put(type, context);
		}
		return context;
	}

	static Map getDefaults(ParseContext context)
	{
		return context.defaults;
	}

	/** Keeps the expression under the name. */
	void store(String name, Expression expression)
	{
		stored.put(name, expression);
	}

	/** The expression stored under the name, or null. */
	Expression lookup(String name)
	{
		return (Expression) stored.get(name);
	}

	/**
	 * Hands each element of the named type to the sink as a choice, with a descriptor such as
	 * ()Ljava/lang/String;, and an element's default value to the root builder the sink opens for
	 * it. A name that no type has is refused.
	 */
	static void collectElements(ParseContext context, String typeName, AnnotationCollector sink)
	{
		Class type;
		try
		{
			type = Class.forName(typeName.replace('/', '.'));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalArgumentException("Unknown type " + typeName);
		}
		Method[] methods = type.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++)
		{
			Method method = methods[i];
			LogWriter writer = sink.createChoice(method.getModifiers(), method.getName(),
					"()" + descriptorOf(method.getReturnType()), null, null);
			Object value = method.getDefaultValue();
			if (writer == null || value == null)
				continue;
			EntryHandler root = writer.getRootEntry();
			if (root instanceof ValueBuilder)
			{
				((ValueBuilder) root).addElement(method.getName(), value);
				((ValueBuilder) root).build();
			}
		}
	}

	/** The descriptor of a type: I for int, Ljava/lang/String; for a class, [I for an int array. */
	static String descriptorOf(Class type)
	{
		if (type.isArray())
			return "[" + descriptorOf(type.getComponentType());
		if (type == Integer.TYPE) return "I";
		if (type == Long.TYPE) return "J";
		if (type == Boolean.TYPE) return "Z";
		if (type == Byte.TYPE) return "B";
		if (type == Character.TYPE) return "C";
		if (type == Short.TYPE) return "S";
		if (type == Float.TYPE) return "F";
		if (type == Double.TYPE) return "D";
		if (type == Void.TYPE) return "V";
		return "L" + type.getName().replace('.', '/') + ";";
	}
}
