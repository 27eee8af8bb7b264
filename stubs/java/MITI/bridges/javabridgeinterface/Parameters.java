// Stands in for the host's ordered list of bridge parameters.
package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

import java.util.ArrayList;

public class Parameters extends ArrayList<Parameter>
{
	public void addParameter(BridgeOptionLiteral option, boolean required, String group, Parameter.OpenMode mode, boolean hidden)
	{
		add(new Parameter(option, required));
	}
}
