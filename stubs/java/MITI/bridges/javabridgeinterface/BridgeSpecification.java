// Stands in for the host's bridge specification.
package MITI.bridges.javabridgeinterface;

public class BridgeSpecification
{
	public final String uid;
	public final String name;
	public final String description;

	public BridgeSpecification(String uid, String name, String description)
	{
		this.uid = uid;
		this.name = name;
		this.description = description;
	}
}
