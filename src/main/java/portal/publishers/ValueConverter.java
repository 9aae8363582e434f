/*
 * Converts a scope into an operand and an operand back into a value.
 */
package portal.publishers;

import unnamed.Scope;

public interface ValueConverter
{
	PublishedValue2 convert(Scope input);
	Object fromOperand(PublishedValue2 value);
}
