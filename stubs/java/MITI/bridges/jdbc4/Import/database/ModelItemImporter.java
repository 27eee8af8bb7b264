// Stands in for the shared JDBC import's importer contract: the checksum that decides a reload.
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;

import java.util.Date;

public interface ModelItemImporter
{
	Date EMPTY_DATE = new Date(0);

	SchemaChecksumData loadChecksumData() throws MIRException;
}
