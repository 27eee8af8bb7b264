// Stands in for the host's bridge parameter: an option and its required flag.
package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

public class Parameter
{
	public enum OpenMode { DEFAULT }

	public final BridgeOptionLiteral option;
	public final boolean required;

	public Parameter(BridgeOptionLiteral option, boolean required)
	{
		this.option = option;
		this.required = required;
	}
}
