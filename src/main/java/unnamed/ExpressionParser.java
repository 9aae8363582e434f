package unnamed;

import java.util.Map;

/**
 * Parses the text of a condition or of a value expression, with the symbols it may name and their
 * kinds (boolean or number). A condition is "or", "and" and "not" over comparisons of arithmetic
 * expressions (&lt;, &lt;=, &gt;, &gt;=, =, !=) and boolean symbols; a value expression is
 * arithmetic over numbers and number symbols (+, -, *, /, %), both with brackets. Text that does
 * not parse, or names an unknown symbol, gives null.
 */
public final class ExpressionParser
{
    private final String text;
    private final Map symbols;
    private Tokenizer tokens;

    public ExpressionParser(String text, Map symbols)
    {
        this.text = text == null ? "" : text;
        this.symbols = symbols;
    }

    /** The text parsed as a condition, the same as parseDisplayed(). */
    public final DisplayedExpression build()
    {
        return parseDisplayed();
    }

    /** The text parsed as a condition shown as the text itself; null when it is not one. */
    public final DisplayedExpression parseDisplayed()
    {
        Expression result = parseAll();
        return result instanceof Criterion ? new DisplayedExpression((Criterion) result, text.trim()) : null;
    }

    /** The text parsed as a value expression shown as the text itself; null when it is not one. */
    public final NamedExpression parseNamed()
    {
        Expression result = parseAll();
        return result instanceof Evaluator2 ? new NamedExpression((Evaluator2) result, text.trim()) : null;
    }

    private Expression parseAll()
    {
        tokens = new Tokenizer(text);
        try
        {
            Expression result = parseOr();
            // Anything left over means the text is not one expression.
            return tokens.accept(TokenType.eof) ? result : null;
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    private static Criterion criterion(Expression expression)
    {
        if (!(expression instanceof Criterion))
        {
            throw new IllegalArgumentException("condition expected");
        }
        return (Criterion) expression;
    }

    private static Evaluator2 number(Expression expression)
    {
        if (!(expression instanceof Evaluator2))
        {
            throw new IllegalArgumentException("number expected");
        }
        return (Evaluator2) expression;
    }

    private Expression parseOr()
    {
        Expression left = parseAnd();
        while (tokens.accept(TokenType.or))
        {
            left = new OrExpression(criterion(left), criterion(parseAnd()));
        }
        return left;
    }

    private Expression parseAnd()
    {
        Expression left = parseNot();
        while (tokens.accept(TokenType.and))
        {
            left = new AndCondition(criterion(left), criterion(parseNot()));
        }
        return left;
    }

    private Expression parseNot()
    {
        if (tokens.accept(TokenType.not))
        {
            return new NegatedPredicate(criterion(parseNot()));
        }
        return parseComparison();
    }

    private Expression parseComparison()
    {
        Expression left = parseSum();
        if (!tokens.accept(Tokenizer.OPERATORS))
        {
            return left;
        }
        TokenType operator = tokens.previousType();
        Expression right = parseSum();
        if (operator == TokenType.equal || operator == TokenType.not_equal)
        {
            boolean equal = operator == TokenType.equal;
            if (left instanceof Criterion && right instanceof Criterion)
            {
                // EqualityExpression is true for differing sides unless its flag is set.
                return new EqualityExpression(left, right, equal);
            }
            Evaluator2 l = number(left);
            Evaluator2 r = number(right);
            return equal
                ? (Expression) new AndCondition(new ComparisonExpression(l, r, TokenType.lte), new ComparisonExpression(l, r, TokenType.gte))
                : (Expression) new OrExpression(new ComparisonExpression(l, r, TokenType.lt), new ComparisonExpression(l, r, TokenType.gt));
        }
        return new ComparisonExpression(number(left), number(right), operator);
    }

    private Expression parseSum()
    {
        Expression left = parseProduct();
        while (tokens.accept(TokenType.add, TokenType.subtract))
        {
            TokenType operator = tokens.previousType();
            left = operator.apply(number(left), number(parseProduct()));
        }
        return left;
    }

    private Expression parseProduct()
    {
        Expression left = parsePrimary();
        while (tokens.accept(TokenType.multiply, TokenType.divide, TokenType.remainder))
        {
            TokenType operator = tokens.previousType();
            left = operator.apply(number(left), number(parsePrimary()));
        }
        return left;
    }

    private Expression parsePrimary()
    {
        if (tokens.accept(TokenType.number))
        {
            return new ConstantExpression(tokens.previousText());
        }
        if (tokens.accept(TokenType.identifier))
        {
            String name = tokens.previousText();
            Object kind = symbols == null ? null : symbols.get(name);
            if (kind == ConditionMapping.SymbolType.number)
            {
                return new VariableExpression(name);
            }
            if (kind == ConditionMapping.SymbolType.bool)
            {
                return new BooleanConstant(name.equalsIgnoreCase(CommonMessages.trueSymbol.format(new String[0])));
            }
            throw new IllegalArgumentException("unknown symbol " + name);
        }
        if (tokens.accept(TokenType.openBracket))
        {
            Expression inner = parseOr();
            if (!tokens.accept(TokenType.closeBracket))
            {
                throw new IllegalArgumentException("missing )");
            }
            return inner;
        }
        throw new IllegalArgumentException("unexpected text");
    }

    /** A boolean symbol: always true or always false. */
    static final class BooleanConstant implements Criterion
    {
        private final boolean _value;

        BooleanConstant(boolean value)
        {
            _value = value;
        }

        public final boolean evaluate(Map map)
        {
            return _value;
        }

        public final boolean equals(Object obj)
        {
            return ReflectionUtil.fieldsEqual(this, obj);
        }

        public final int hashCode()
        {
            return ReflectionUtil.computeHashCode(this);
        }
    }
}
