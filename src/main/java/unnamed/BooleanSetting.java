/*
 * Holds one boolean setting as an observable value and converts it to and from an integer protocol
 * object. Decoding reads the integer through Publisher.toAvailable when inverted, or
 * Publisher.toTruthValue otherwise. Encoding writes 1 for enabled, and 0 (inverted) or 2 (not
 * inverted) for disabled. Listeners, read-only state and commit are delegated to the
 * ObservableValue.
 */
package unnamed;

import wmt.common.framework.DecodeException;
import wmt.common.framework.ErrorDetail;

public final class BooleanSetting
	implements BoundField, BooleanSetter
{
	private final ObservableValue value;

	private final String name;

	private final syviza.definition.ObjectDef type;

	private final DottedValue context;

	private boolean inverted;

	/**
	 * Set once from this class's desired assertion status, so the type check in setDaBase runs
	 * only while assertions are enabled.
	 */
	private static boolean assertionsDisabled;
	private static final Class cachedClass;
	static
	{
		cachedClass = new BooleanSetting[0].getClass().getComponentType();
		assertionsDisabled = !cachedClass.desiredAssertionStatus();
	}
	private static Class booleanClass;

	public BooleanSetting(String name,
		syviza.definition.ObjectDef type, DottedValue context)
	{
		this(name, type, context, false);
	}

	private BooleanSetting(String name,
		syviza.definition.ObjectDef type, DottedValue context,
		boolean defaultValue)
	{
		this(name, type, context, false, false, false);
	}

	public BooleanSetting(String name,
		syviza.definition.ObjectDef type, DottedValue context,
		boolean defaultValue, boolean modifiable, boolean inverted)
	{
		this.inverted = false;
		this.name = name;
		this.type = type;
		this.context = context;
		// The Boolean class is looked up once and cached in the static field for later instances.
		Class booleanClass = BooleanSetting.booleanClass;
		if( booleanClass == null )
		{
			booleanClass = (BooleanSetting.booleanClass = new Boolean[0].getClass().getComponentType());
		}
		this.value = new ObservableValue(this, booleanClass, new Boolean(defaultValue));
		this.inverted = inverted;
		this.setReadOnly(modifiable);
	}

	public final void setDaBase(ProtocolObject dao) throws DecodeException
	{
		// With assertions enabled, a protocol object whose type differs from this setting's type
		// is rejected before any decoding.
		if( !assertionsDisabled && !dao.getObjectType().equals(this.type))
		{
			throw new AssertionError();
		}
		try
		{
			if( this.inverted )
			{
				this.value.setRawValue(CalendarFormatter.toBoolean(Publisher.toAvailable(((IntegerValue)dao).getValue())));
			}
			else
			{
				this.value.setRawValue(CalendarFormatter.toBoolean(Publisher.toTruthValue(((IntegerValue)dao).getValue())));
			}
		}
		catch( IllegalArgumentException iae )
		{
			// When the converter rejects the integer, the value is reset, and a DecodeException
			// carries the setting's name, the unknown raw integer in parentheses and the current
			// text.
			this.value.reset();
			ErrorDetail error = ErrorDetail.create(this.name,
				LocalizedText.unknownParen.format(new String[0])+((IntegerValue)dao).getValue() + ")", this.stringValue());

			throw new DecodeException("Decode error : "+this.name, error );
		}
	}

	public final ProtocolObject getDaBase(ContextId node)
	{
		IntegerValue dao = new IntegerValue(node, this.type, this.context);
		// Enabled encodes as 1 either way; disabled encodes as 0 when inverted and as 2 otherwise.
		if( this.inverted )
		{
			dao.setInt(this.isEnabled() ? 1 : 0);
		}
		else
		{
			dao.setInt(this.isEnabled() ? 1 : 2);
		}
		return dao;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void addManagedObjectChangeListener(StateListener2 listener)
	{
		this.value.addListener(listener);
	}

	public final void removeManagedObjectChangeListener(StateListener2 listener)
	{
		this.value.removeListener(listener);
	}

	public final boolean isEnabled()
	{
		return ((Boolean)this.value.getValue()).booleanValue();
	}

	public final void setValue(boolean value)
	{
		this.value.setValue(CalendarFormatter.toBoolean(value));
	}

	public final void setReadOnly(boolean readOnly)
	{
		this.value.setModified(readOnly);
	}

	public final boolean isReadOnly()
	{
		return this.value.isModified();
	}

	public final void wrote()
	{
		this.value.commit();
	}

	public final String stringValue()
	{
		if( this.isEnabled() )
		{
			return LocalizedText.enabled.format(new String[0]);
		}
		return Messages.disabled.format(new String[0]);
	}

	public final Object getObject()
	{
		return CalendarFormatter.toBoolean(this.isEnabled());
	}

	public final void setObject(Object o)
	{
		this.setValue(((Boolean)o).booleanValue());
	}

	public final String toString()
	{
		// Formats as the name, the context in square brackets, an equals sign and the current
		// Boolean.
		return this.name + "["+this.context+"]"+'='+(this.value.getValue());
	}
}
