/*
 * Reads a Greenplum catalog through PostgreSQL system tables and turns the rows into model objects
 * for the inherited PostgreSQL importer. The constructor registers the importer under the
 * PostgreSQL type. The overridden loaders then query pg_class, pg_namespace and pg_views for
 * tables, views, view definitions and sequences. Each loader narrows its rows with the inherited
 * schema and table conditions and hands each row to a create or add method. View definitions are
 * first fetched in one query; if that fails, they are cleared and fetched one view at a time.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.jdbc4.Import.database.SchemaChecksumData;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSql_8_3_DatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBCGPLM;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The GreenplumDatabaseImporter class is used for importing database schema from Greenplum platform
 */
public class GreenplumDatabaseImporter extends PostgreSql_8_3_DatabaseImporter
{	
	/**
	 * Constructs GreenplumDatabaseImporter object
	 * @param options  Bridge options
	 * @throws MIRException  on error 
	 */
	public GreenplumDatabaseImporter(ImportOptions options) throws MIRException
	{
		super(options);
		// Assigned after super(options), so this value wins over anything the inherited
		// constructor set.
		supportsOperationsOverloading = true;
		// Greenplum is registered under the PostgreSQL type, which is why views below are
		// classified as plain VIEW.
		setDbType("POSTGRESQL");
	}
	
	@Override
	protected void loadClassifiers(Connection catalogConn, Collection<Schema> schemas) throws MIRException
	{
		//table categories
		ResultSet rs = null;
		Statement stmt = null;
		// Only ordinary tables (relkind 'r') that no pg_inherits row names as a child are taken,
		// so inheritance children do not appear as separate tables. The schema and table
		// conditions are appended straight after the last predicate, so each must start with its
		// own connective or be empty.
		String query = "SELECT current_database(), n.nspname, relname " +
	                  "FROM pg_class c " +
                      "INNER JOIN pg_namespace n ON (n.oid=relnamespace) " +
				      "WHERE NOT EXISTS " +
				      "(SELECT * FROM pg_inherits WHERE inhrelid=c.oid) AND relkind='r'"
				      + buildSchemaCondition("n.nspname", systemSchemas)
				      + buildTableCondition("relname");
				
		try
		{
			stmt = catalogConn.createStatement();                      
			rs = stmt.executeQuery(query);
			while(rs.next())
			{
				// Columns 1 to 3 are database, schema and table name; each row becomes a TABLE
				// classifier with null as the last argument.
				createClassifier(rs.getString(1), rs.getString(2), 
						rs.getString(3), "TABLE", null);
			}
		}
		catch (SQLException e)
		{
			// The built exception is thrown, so a failing table query stops classifier loading
			// before any view is read.
			throw prepareLoadDbObjectsException(query, e);
		}
		finally
		{
			close(rs);
			close(stmt);
		}

		//Greenplum view categories
		//we have to use classifier "VIEW" not "Greenplum-VIEW" because internally Greenplum is treated as PostgreSQL
		stmt = null;
		// Reset so that if createStatement fails below, the finally block closes null rather than
		// the already closed table query objects.
		rs = null;
		// pg_views has no fixed predicate of its own, so WHERE 1=1 gives the appended schema and
		// table conditions a clause to attach to.
		query = "SELECT current_database(), schemaname, viewname " +
            "FROM pg_views " +
            "WHERE 1=1 "
			+ buildSchemaCondition("schemaname", systemSchemas)
			+ buildTableCondition("viewname");
		try
		{
			stmt = catalogConn.createStatement();
			rs = stmt.executeQuery(query);
			while(rs.next())
			{
				createClassifier(rs.getString(1), rs.getString(2), 
						rs.getString(3), "VIEW", null);
			}
		}
		catch (SQLException e)
		{
			throw prepareLoadDbObjectsException(query, e);
		}
		finally
		{
			close(rs);
			close(stmt);
		}
	}
	
	protected void loadSqlTexts(Connection catalogConn, Collection<Schema> schemas) throws MIRException 
	{
		// A false return means the single bulk query failed. Any view texts it added before
		// failing are dropped, so the per-view pass does not add them a second time.
		if (!bulkLoadViewsSqlTexts(catalogConn))
		{
			clearViewsSqlTexts();
			loadSqlTextsViewByView(catalogConn);
		}
	}
	
	private void loadSqlTextsViewByView(Connection conn)
	{
		ResultSet rs = null;
		Statement stmt = null;
		boolean isUnrecognizedNodeWrn = false;
		ArrayList<String> viewOids = new ArrayList<String>();
		
		//get oids of views
		String query = "SELECT c.oid " + 
			"FROM pg_class c " +
			"LEFT JOIN pg_namespace n ON n.oid=c.relnamespace " +
			"WHERE c.relkind='v' "
			+ buildSchemaCondition("n.nspname", systemSchemas)
			+ buildTableCondition("c.relname");
		try
		{
			stmt = conn.createStatement();
			rs = stmt.executeQuery(query);
			while(rs.next())
			{
				viewOids.add(rs.getString(1));
			}
		}
		catch (SQLException e)
		{
			prepareLoadDbObjectsException(query, e);
		}
		finally
		{
			close(rs);
			close(stmt);				
		}			
		
		// All oids are collected and the catalog statement is closed before any view definition is
		// requested, so only one query is open at a time.
		for (String oid : viewOids)
		{
			// One query per view isolates pg_get_viewdef errors: a view whose definition cannot be
			// rendered fails only its own query, and the loop continues with the next oid.
			String viewQuery = "SELECT n.nspname, c.relname, pg_get_viewdef(c.oid) " + 
			        "FROM pg_class c " +
			        "LEFT JOIN pg_namespace n ON n.oid=c.relnamespace " +
			        "WHERE c.oid=" + oid;			
			try
			{				
				stmt = conn.createStatement();
				rs = stmt.executeQuery(viewQuery);

				while (rs.next())
				{
					String schemaName = rs.getString(1);
					String objName = rs.getString(2);
					String sqlText = rs.getString(3);

					SqlText st = new SqlText(null, schemaName, objName);
					st.setObjectType(SqlText.ObjectType.VIEW);
					st.setSqlText(sqlText);

					addSqlText(st);				  
				}
			}
			catch (SQLException e)
			{
				// the warning is logged only for the first unrecognized node type error
				if (e.getMessage().contains("unrecognized node type") && !isUnrecognizedNodeWrn)
				{
					MBI_JDBCGPLM.WRN_UNRECOGNIZED_NODE_TYPE.log(e.getMessage());
					isUnrecognizedNodeWrn = true;
				}
				else
				{
					prepareLoadDbObjectsException(viewQuery, e);
				}
			}
			finally
			{
				close(rs);
				close(stmt);				
			}			
		}
		
	}
	
	private boolean bulkLoadViewsSqlTexts(Connection conn)
	{
		ResultSet rs = null;
		Statement stmt = null;
		// Starts true and turns false on any SQLException, not only the unrecognized node type
		// case, so every failure sends the caller to the per-view path.
		boolean res = true;
		String query = "SELECT n.nspname, c.relname, pg_get_viewdef(c.oid) " +
		        "FROM pg_class c " +
		        "LEFT JOIN pg_namespace n ON n.oid=c.relnamespace " +
		        "WHERE c.relkind='v' "
		        + buildSchemaCondition("n.nspname", systemSchemas)
		        + buildTableCondition("c.relname");
				
		try
		{
			stmt = conn.createStatement();			
			rs = stmt.executeQuery(query);

			while (rs.next())
			{
				String schemaName = rs.getString(1);
				String objName = rs.getString(2);
				String sqlText = rs.getString(3);

				SqlText st = new SqlText(null, schemaName, objName);
				st.setObjectType(SqlText.ObjectType.VIEW);
				st.setSqlText(sqlText);

				addSqlText(st);				  
			}
		}
		catch (SQLException e)
		{
			// Unrecognized node type errors are left to the per-view pass, which logs the warning
			// for them.
			if (!e.getMessage().contains("unrecognized node type"))
			{
				prepareLoadDbObjectsException(query, e);
			}
			res = false;
		}
		finally
		{
			close(rs);
			close(stmt);
		}
		return res;
	}
	
	@Override	
	protected void loadSequences(Connection catalogConn, Collection<Schema> schemas) throws MIRException
	{
		ResultSet rs = null;
		Statement stmt = null;						
		
		// Sequence attributes are not read from the catalog. Each row carries constant columns:
		// 'bigint' in 4, 64 in 5, 2 in 6, 0 in 7, and NULL in 8 to 11.
		String query = "SELECT " +
		"\tcurrent_database(), " +
		"\tnc.nspname, " +
		"\tc.relname, " +
		"\t'bigint', " +
		"\t64, " +
		"\t2, " +
		"\t0, " +
		"\tNULL, " +
		"\tNULL, " +
		"\tNULL, " +
		"\tNULL " +  
		"FROM " +
		"\tpg_namespace nc, pg_class c " +
		"WHERE " +
		"\tc.relnamespace = nc.oid AND " +
		"\tc.relkind = 'S' AND NOT " +
		"\tpg_is_other_temp_schema(nc.oid) " 
		+ buildSchemaCondition("nc.nspname", systemSchemas)
		+ buildTableCondition("c.relname");
		
		try
		{
			stmt = catalogConn.createStatement();
			rs = stmt.executeQuery(query);

			while (rs.next())
			{
				String catalogName = rs.getString(1);
				String schemaName = rs.getString(2);
				String sequenceName = rs.getString(3);
				String schemaSpecificName = null;
				String typeSpecificCatalog = rs.getString(10);
				// Columns 8 to 11 are always NULL, so max value, min value, type catalog and cycle
				// option all come back null.
				String minValue = rs.getString(9);
				String maxValue = rs.getString(8);
				String cycleOption = rs.getString(11);
				int size = rs.getInt(5);
				int scale = rs.getInt(7);
				String dataType = rs.getString(4);

				Sequence s = new Sequence(catalogName, schemaName, sequenceName,
						schemaSpecificName, typeSpecificCatalog);
				s.setComment("");
				s.setMinValue(minValue);
				s.setMaxValue(maxValue);
				// With the constant NULL in column 11 this is false; a value of YES in any letter
				// case would give true.
				s.setCycleOption(cycleOption == null ? false
						: cycleOption.equalsIgnoreCase("YES"));
				s.setSize(size);
				s.setScale(scale);
				s.setTypeName(dataType);
				s.setTypeDisplayName(dataType);
				s.setParentIsSchema(true);

				addSequence(s);
			}
		}
		catch (SQLException e)
		{
			throw prepareLoadDbObjectsException(query, e);              
		}
		finally
		{
			close(rs);
			close(stmt);
		}

	}
	
	
	/**
     * Get JDBC driver information
     * 
     * @return JDBC driver information
     */
	protected DatabaseImporter.JdbcDriverInfo getJdbcDriverInfo()
	{
	    // Built once and cached in the inherited field; the numeric arguments are passed through
	    // as they stand.
	    if (driverInfo == null)
	    {
	        driverInfo = new DatabaseImporter.JdbcDriverInfo(this, "Greenplum", 5, 1, 4, 1);
	    }
	    return driverInfo;
	}

	@Override
	public String buildQueryTableName(String schema, String table)
	{
		// For schema sales and table orders this returns "sales"."orders", quoting each part so
		// PostgreSQL keeps its letter case.
		return String.format("\"%s\".\"%s\"", schema, table);
	}

	@Override
	public String buildQueryColumnName(String schema, String table, String column)
	{
		// Same quoting with a third part, for example "sales"."orders"."id".
		return String.format("\"%s\".\"%s\".\"%s\"", schema, table, column);
	}
	
	
	@Override
	public SchemaChecksumData loadChecksumData() throws MIRException
	{
		//checksum is not used, so we always reload model
		return new SchemaChecksumData(ModelItemImporter.EMPTY_DATE, 0);
	}	
}
