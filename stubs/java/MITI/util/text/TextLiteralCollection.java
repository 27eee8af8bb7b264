// Stands in for the host's text collections: literals by key, with ${Collection.key} filled in.
package MITI.util.text;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLiteralCollection
{
	private static final Map<String, TextLiteralCollection> COLLECTIONS = new HashMap<>();
	private static final Pattern REFERENCE = Pattern.compile("\\$\\{(\\w+)\\.(\\w+)\\}");
	private final Map<String, TextLiteral> literals = new HashMap<>();

	public TextLiteralCollection(String name)
	{
		COLLECTIONS.put(name, this);
	}

	public static TextLiteral find(String collection, String key)
	{
		TextLiteralCollection c = COLLECTIONS.get(collection);
		return c == null ? null : c.literals.get(key);
	}

	public class TextLiteral
	{
		private final String key;
		private final String text;

		public TextLiteral(String key, String text)
		{
			this.key = key;
			this.text = text;
			literals.put(key, this);
		}

		public String getKey()
		{
			return key;
		}

		@Override
		public String toString()
		{
			Matcher m = REFERENCE.matcher(text);
			StringBuilder filled = new StringBuilder();
			while (m.find())
			{
				TextLiteral literal = find(m.group(1), m.group(2));
				m.appendReplacement(filled, Matcher.quoteReplacement(literal == null ? m.group() : literal.toString()));
			}
			return m.appendTail(filled).toString();
		}
	}
}
