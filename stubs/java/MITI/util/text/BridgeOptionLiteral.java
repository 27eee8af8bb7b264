// Stands in for the host's bridge option: parameter id, type, name, description and default.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

public class BridgeOptionLiteral
{
	public enum BridgeOptionType { STRING, NUMERIC, DIRECTORY, REPOSITORY_SUBSET, BOOLEAN }

	private final String parameterId;
	public final BridgeOptionType type;
	public final TextLiteral name;
	public final TextLiteral description;
	public final TextLiteral defaultValue;

	public BridgeOptionLiteral(String parameterId, BridgeOptionType type, TextLiteral name, TextLiteral description, TextLiteral defaultValue)
	{
		this.parameterId = parameterId;
		this.type = type;
		this.name = name;
		this.description = description;
		this.defaultValue = defaultValue;
	}

	public String getParameterId()
	{
		return parameterId;
	}
}
