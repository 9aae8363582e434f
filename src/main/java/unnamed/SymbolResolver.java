/*
 * Validates, decodes and encodes DisplayedExpression values by parsing text with an
 * ExpressionParser over a symbol map. A string is valid exactly when parsing yields a non-null
 * expression, and encoding returns the expression's display string.
 */
package unnamed;

/**
 * A {@link StringValidator} / {@link ValueCodec} implementation for {@link DisplayedExpression} values.
 */
final class SymbolResolver implements StringValidator, ValueCodec {

	/**
	 * A new symbol map and parser are built on every call, so validation and decoding each parse
	 * the text again.
	 */
	private static DisplayedExpression createSymbol( String expression ) {
		ExpressionParser p = new ExpressionParser( 
			expression, 
			ConditionMapping.createSymbolMap() );

		return p.build();
	}
	

	public String getMessage() {
		return Messages.breakPrompt.join( new String[0] );
	}
	

	public boolean isValid( String value ) {
		return createSymbol( value ) != null;
	}
	
	
	public Object decode( Object context, String value ) {
	    return createSymbol( value );
	}
	

	public String encode( Object value ) {
		// Values that are not DisplayedExpression fail with a ClassCastException.
		DisplayedExpression expression = (DisplayedExpression)value;
		return expression.getDisplayString();
	}
	
};
