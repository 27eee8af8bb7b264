// Stands in for the host's option values, keyed by parameter id.
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;

import java.util.Map;

public class MimbOptions
{
	protected final Map<String, String> values;

	public MimbOptions(Map<String, String> values)
	{
		this.values = values;
	}

	public String getOptionValue(String id, boolean required) throws MIRException
	{
		return checked(id, values.get(id), required);
	}

	protected static String checked(String id, String value, boolean required) throws MIRException
	{
		if (required && (value == null || value.isEmpty()))
		{
			throw new MIRException("The required parameter '" + id + "' is empty.");
		}
		return value;
	}
}
