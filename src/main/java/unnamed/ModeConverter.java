/*
 * Parses and formats context ids like its parent, but treats idu and terminal as one: parsing to
 * idu gives terminal, and formatting terminal shows idu's label.
 */
package unnamed;

public final class ModeConverter extends DefaultConverter{

	public ModeConverter(wmt.common.framework.ContextId defaultValue) {
		super(defaultValue);
	}

	public final wmt.common.framework.ContextId parseValue(String text) {
		wmt.common.framework.ContextId context;
		context = super.parseValue(text);
		if (context == wmt.common.framework.ContextId.idu)
			context = wmt.common.framework.ContextId.terminal;
		return context;
	}

	public final String formatValue(wmt.common.framework.ContextId context) {
		if (context == wmt.common.framework.ContextId.terminal)
			return wmt.common.framework.ContextId.idu.getLabel();
		else
			return super.formatValue(context);
	}

	/**
	 * forward and transform cast their argument and delegate to formatValue and parseValue, so an
	 * argument of the wrong type throws ClassCastException.
	 */
	public final Object forward(Object value) {
		return formatValue((wmt.common.framework.ContextId) value);
	}

	public final Object transform(Object value) {
		return parseValue((String) value);
	}
}
