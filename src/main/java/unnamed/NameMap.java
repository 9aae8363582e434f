package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.FunctionPublisher;
import portal.publishers.ScalarStrategy;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Maps values to display names using another map. UNMAPPED is treated as a special case. It is
 * mapped to the empty string. Other values missing from the map use their own display name.
 */
public final class NameMap implements Expression {

	/**
	 * A private copy is made in the constructor, so later changes to the caller's map have no
	 * effect here.
	 */
	public final Map _nameMap;

	public static ValueSource2 create(final Scope input) {
		Factories factories = Factories.forScope(input);
		SlotProtectionManager protectionManager = SlotProtectionManager.getInstance(input);
		ContextId context = input.getContext().getEnvironment();
		ProtectionFunction f = new ProtectionFunction(context, input, factories, protectionManager);
		FunctionPublisher publisher = new FunctionPublisher(f, factories, protectionManager);
		return new ScalarStrategy(publisher);
	}

	public NameMap(final Map nameMap) {
		_nameMap = new HashMap(nameMap);
	}

	public final String getName(final ChannelType2 value) {
		// An explicit entry takes precedence over everything else, including the UNMAPPED rule,
		// and a stored null is returned as null.
		if (_nameMap.containsKey(value)) {
			return (String) _nameMap.get(value);
		}
		if (value == ChannelType2.UNMAPPED) {
			return "";
		}
		return value.getDisplay();
	}

	public boolean equals(final Object obj) {
		// Equality and hashing are both reflective, so they stay consistent with each other.
		return ReflectionUtil.fieldsEqual(this, obj);
	}

	public int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}
}
