package unnamed;

/**
 * Writes a number of ports for messages: the count, the kind of port when one is given, and
 * "port" or "ports" to agree with the count, such as "1 port" or "3 TDM ports".
 */
final class CountFormatter
{
	private CountFormatter()
	{
	}

	static String format(int count, String kind)
	{
		StringBuffer text = new StringBuffer().append(count).append(" ");
		if (kind != null && kind.length() > 0)
		{
			text.append(kind).append(" ");
		}
		String noun = (count == 1 ? LocalizedText.port : LocalizedText.ports).join(new String[0]);
		return text.append(noun.toLowerCase()).toString();
	}
}
