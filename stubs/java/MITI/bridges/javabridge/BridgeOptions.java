// Stands in for the host's option values as a bridge reads them, defaults included.
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.text.BridgeOptionLiteral;

import java.util.Map;

public class BridgeOptions extends MimbOptions
{
	public BridgeOptions(Map<String, String> values)
	{
		super(values);
	}

	public String getValue(BridgeOptionLiteral option, boolean required) throws MIRException
	{
		String value = values.get(option.getParameterId());
		if ((value == null || value.isEmpty()) && option.defaultValue != null)
		{
			value = option.defaultValue.toString();
		}
		return checked(option.getParameterId(), value, required);
	}
}
