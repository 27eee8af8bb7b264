// Stands in for the host's mix manager: holds the models written in a run.
package MITI.sdk.mix;

import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.List;

public class MIRMixManager
{
	public final List<MIRStoreModel> models = new ArrayList<>();

	public void write(MIRStoreModel model)
	{
		models.add(model);
	}
}
