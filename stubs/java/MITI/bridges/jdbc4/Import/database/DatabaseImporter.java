// Stands in for the shared JDBC import's database importer: connects, runs the loads in order, keeps the schemas read.
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterPrinter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public abstract class DatabaseImporter implements ModelItemImporter
{
	public static class JdbcDriverInfo
	{
		private final String name;
		private final int major, minor, jdbcMajor, jdbcMinor;

		public JdbcDriverInfo(DatabaseImporter importer, String name, int major, int minor, int jdbcMajor, int jdbcMinor)
		{
			this.name = name;
			this.major = major;
			this.minor = minor;
			this.jdbcMajor = jdbcMajor;
			this.jdbcMinor = jdbcMinor;
		}

		@Override
		public String toString()
		{
			return name + " " + major + "." + minor + " (JDBC " + jdbcMajor + "." + jdbcMinor + ")";
		}
	}

	protected final ImportOptions options;
	protected JdbcDriverInfo driverInfo;
	protected boolean supportsOperationsOverloading;
	protected String[] systemSchemas = {};
	private String dbType;
	private String catalog;
	private final Map<String, Schema> schemas = new TreeMap<>();

	protected DatabaseImporter(ImportOptions options)
	{
		this.options = options;
	}

	protected abstract void loadClassifiers(Connection catalogConn, Collection<Schema> schemas) throws MIRException;

	protected abstract void loadSqlTexts(Connection catalogConn, Collection<Schema> schemas) throws MIRException;

	protected abstract void loadSequences(Connection catalogConn, Collection<Schema> schemas) throws MIRException;

	protected abstract JdbcDriverInfo getJdbcDriverInfo();

	public abstract String buildQueryTableName(String schema, String table);

	public abstract String buildQueryColumnName(String schema, String table, String column);

	public void setDbType(String dbType)
	{
		this.dbType = dbType;
	}

	/** The database that was read. */
	public String getCatalog()
	{
		return catalog;
	}

	public Collection<Schema> importSchemas() throws MIRException
	{
		JdbcImportOptions jdbc = (JdbcImportOptions) options;
		Properties properties = new Properties();
		if (jdbc.getUser() != null && !jdbc.getUser().isEmpty())
		{
			properties.setProperty("user", jdbc.getUser());
		}
		if (jdbc.getPassword() != null)
		{
			properties.setProperty("password", jdbc.getPassword());
		}
		try
		{
			Driver driver = (Driver) Class.forName(jdbc.getDriverClass(), true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
			try (Connection conn = driver.connect(jdbc.getUrl(), properties))
			{
				if (conn == null)
				{
					throw new MIRException("The driver " + jdbc.getDriverClass() + " does not accept " + jdbc.getUrl());
				}
				System.err.println("INFO: importing a " + dbType + " database with " + conn.getMetaData().getDriverName() + " " + conn.getMetaData().getDriverVersion() + ", expected driver: " + getJdbcDriverInfo());
				return importSchemas(conn);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new MIRException("Cannot load the JDBC driver " + jdbc.getDriverClass() + ": " + e, e);
		}
		catch (SQLException e)
		{
			throw new MIRException("Cannot connect to " + jdbc.getUrl() + ": " + e.getMessage(), e);
		}
	}

	public Collection<Schema> importSchemas(Connection conn) throws MIRException
	{
		try
		{
			catalog = conn.getCatalog();
			loadClassifiers(conn, schemas.values());
			loadSqlTexts(conn, schemas.values());
			if (options.isLoadSequences())
			{
				loadSequences(conn, schemas.values());
			}
			if (options.isImportIndexes())
			{
				loadIndexes(conn.getMetaData());
			}
			if (options.isStoredProcedureDetails())
			{
				loadRoutines(conn.getMetaData());
			}
		}
		catch (SQLException e)
		{
			throw prepareLoadDbObjectsException("DatabaseMetaData", e);
		}
		return schemas.values();
	}

	private void loadIndexes(DatabaseMetaData metaData) throws SQLException
	{
		for (Schema schema : schemas.values())
		{
			for (Map.Entry<String, String> table : schema.classifiers.entrySet())
			{
				if (!table.getValue().equals("TABLE"))
				{
					continue;
				}
				try (ResultSet rs = metaData.getIndexInfo(null, schema.name, table.getKey(), false, true))
				{
					while (rs.next())
					{
						if (rs.getString("INDEX_NAME") != null)
						{
							schema.indexes.computeIfAbsent(table.getKey(), t -> new TreeMap<>())
								.computeIfAbsent(rs.getString("INDEX_NAME"), i -> new ArrayList<>()).add(rs.getString("COLUMN_NAME"));
						}
					}
				}
			}
		}
	}

	private void loadRoutines(DatabaseMetaData metaData) throws SQLException
	{
		for (Schema schema : schemas.values())
		{
			// specific name: the routine's name, then its argument types
			Map<String, List<String>> routines = new LinkedHashMap<>();
			try (ResultSet rs = metaData.getFunctions(null, schema.name, "%"))
			{
				while (rs.next())
				{
					routines.put(rs.getString("SPECIFIC_NAME"), new ArrayList<>(List.of(rs.getString("FUNCTION_NAME"))));
				}
			}
			try (ResultSet rs = metaData.getFunctionColumns(null, schema.name, "%", "%"))
			{
				while (rs.next())
				{
					int type = rs.getInt("COLUMN_TYPE");
					List<String> routine = routines.get(rs.getString("SPECIFIC_NAME"));
					if (routine != null && (type == DatabaseMetaData.functionColumnIn || type == DatabaseMetaData.functionColumnInOut))
					{
						routine.add(rs.getString("TYPE_NAME"));
					}
				}
			}
			for (List<String> routine : routines.values())
			{
				String name = routine.get(0) + "(";
				if (supportsOperationsOverloading || schema.routines.stream().noneMatch(r -> r.startsWith(name)))
				{
					schema.routines.add(name + String.join(", ", routine.subList(1, routine.size())) + ")");
				}
			}
		}
	}

	private Schema schema(String catalog, String name)
	{
		return schemas.computeIfAbsent(name, n -> new Schema(catalog, n));
	}

	protected void createClassifier(String catalog, String schema, String name, String type, String comment)
	{
		schema(catalog, schema).classifiers.put(name, type);
	}

	protected void addSqlText(SqlText sqlText)
	{
		schema(sqlText.catalog, sqlText.schema).sqlTexts.add(sqlText);
	}

	/** Drops the texts of views, so that a second load does not double them. */
	protected void clearViewsSqlTexts()
	{
		for (Schema schema : schemas.values())
		{
			schema.sqlTexts.removeIf(s -> s.getObjectType() == SqlText.ObjectType.VIEW);
		}
	}

	protected void addSequence(Sequence sequence)
	{
		schema(sequence.catalog, sequence.schema).sequences.add(sequence);
	}

	/** The Schema filter on a column, and each system schema left out. */
	protected String buildSchemaCondition(String column, String[] systemSchemas)
	{
		StringBuilder condition = new StringBuilder(options.getSchemasFilter().print(column));
		for (String systemSchema : systemSchemas)
		{
			condition.append(" AND ").append(column).append(" NOT LIKE ").append(SqlFilterPrinter.quote(systemSchema));
		}
		return condition.toString();
	}

	protected String buildTableCondition(String column)
	{
		return options.getTableFilter().print(column);
	}

	protected MIRException prepareLoadDbObjectsException(String query, SQLException e)
	{
		MIRException exception = new MIRException("Cannot load the database objects with " + query + ": " + e.getMessage(), e);
		System.err.println("ERROR: " + exception.getMessage());
		return exception;
	}

	protected void close(AutoCloseable closeable)
	{
		try
		{
			if (closeable != null)
			{
				closeable.close();
			}
		}
		catch (Exception e)
		{
			System.err.println("WARNING: cannot close " + closeable + ": " + e);
		}
	}
}
