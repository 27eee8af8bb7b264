// Stands in for the host's single-model import entry point.
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;

public interface ModelImport
{
	MIRStoreModel run(BridgeOptions options) throws MIRException;
}
