// Stands in for the shared JDBC import's checksum of a schema: its date and checksum.
package MITI.bridges.jdbc4.Import.database;

import java.util.Date;

public class SchemaChecksumData
{
	public final Date date;
	public final long checksum;

	public SchemaChecksumData(Date date, long checksum)
	{
		this.date = date;
		this.checksum = checksum;
	}
}
