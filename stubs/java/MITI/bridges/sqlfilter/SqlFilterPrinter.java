// Stands in for the shared filter printer: the parsed filter as SQL conditions on a column.
package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

public class SqlFilterPrinter
{
	public enum TargetType { Schema, Table }

	private final SqlFilterParser parser;

	public SqlFilterPrinter(SqlFilterParser parser, TargetType targetType)
	{
		this.parser = parser;
	}

	public String print(String column)
	{
		List<String> included = new ArrayList<>();
		for (String pattern : parser.included)
		{
			included.add(column + " LIKE " + quote(pattern));
		}
		StringBuilder condition = new StringBuilder(included.isEmpty() ? "" : " AND (" + String.join(" OR ", included) + ")");
		for (String pattern : parser.excluded)
		{
			condition.append(" AND ").append(column).append(" NOT LIKE ").append(quote(pattern));
		}
		return condition.toString();
	}

	public static String quote(String value)
	{
		return "'" + value.replace("'", "''") + "'";
	}
}
