// Stands in for the shared filter parser: a ';' list of LIKE patterns, NOT to exclude, single quotes for special characters.
package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

public class SqlFilterParser
{
	final List<String> included = new ArrayList<>();
	final List<String> excluded = new ArrayList<>();

	public SqlFilterParser(String filter)
	{
		if (filter == null)
		{
			return;
		}
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i <= filter.length(); i++)
		{
			if (i < filter.length() && filter.charAt(i) == '\'')
			{
				quoted = !quoted;
			}
			else if (i == filter.length() || (filter.charAt(i) == ';' && !quoted))
			{
				add(filter.substring(start, i).trim());
				start = i + 1;
			}
		}
	}

	private void add(String item)
	{
		boolean not = item.regionMatches(true, 0, "NOT ", 0, 4);
		if (not)
		{
			item = item.substring(4).trim();
		}
		if (item.length() > 1 && item.startsWith("'") && item.endsWith("'"))
		{
			item = item.substring(1, item.length() - 1).replace("''", "'");
		}
		if (!item.isEmpty())
		{
			(not ? excluded : included).add(item);
		}
	}
}
