/*
 * Validates, decodes and encodes named expressions: a string is valid when ExpressionParser, with
 * a fresh symbol map, parses it to a non-null expression, and encoding uses the expression's
 * display string.
 */
package unnamed;

final class SymbolLookup implements StringValidator, ValueCodec
{
    private static NamedExpression lookupSymbol(final String s) {
        return new ExpressionParser(s, ConditionMapping.createSymbolMap()).parseNamed();
    }
    
    public final String getMessage() {
        return Messages.invalidSymbolMessage.format(new String[0]);
    }
    
    public final boolean isValid(final String s) {
        return lookupSymbol(s) != null;
    }
    
    /**
     * The first argument is ignored; each call parses the string again.
     */
    public final Object decode(final Object o, final String s) {
        return lookupSymbol(s);
    }
    
    public final String encode(final Object o) {
        return ((NamedExpression)o).getDisplayString();
    }
}
