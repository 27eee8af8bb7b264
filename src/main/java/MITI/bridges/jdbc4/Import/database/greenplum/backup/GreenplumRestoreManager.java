/*
 * Supplies a Greenplum restore manager whose only Greenplum-specific step is building the import
 * options. Two nested variants expose the inherited restore as either a single-model import or a
 * multi-model import.
 */
package MITI.bridges.jdbc4.Import.database.greenplum.backup;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.backup.RestoreManager;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBCGPLM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

public class GreenplumRestoreManager extends RestoreManager
{
	/**
	 * Only the miscellaneous bridge parameter is read and copied into the new JdbcImportOptions.
	 * Every other option keeps whatever the two-argument constructor sets.
	 */
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException
	{
		String miscellaneous = bridgeOptions.getValue(MBI_JDBCGPLM.BP_MISCELLANEOUS, false);

		JdbcImportOptions importOptions = new JdbcImportOptions("", "");

		importOptions.setMiscellaneous(miscellaneous);

		return importOptions;
	}

	/**
	 * Both nested classes only delegate run to the matching inherited method, so both share
	 * createOptions from the outer class.
	 */
	public static class GreenplumRestoreManagerSingleModel extends GreenplumRestoreManager implements ModelImport
	{
		@Override
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException
		{
			return runSingleModelImport(bridgeOptions);
		}
	}

	public static class GreenplumRestoreManagerMultiModel extends GreenplumRestoreManager implements MultiModelImport
	{
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
		{
			return runMultiModelImport(bridgeOptions, mixManager);
		}
	}
}
