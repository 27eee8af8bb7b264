// Stands in for the PostgreSQL bridge: the JDBC URL, the common options, and the single and multi-model imports.
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.backup.RestoreManager;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.Collection;

public abstract class PostgreSqlImportBridge
{
	protected ImportOptions options;
	protected DatabaseImporter dbImporter;

	protected abstract ImportOptions createOptions(BridgeOptions options) throws MIRException;

	public abstract DatabaseImporter getDatabaseImporter(String dbType) throws MIRException;

	/** The parts joined, unless the host (the second part) is a whole JDBC URL. */
	protected String buildJdbcUrl(String... parts)
	{
		if (parts.length > 1 && parts[1] != null && parts[1].startsWith("jdbc:"))
		{
			return parts[1];
		}
		return String.join("", parts);
	}

	protected void printJdbcUrlConstructedLogMessage(String jdbcUrl)
	{
		System.err.println("INFO: JDBC URL: " + jdbcUrl);
	}

	protected void initCommonOptions(ImportOptions importOptions, BridgeOptions options) throws MIRException
	{
		importOptions.setImportIndexes(Boolean.parseBoolean(options.getValue(MBI_JDBC4.BP_IMPORT_INDEXES, false)));
		importOptions.setStoredProcedureDetails(Boolean.parseBoolean(options.getValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false)));
	}

	public MIRStoreModel runSingleModelImport(BridgeOptions bridgeOptions) throws MIRException
	{
		Collection<Schema> schemas = importSchemas(bridgeOptions);
		return RestoreManager.buildModel(dbImporter.getCatalog(), schemas);
	}

	public MIRDirectoryStructureModel runMultiModelImport(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
	{
		return RestoreManager.buildModels(importSchemas(bridgeOptions), mixManager);
	}

	private Collection<Schema> importSchemas(BridgeOptions bridgeOptions) throws MIRException
	{
		options = createOptions(bridgeOptions);
		Collection<Schema> schemas = getDatabaseImporter("POSTGRESQL").importSchemas();
		if (options.getBackupDirectory() != null)
		{
			RestoreManager.save(options.getBackupDirectory(), dbImporter.getCatalog(), schemas);
		}
		return schemas;
	}
}
