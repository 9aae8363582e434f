/*
 * Describes a condition as a validity flag plus explanatory text. Its static factories wrap an
 * evaluator in a FunctionPublisher whose source array lists the inputs the evaluator reads, so
 * callers compose derived conditions and values from other sources. EMPTY is a shared constant
 * source holding a valid condition with empty text.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public final class ConditionSpec
{
	/**
	 * Shared constant source for a valid condition with empty text.
	 */
	public static final ValueSource2 EMPTY = new ConstantValue(new ConditionSpec(true, ""), (byte)0);

	private boolean valid;

	String text;

	/**
	 * Takes the text as given; a null text is accepted here and hasText then reports false.
	 */
	public ConditionSpec(boolean valid, String text)
	{
		this.valid = valid;
		this.text = text;
	}

	public final boolean isValid()
	{
		return this.valid;
	}

	public final String getText()
	{
		return this.text;
	}

	public static ValueSource2 concatText(ValueSource2 source, String str)
	{
		// Each factory hands the same inputs both to its evaluator and to the FunctionPublisher's
		// source array.
		return new FunctionPublisher(new ConcatTextFunction(source, str), new ValueSource2[] { source });
	}
	public static ValueSource2 appendText(ValueSource2 source, String str){
		return new FunctionPublisher(new AppendTextFunction(source, str), new ValueSource2[] { source });
	}
	public static ValueSource2 combinePair(ValueSource2 pair1, ValueSource2 pair2)
	{
		return new FunctionPublisher(new CombineFunction(pair1, pair2), new ValueSource2[] { pair1, pair2 });
	}

	public static ValueSource2 trimValue(ValueSource2 pair1)
	{
		return new FunctionPublisher(new TrimFunction(pair1), new ValueSource2[] { pair1 });
	}

	public static ValueSource2 lengthOf(ValueSource2 a)
	{
		return new FunctionPublisher(new ValueOperation2(a), new ValueSource2[] { a });
	}

	/**
	 * Valid with empty text while the Boolean flag is true, invalid while it is false.
	 */
	public static ValueSource2 enabledWhen(ValueSource2 flag)
	{
		return new FunctionPublisher(new ConditionalStatusMessage(flag, ""), new ValueSource2[] { flag });
	}

	/**
	 * Valid with empty text while the Boolean flag is true, invalid with the reason while it is
	 * false.
	 */
	public static ValueSource2 withReason(ValueSource2 flag, String reason)
	{
		return new FunctionPublisher(new ConditionalStatusMessage(flag, reason), new ValueSource2[] { flag });
	}

	public static ValueSource2 negateValue(ValueSource2 pair1)
	{
		return new FunctionPublisher(new FlagOperation(pair1), new ValueSource2[] { pair1 });
	}

	public final boolean hasText()
	{
		// False for null, empty or whitespace-only text; for example, "  " trims to length 0 and
		// gives false, while " x " gives true.
		return (this.text != null) && (this.text.trim().length() > 0);
	}

	public static ValueSource2 minPair(ValueSource2 pair1, ValueSource2 pair2)
	{
		return new FunctionPublisher(new MinPairFunction(pair1, pair2), new ValueSource2[] { pair1, pair2 });
	}

	public static ValueSource2 maxPair(ValueSource2 pair1, ValueSource2 pair2)
	{
		return new FunctionPublisher(new MaxPairFunction(pair1, pair2), new ValueSource2[] { pair1, pair2 });
	}
}
