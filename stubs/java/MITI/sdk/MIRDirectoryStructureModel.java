// Stands in for the host's directory of models: their names.
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;

public class MIRDirectoryStructureModel
{
	public final List<String> modelNames = new ArrayList<>();

	@Override
	public String toString()
	{
		return "DIRECTORY " + String.join(", ", modelNames);
	}
}
