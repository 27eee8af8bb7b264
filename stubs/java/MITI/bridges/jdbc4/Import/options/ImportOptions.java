// Stands in for the shared JDBC import's options.
package MITI.bridges.jdbc4.Import.options;

import MITI.bridges.sqlfilter.SqlFilterPrinter;

public class ImportOptions
{
	private String schemas;
	private SqlFilterPrinter schemasFilter;
	private SqlFilterPrinter tableFilter;
	private boolean loadSequences;
	private boolean importIndexes;
	private boolean storedProcedureDetails;
	private boolean systemSchemas;
	private String backupDirectory;

	public void setSchemas(String schemas)
	{
		this.schemas = schemas;
	}

	public SqlFilterPrinter getSchemasFilter()
	{
		return schemasFilter;
	}

	public void setSchemasFilter(SqlFilterPrinter schemasFilter)
	{
		this.schemasFilter = schemasFilter;
	}

	public SqlFilterPrinter getTableFilter()
	{
		return tableFilter;
	}

	public void setTableFilter(SqlFilterPrinter tableFilter)
	{
		this.tableFilter = tableFilter;
	}

	public boolean isLoadSequences()
	{
		return loadSequences;
	}

	public void setIsLoadSequences(boolean loadSequences)
	{
		this.loadSequences = loadSequences;
	}

	public boolean isImportIndexes()
	{
		return importIndexes;
	}

	public void setImportIndexes(boolean importIndexes)
	{
		this.importIndexes = importIndexes;
	}

	public boolean isStoredProcedureDetails()
	{
		return storedProcedureDetails;
	}

	public void setStoredProcedureDetails(boolean storedProcedureDetails)
	{
		this.storedProcedureDetails = storedProcedureDetails;
	}

	public boolean isSystemSchemas()
	{
		return systemSchemas;
	}

	public String getBackupDirectory()
	{
		return backupDirectory;
	}

	/**
	 * Reads "-s" (system schemas too) and "-backup <directory>" from the Miscellaneous text.
	 */
	public void setMiscellaneous(String miscellaneous)
	{
		String[] words = miscellaneous == null ? new String[0] : miscellaneous.trim().split("\\s+");
		for (int i = 0; i < words.length; i++)
		{
			if (words[i].equals("-s"))
			{
				systemSchemas = true;
			}
			else if (words[i].equals("-backup") && i + 1 < words.length)
			{
				backupDirectory = words[++i];
			}
		}
	}
}
