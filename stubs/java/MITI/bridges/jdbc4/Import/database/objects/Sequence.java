// Stands in for the shared JDBC import's sequence.
package MITI.bridges.jdbc4.Import.database.objects;

import java.io.Serializable;

public class Sequence implements Serializable
{
	public final String catalog;
	public final String schema;
	public final String name;
	private final String schemaSpecificName;
	private final String typeSpecificCatalog;
	private String comment;
	private String minValue;
	private String maxValue;
	private boolean cycleOption;
	private int size;
	private int scale;
	private String typeName;
	private String typeDisplayName;
	private boolean parentIsSchema;

	public Sequence(String catalog, String schema, String name, String schemaSpecificName, String typeSpecificCatalog)
	{
		this.catalog = catalog;
		this.schema = schema;
		this.name = name;
		this.schemaSpecificName = schemaSpecificName;
		this.typeSpecificCatalog = typeSpecificCatalog;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setMinValue(String minValue)
	{
		this.minValue = minValue;
	}

	public void setMaxValue(String maxValue)
	{
		this.maxValue = maxValue;
	}

	public void setCycleOption(boolean cycleOption)
	{
		this.cycleOption = cycleOption;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public void setScale(int scale)
	{
		this.scale = scale;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName)
	{
		this.typeDisplayName = typeDisplayName;
	}

	public void setParentIsSchema(boolean parentIsSchema)
	{
		this.parentIsSchema = parentIsSchema;
	}

	@Override
	public String toString()
	{
		return "SEQUENCE " + name + " " + typeDisplayName + " size " + size + " scale " + scale + " cycle " + cycleOption
			+ (minValue == null ? "" : " min " + minValue) + (maxValue == null ? "" : " max " + maxValue)
			+ (comment == null || comment.isEmpty() ? "" : " -- " + comment);
	}
}
