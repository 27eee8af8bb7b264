// Stands in for the PostgreSQL bridge's importer: the system schemas it leaves out unless Miscellaneous holds -s.
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

public abstract class PostgreSql_8_3_DatabaseImporter extends DatabaseImporter
{
	public PostgreSql_8_3_DatabaseImporter(ImportOptions options) throws MIRException
	{
		super(options);
		if (!options.isSystemSchemas())
		{
			systemSchemas = new String[] { "pg_%", "information_schema", "gp_toolkit" };
		}
	}
}
