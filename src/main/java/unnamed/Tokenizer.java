package unnamed;

import java.util.Arrays;
import java.util.regex.Matcher;

public final class Tokenizer
{
	/**
	 * The list of operator tokens.
	 */
	public static final TokenType[] OPERATORS =
	{
		TokenType.lt,
		TokenType.gt,
		TokenType.lte,
		TokenType.gte,
		TokenType.equal,
		TokenType.not_equal
	};

	/**
	 * The index in the input string of the next token to consume.
	 */
	private int position = 0;

	/**
	 * The unconsumed token type.
	 */
	private TokenType currentType;

	/**
	 * The previous token type.
	 */
	private TokenType previousType;

	/**
	 * The text of the unconsumed token in the input sequence.
	 */
	private String currentText;

	/**
	 * The text of the previous token in the input sequence.
	 */
	private String previousText;

	/**
	 * The string to split into tokens.
	 */
	private final String input;

	/**
	 * The first token is read here, so previousType() and previousText() stay null until the first
	 * successful accept().
	 */
	public Tokenizer(String input)
	{
		this.input = input;

		advance();
	}


	/**
	 * Steps forward onto the next token in the input sequence.
	 *
	 * <p>If there are no more tokens, then the next token will be <code>eof</code>.</p>
	 */
	private void advance()
	{
		previousType = currentType;

		previousText = currentText;

		// Matching runs on the unread tail so that each pattern is tested only against text from
		// the current position onward.
		CharSequence text = input.subSequence(position, input.length());

		Matcher matcher = TokenType.whiteSpace.pattern.matcher(text);

		// Leading whitespace is skipped only when the match starts at the tail's first character,
		// so a later whitespace run never moves the position.
		if (matcher.find() && matcher.start() == 0)
		{
			position += matcher.end();
		}

		text = input.subSequence(position, input.length());

		// The first type in declaration order whose match starts at offset zero wins, so a longer
		// token must be declared before any of its prefixes.
		for (TokenType tokenType : TokenType.values())
		{
			// eof only marks the end of the input and is never matched against the text.
			if (tokenType == TokenType.eof)
			{
				continue;
			}

			matcher = tokenType.pattern.matcher(text);

			if (matcher.find() && matcher.start() == 0)
			{
				currentType = tokenType;

				currentText  = text.subSequence(0, matcher.end()).toString();

				position += matcher.end();

				return;
			}
		}

		// When no pattern matches at the current position, the token becomes eof and the position
		// stays put, so the rest of the input is never read.
		currentType = TokenType.eof;

		currentText = "";
	}

	/**
	 * Accepts the current token if it is one of the given <code>tokenTypes</code>.
	 *
	 * @param tokenTypes The list of token types that are accepted.
	 *
	 * @return True if the current token is one of the types given.
	 */
	public final boolean accept(TokenType... tokenTypes)
	{
		// On a match the current token moves into the previous slot, which is what previousType()
		// and previousText() then report.
		if (Arrays.asList(tokenTypes).contains(currentType))
		{
			advance();

			return true;
		}

		return false;
	}

	/**
	 * Gets the token that was matched in a call to {@link #accept(TokenType...) }
	 *
	 * @return The last token matched.
	 */
	public final TokenType previousType()
	{
		return previousType;
	}

	/**
	 * Gets the text that was matched in a call to {@link #accept(TokenType...) }
	 *
	 * @return The text of the last token matched.
	 */
	public final String previousText()
	{
		return previousText;
	}
}
