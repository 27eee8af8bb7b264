// Stands in for the shared JDBC import's schema: what was read in it, and its text in the model.
package MITI.bridges.jdbc4.Import.database.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Schema implements Serializable
{
	public final String catalog;
	public final String name;
	/** Tables and views: name to type. */
	public final Map<String, String> classifiers = new TreeMap<>();
	/** Table name to index name to the index's columns. */
	public final Map<String, Map<String, List<String>>> indexes = new TreeMap<>();
	public final List<SqlText> sqlTexts = new ArrayList<>();
	public final List<Sequence> sequences = new ArrayList<>();
	public final List<String> routines = new ArrayList<>();

	public Schema(String catalog, String name)
	{
		this.catalog = catalog;
		this.name = name;
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder("SCHEMA " + catalog + "." + name + "\n");
		for (Map.Entry<String, String> c : classifiers.entrySet())
		{
			text.append("\t").append(c.getValue()).append(" ").append(c.getKey()).append("\n");
			for (Map.Entry<String, List<String>> i : indexes.getOrDefault(c.getKey(), new TreeMap<>()).entrySet())
			{
				text.append("\t\tINDEX ").append(i.getKey()).append(" (").append(String.join(", ", i.getValue())).append(")\n");
			}
			for (SqlText s : sqlTexts)
			{
				if (s.name.equals(c.getKey()))
				{
					text.append("\t\tSQL ").append(s.getSqlText().trim().replace("\n", "\n\t\t\t")).append("\n");
				}
			}
		}
		for (Sequence s : sequences)
		{
			text.append("\t").append(s).append("\n");
		}
		for (String r : routines)
		{
			text.append("\tROUTINE ").append(r).append("\n");
		}
		return text.toString();
	}
}
