/*
 * Defines the token kinds of a small expression language as fixed constants. Each constant has a
 * name, an ordinal and a compiled regular expression, and the five arithmetic operators also carry
 * a BinaryOperator that builds the matching Expression. values() hands out copies of a fixed array
 * in ordinal order, and the static block registers that array with EnumBase together with the
 * class object. apply combines two operand expressions using the token's operator.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TokenType extends EnumBase
{
    /**
     * The word boundary keeps keywords from matching the start of longer words. For example,
     * "or\b" matches the front of "or x" but not of "order", since there is no boundary between r
     * and d.
     */
    public static final TokenType or = new TokenType("or", 0, "or\\b");
    public static final TokenType and = new TokenType("and", 1, "and\\b");
    public static final TokenType not = new TokenType("not", 2, "not\\b");
    public static final TokenType add = 
            new TokenType("add", 3, "\\+", AddExpression.FACTORY);
    public static final TokenType subtract = 
            new TokenType("subtract", 4, "-", SubtractionExpression.FACTORY);
    public static final TokenType remainder = 
            new TokenType("remainder", 5, "%", RemainderExpression.FACTORY);
    public static final TokenType multiply = 
            new TokenType("multiply", 6, "\\*", ProductExpression.FACTORY);
    public static final TokenType divide = 
            new TokenType("divide", 7, "/", DivisionExpression.FACTORY);
    public static final TokenType lte = new TokenType("lte", 8, "<=");
    public static final TokenType lt = new TokenType("lt", 9, "<");
    public static final TokenType gte = new TokenType("gte", 10, ">=");
    public static final TokenType gt = new TokenType("gt", 11, ">");
    public static final TokenType equal = new TokenType("equal", 12, "=");
    public static final TokenType not_equal = new TokenType("not_equal", 13, "!=");
    public static final TokenType openBracket = new TokenType("openBracket", 14, "\\(");
    public static final TokenType closeBracket = 
            new TokenType("closeBracket", 15, "\\)");
    public static final TokenType identifier = 
            new TokenType("identifier", 16, "[_a-zA-Z][a-zA-Z_0-9]*");
    public static final TokenType number = new TokenType("number", 17, "[0-9]+");
    private static TokenType bool = 
            new TokenType("bool", 18, "(true)|(false)");
    /**
     * Matches one or more spaces, tabs or newlines.
     */
    public static final TokenType whiteSpace = 
            new TokenType("whiteSpace", 19, "( |\t|\n)+");
    public static final TokenType eof = new TokenType("eof", 20, "");
    Pattern pattern;
    private final BinaryOperator operation;
    /**
     * Static initialisers run in textual order, so every constant exists before this array is
     * filled, and the array is filled before the static block below reads it.
     */
    private static final TokenType[] VALUES = {or, and, not, add, subtract, remainder, multiply,
            divide, lte, lt, gte, gt, equal, not_equal, openBracket, closeBracket,
            identifier, number, bool, whiteSpace, eof};
    private static Class componentClass;

    // Registers all constants with the enum support base class.
    static
    {
        TokenType[] values = values();
        Class c = TokenType.componentClass;
        // componentClass has no value yet during class initialisation, so the class object is
        // computed here.
        if(c == null)
        {
            c = new TokenType[0].getClass().getComponentType();
            componentClass = c;
        }
        EnumBase.registerValues(values, c);
    }

    public static TokenType[] values()
    {
        // Returns a copy, so callers cannot change the shared array.
        return VALUES.clone();
    }
    
    private TokenType(String name, int i, String regex)
    {
        this(name, i, regex, null);
    }
    
    private TokenType(String name, int i, String regex, BinaryOperator op)
    {
        super(name, i);
        operation = op;
        pattern = Pattern.compile(regex);
    }
    
    public final Expression apply(Expression expression, Expression expression1)
    {
        // Only the five arithmetic tokens carry an operator; for any other token, operation is
        // null and this call throws NullPointerException.
        return operation.apply(expression, expression1);
    }

    /**
     * The ordinal given at construction, which indexes switch maps over the token types.
     */
    public final int getIndex()
    {
        return getCode();
    }

    
}
