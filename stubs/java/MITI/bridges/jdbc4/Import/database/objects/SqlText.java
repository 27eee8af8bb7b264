// Stands in for the shared JDBC import's SQL text of a database object.
package MITI.bridges.jdbc4.Import.database.objects;

import java.io.Serializable;

public class SqlText implements Serializable
{
	public enum ObjectType { VIEW }

	public final String catalog;
	public final String schema;
	public final String name;
	private ObjectType objectType;
	private String sqlText;

	public SqlText(String catalog, String schema, String name)
	{
		this.catalog = catalog;
		this.schema = schema;
		this.name = name;
	}

	public ObjectType getObjectType()
	{
		return objectType;
	}

	public void setObjectType(ObjectType objectType)
	{
		this.objectType = objectType;
	}

	public String getSqlText()
	{
		return sqlText;
	}

	public void setSqlText(String sqlText)
	{
		this.sqlText = sqlText;
	}
}
