/*
 * Turns the Greenplum bridge parameters into JDBC import options and hands out the Greenplum
 * database importer that uses them. The two nested classes only choose the run entry: one runs a
 * multi-model import returning a directory structure, the other a single-model import returning
 * one stored model.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBCGPLM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The GreenplumImportBridge class is used for importing database schema from Greenplum platform
 */
public class GreenplumImportBridge extends PostgreSqlImportBridge
{
	public static class GreenplumImportBridgeMultiModel extends GreenplumImportBridge implements MultiModelImport
	{
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
		{
			return runMultiModelImport(options, mixManager);
		}    	    	
	}
	
	public static class GreenplumImportBridgeSingleModel extends GreenplumImportBridge implements ModelImport
	{
		@Override
	    public MIRStoreModel run(BridgeOptions options) throws MIRException
		{
			return runSingleModelImport(options);
		}
	}		

	protected ImportOptions createOptions(BridgeOptions options) throws MIRException
	{								
		// Host and port are read with the flag set to true, the other values with false; password
		// and tables use the shared JDBC parameter keys.
		String server = options.getValue(MBI_JDBCGPLM.BP_HOST, true);
		String port = options.getValue(MBI_JDBCGPLM.BP_PORT, true);
		String database = options.getValue(MBI_JDBCGPLM.BP_DATABASE, false);
		String user = options.getValue(MBI_JDBCGPLM.BP_USER, false);
		String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas  = options.getValue(MBI_JDBCGPLM.BP_SCHEMA, false);
		String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);		
		String miscellaneous = options.getValue(MBI_JDBCGPLM.BP_MISCELLANEOUS, false);
				
		// Parts are passed in URL order: driver prefix, host, colon and port, then the
		// DatabaseName clause with the database.
		String jdbcUrl = buildJdbcUrl("jdbc:pivotal:greenplum://", server, ":", port, ";DatabaseName=", database);
		
		printJdbcUrlConstructedLogMessage(jdbcUrl);
		
		JdbcImportOptions importOptions = new JdbcImportOptions("com.pivotal.jdbc.GreenplumDriver", jdbcUrl);
		
		initCommonOptions(importOptions, options);

		importOptions.setSchemas(schemas);
		importOptions.setUser(user);
		importOptions.setPassword(password);
		// The same schemas string is stored raw above and also parsed into a schema filter; the
		// tables string is parsed into a table filter.
		importOptions.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
		importOptions.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
		
		// Sequence loading is switched on regardless of the bridge parameters.
		importOptions.setIsLoadSequences(true);
		importOptions.setMiscellaneous(miscellaneous);
		
		return importOptions;
	}
	
	/**
	 * Returns DatabaseImporter for specified database type 
	 * @param dbType  Source database type 
	 * @return  Database importer
	 * @throws MIRException  on error 
     */
	@Override
	public DatabaseImporter getDatabaseImporter(String dbType) throws MIRException
	{
		// Created on the first call with the bridge's options and reused afterwards, so every
		// caller gets the same importer instance.
		if (dbImporter == null)
		{
			dbImporter = new GreenplumDatabaseImporter(options);
		}

		return dbImporter;
	}	
}
