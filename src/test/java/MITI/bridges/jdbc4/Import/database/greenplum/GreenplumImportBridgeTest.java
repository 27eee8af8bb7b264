/*
 * Checks the bridge end to end against a live server on localhost:54329, database gp, reached
 * through the PostgreSQL driver and filled once by loadSample from sample.sql before any test
 * runs. Most tests pass option strings to MIRModelBridges.run and compare the model text it
 * returns. One test saves a backup and restores it. Another drives GreenplumDatabaseImporter
 * directly through dynamic proxies that make the view queries fail. All tests read the same sample
 * data, so its schemas, tables, views, sequence and routines fix every expected string.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.jdbc4.Import.database.SchemaChecksumData;
import MITI.bridges.mimb.MIRModelBridges;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against the server of stubs/postgres.sh, loaded with sample.sql.
 */
public class GreenplumImportBridgeTest
{
	/**
	 * Options shared by every run call: the bridge class first, then a connection to the sample
	 * server. run appends each test's own options after these.
	 */
	private static final String[] DATABASE = { GreenplumImportBridgeInterface.class.getName(), "Port=54329", "User=gp", "Password=gp", "Database=gp" };
	/**
	 * Thrown by the proxies to imitate a server failure. The proxy test expects this exact text
	 * quoted inside the logged warning.
	 */
	private static final String NODE_ERROR = "ERROR: unrecognized node type: 42";

	private static Connection connect() throws SQLException
	{
		// These must match the port, database, user and password in DATABASE, so that this direct
		// connection reads the same data the bridge imports.
		return DriverManager.getConnection("jdbc:postgresql://localhost:54329/gp", "gp", "gp");
	}

	@BeforeClass
	public static void loadSample() throws Exception
	{
		try (Connection c = connect(); Statement s = c.createStatement())
		{
			// The whole of sample.sql goes to the driver as one execute call, so the driver must
			// accept several statements in a single string. getResourceAsStream gives null if the
			// resource is missing, and the test then fails here with a NullPointerException.
			s.execute(new String(GreenplumImportBridgeTest.class.getResourceAsStream("/sample.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private static String run(String... args) throws MIRException
	{
		// List.of gives an immutable list, so it is copied into an ArrayList before the test's own
		// options are appended.
		List<String> all = new ArrayList<>(List.of(DATABASE));
		all.addAll(List.of(args));
		return MIRModelBridges.run(all.toArray(new String[0]));
	}

	@Test
	public void importsOneModel() throws Exception
	{
		// With both options on, hr must come before sales, index columns keep their order
		// ("amount, id"), and both overloads of total must be listed.
		String model = run("Import indexes=true", "Stored procedure details=true");
		assertTrue(model, model.startsWith("MODEL gp\nSCHEMA gp.hr\n\tTABLE staff\n\t\tINDEX staff_pkey (id)\n\tVIEW staff_ids\n\t\tSQL SELECT staff.id"));
		for (String part : new String[] { "\tVIEW big_orders\n\t\tSQL SELECT orders.id\n", "\tTABLE orders\n\t\tINDEX orders_amount (amount, id)\n\t\tINDEX orders_pkey (id)\n",
			"\tSEQUENCE order_seq bigint size 64 scale 0 cycle false\n\tROUTINE total(int4)\n\tROUTINE total(int4, numeric)\n" })
		{
			assertTrue(part, model.contains(part));
		}
		// Neither name may appear anywhere in the default import.
		assertFalse(model.contains("orders_2026") || model.contains("pg_catalog"));
	}

	@Test
	public void filtersSchemasAndTables() throws Exception
	{
		// The second filter entry holds a single quote, and the import must still succeed and keep
		// only sales.
		assertTrue(run("Schema=sales; it's").matches("(?s)MODEL gp\nSCHEMA gp.sales\n.*"));
		assertTrue(run("Schema=NOT sales").matches("(?s)MODEL gp\nSCHEMA gp.hr\n.*"));
		// An exact match: the ord% filter keeps the orders table and the sequence but drops the
		// big_orders view. There are no INDEX lines because Import indexes is not set here.
		assertEquals("MODEL gp\nSCHEMA gp.sales\n\tTABLE orders\n\tSEQUENCE order_seq bigint size 64 scale 0 cycle false\n\n", run("Tables=ord%"));
		// Without -s, pg_catalog stays out of the model, as importsOneModel checks.
		assertTrue(run("Miscellaneous=-s").contains("SCHEMA gp.pg_catalog\n"));
	}

	@Test
	public void connectsWithTheHostUrlAndRefusesAWrongPassword() throws Exception
	{
		// Port=1 and Database=other are appended, yet the model must equal the plain one. So when
		// Host holds a full JDBC URL, its port and database are the ones used.
		assertEquals(run(), run("Host=jdbc:pivotal:greenplum://localhost:54329;DatabaseName=gp", "Database=other", "Port=1"));
		try
		{
			run("Password=wrong");
			fail();
		}
		catch (MIRException e)
		{
			// The server's own authentication message has to reach the MIRException text.
			assertTrue(e.getMessage(), e.getMessage().contains("password authentication failed"));
		}
	}

	@Test
	public void importsOneModelPerSchema() throws Exception
	{
		// The lookahead keeps "SCHEMA gp." at the start of each piece. Piece 0 is "MODEL gp\n",
		// piece 1 is hr and piece 2 is sales.
		String[] schemas = run().split("(?=SCHEMA gp\\.)");
		// In multi-model mode a DIRECTORY line lists the schemas, and each schema's text follows
		// under its own MODEL line.
		assertEquals("DIRECTORY hr, sales\nMODEL hr\n" + schemas[1] + "\nMODEL sales\n" + schemas[2], run("-multi"));
		assertTrue(run("-multi", "Schema=sales").matches("(?s)DIRECTORY sales\nMODEL sales\nSCHEMA gp.sales\n.*"));
	}

	@Test
	public void restoresWhatTheImportSaved() throws Exception
	{
		// Both imports below write their backup to this one temporary directory.
		String backup = "Miscellaneous=-backup " + Files.createTempDirectory("backup");
		String single = run(backup);
		String multi = run("-multi", backup);
		// Port=1 is passed so that the restored model cannot come from the server on 54329. The
		// result must equal the import that wrote the backup.
		assertEquals(single, run("-restore", "Port=1", backup));
		assertEquals(multi, run("-restore", "-multi", "Port=1", backup));
		try
		{
			run("-restore", "Miscellaneous=-backup " + new File(backup, "none"));
			fail();
		}
		catch (MIRException e)
		{
			assertTrue(e.getMessage(), e.getMessage().startsWith("No backup"));
		}
	}

	/**
	 * A handler without the proxy argument, so that tests can pass short lambdas that throw
	 * checked exceptions.
	 */
	private interface Call
	{
		Object on(Method method, Object[] args) throws Exception;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Call call)
	{
		// Every call on the proxy goes to call. A checked exception the interface method does not
		// declare reaches the caller wrapped in UndeclaredThrowableException, as
		// java.lang.reflect.Proxy does.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> call.on(m, a));
	}

	/** The bulk view query fails after its first row, and every view but the one kept fails alone. */
	private static Statement failing(Statement statement, String keptOid)
	{
		return proxy(Statement.class, (m, a) ->
		{
			// Any method other than executeQuery gets "" as its SQL, so it passes both checks
			// below untouched.
			String sql = m.getName().equals("executeQuery") ? (String) a[0] : "";
			// A per-view query is recognised by "WHERE c.oid=". Each one fails unless it ends with
			// the kept oid.
			if (sql.contains("WHERE c.oid=") && !sql.endsWith("=" + keptOid))
			{
				throw new SQLException(NODE_ERROR);
			}
			Object result = m.invoke(statement, a);
			// Only the bulk view query, which contains both pg_get_viewdef and relkind='v', gets a
			// wrapped ResultSet. Every other result is returned as the real one.
			if (!sql.contains("pg_get_viewdef") || !sql.contains("relkind='v'"))
			{
				return result;
			}
			// A one-element array so that the lambda can change the count.
			int[] rows = { 0 };
			return proxy(ResultSet.class, (n, b) ->
			{
				// The first next passes and the second throws. For example, rows[0] becomes 1 and
				// the call goes through, then becomes 2 and the call fails, so the bulk query
				// yields exactly one row.
				if (n.getName().equals("next") && ++rows[0] > 1)
				{
					throw new SQLException(NODE_ERROR);
				}
				return n.invoke(result, b);
			});
		});
	}

	private static GreenplumDatabaseImporter importer() throws MIRException
	{
		// Only Port and Database are set. The proxy test hands importSchemas a connection
		// directly, and the naming test makes no query.
		return new GreenplumDatabaseImporter(new GreenplumImportBridge.GreenplumImportBridgeSingleModel()
			.createOptions(new BridgeOptions(Map.of("Port", "54329", "Database", "gp"))));
	}

	@Test
	public void loadsViewByViewWhenTheBulkQueryFails() throws Exception
	{
		GreenplumDatabaseImporter importer = importer();
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		String model;
		// Casting the qualified name to regclass and then to oid gives the number that the kept
		// per-view query ends with.
		try (Connection real = connect(); Statement s = real.createStatement(); ResultSet rs = s.executeQuery("SELECT 'sales.big_orders'::regclass::oid"))
		{
			rs.next();
			String kept = rs.getString(1);
			// Standard error is captured with autoflush so that the warnings can be read after the
			// import.
			System.setErr(new PrintStream(log, true));
			// Each createStatement call on this connection returns a failing wrapper around a new
			// real statement. Every other call goes straight to the real connection.
			model = importer.importSchemas(proxy(Connection.class, (m, a) ->
				m.getName().equals("createStatement") ? failing(real.createStatement(), kept) : m.invoke(real, a))).toString();
		}
		finally
		{
			// Standard error is restored even if the import throws.
			System.setErr(err);
		}
		// Splitting on "\tSQL " into 2 pieces means exactly one SQL line. Only big_orders passed
		// its own query, so whatever the bulk query's single row gave must not remain in the
		// model.
		assertEquals(model, 2, model.split("\tSQL ").length);
		assertTrue(model, model.contains("\tVIEW big_orders\n\t\tSQL SELECT orders.id"));
		// Two pieces after the split means this warning was logged exactly once. The text after it
		// must show the per-view query.
		String[] warnings = log.toString().split("WARNING MBI_JDBCGPLM_W0001: The following JDBC error was thrown while loading SQL statements for the view objects: '" + NODE_ERROR + "'");
		assertEquals(log.toString(), 2, warnings.length);
		assertTrue(warnings[1], warnings[1].contains("pg_get_viewdef(c.oid) FROM pg_class c LEFT JOIN pg_namespace n ON n.oid=c.relnamespace WHERE c.oid="));
	}

	@Test
	public void buildsQueryNamesAndAlwaysReloads() throws Exception
	{
		GreenplumDatabaseImporter importer = importer();
		// Schema, table and column are each put in double quotes, and their case is kept.
		assertEquals("\"s\".\"T\"", importer.buildQueryTableName("s", "T"));
		assertEquals("\"s\".\"T\".\"c\"", importer.buildQueryColumnName("s", "T", "c"));
		SchemaChecksumData checksum = importer.loadChecksumData();
		// The expected checksum data is ModelItemImporter.EMPTY_DATE with a checksum of 0.
		assertEquals(ModelItemImporter.EMPTY_DATE, checksum.date);
		assertEquals(0, checksum.checksum);
	}
}
