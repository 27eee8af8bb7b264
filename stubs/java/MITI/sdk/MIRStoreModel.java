// Stands in for the host's model: a name and the model's text.
package MITI.sdk;

public class MIRStoreModel
{
	public final String name;
	public final String text;

	public MIRStoreModel(String name, String text)
	{
		this.name = name;
		this.text = text;
	}

	@Override
	public String toString()
	{
		return "MODEL " + name + "\n" + text;
	}
}
