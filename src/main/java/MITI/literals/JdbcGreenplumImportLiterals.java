/*
 * Declares the user-facing text of the Greenplum JDBC import bridge as named TextLiteral constants
 * held in a single TextLiteralCollection. It covers the bridge description, a name, description
 * and default per connection parameter, and one warning message. All constants are final and are
 * assigned once in the static initializer. Each is created through COLLECTION with a lookup key
 * plus its English default text. Several texts embed ${...} references to other literals, and the
 * warning carries a {0} argument slot.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class JdbcGreenplumImportLiterals extends TextLiteralCollection
{
	/**
	 * Static initializers run in textual order, so COLLECTION must be declared above the static
	 * block. Each COLLECTION.new TextLiteral(...) there creates an inner-class instance bound to
	 * this object. Placing this line below the block would leave COLLECTION null when those calls
	 * run.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcGreenplumImportLiterals();
	/***** Common bridge specification */
	public static final TextLiteral BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION;

	/***** Bridge parameter names, descriptions, and default values */
	public static final TextLiteral BP_DRIVER_LOCATION_NAME;
	/**
	 * Every key passed to TextLiteral below is its field name in lower case, for example
	 * BP_DRIVER_LOCATION_DESC uses bp_driver_location_desc. Each final field must be assigned
	 * exactly once in the static block, or the class does not compile.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC;
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT;

	public static final TextLiteral BP_HOST_NAME;
	public static final TextLiteral BP_HOST_DESC;
	public static final TextLiteral BP_HOST_DEFAULT;

	public static final TextLiteral BP_PORT_NAME;
	public static final TextLiteral BP_PORT_DESC;
	public static final TextLiteral BP_PORT_DEFAULT;

	public static final TextLiteral BP_DATABASE_NAME;
	public static final TextLiteral BP_DATABASE_DESC;
	public static final TextLiteral BP_DATABASE_DEFAULT;

	public static final TextLiteral BP_USER_NAME;
	public static final TextLiteral BP_USER_DESC;
	public static final TextLiteral BP_USER_DEFAULT;

	/**
	 * Schema declares only a name and a description, so it is the one parameter here with no
	 * default literal.
	 */
	public static final TextLiteral BP_SCHEMA_NAME;
	public static final TextLiteral BP_SCHEMA_DESC;

	public static final TextLiteral BP_MISCELLANEOUS_NAME;
	public static final TextLiteral BP_MISCELLANEOUS_DESC;
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT;

	/***** Bridge warning messages */
	public static final TextLiteral WRN_UNRECOGNIZED_NODE_TYPE;
/***** Initialization */
static
{
	/*** Common bridge specification */
	BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcgreenplum_import_description", (
			"This ${BridgeLib.import_bridge_name} uses a JDBC connection to a Pivotal Greenplum database server to extract all its metadata (e.g. Schemas, Tables, Columns, Data Types.) and parse any SQL (e.g. Views, Stored Procedures)" +
			"to produce the data flow lineage.\n\n" +
			"This ${BridgeLib.import_bridge_name} imports the database server metadata as multi models with one model per schema. Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n\n" +
			"${BridgeLib.bridge_spec_common_requirements_header}\n" +
			"See the driver Location parameter for any JDBC driver requirements.\n" +
			"See the User parameter for any user permission requirements.\n" +
			" \n" +
			"${BridgeLib.bridge_spec_common_faq_header}\n" +
			"n/a\n\n" +
			"${BridgeLib.bridge_spec_common_limitations_header}\n\n" +
			"${BridgeLib.bridge_spec_common_support_header}"
			));

	/*** Bridge parameter names, descriptions, and default values */
	BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", (
			"Driver location"
			));
	// This text refers to ${MODEL_BRIDGE_HOME}, a reference without the dotted collection prefix
	// that the ${BridgeLib...} references carry.
	BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", (
			"The JDBC driver folder location where all found JAR files will be added to the CLASSPATH.\n" +
			"The Pivotal Greenplum JDBC driver default location is: ${MODEL_BRIDGE_HOME}/java/Jdbc/greenplum\n\n" +
			"The Pivotal GreenplumJDBC driver can be found at: https://network.pivotal.io/products/pivotal-gpdb#/releases/2146/file_groups/178 and download 'Greenplum Database 4.x - DataDirect JDBC driver 32 and 64 bit'.\n\n" +
			"The 'com.pivotal.jdbc.GreenplumDriver' JDBC driver with the 'Greenplum' name is required."
			));
	BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", (
			""
			));
	BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", (
			"Host"
			));
	BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc", (
			"The host name used by JDBC to connect to the database server (localhost by default) e.g.\n" +
			"MyDatabaseServer.example\n\n" +
			"or its IP address, e.g.\n" +
			"203.0.113.2\n\n" +
			"or its full qualified JDBC connection string."
			));
	// The defaults localhost here and 5432 for the port are also written out in the Host and Port
	// descriptions. Because these are separate literals, changing a default means editing its
	// description as well.
	BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", (
			"localhost"
			));
	BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name", (
			"Port"
			));
	BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc", (
			"The port used by JDBC to connect to the database server (5432 by default for Pivotal Greenplum).\n" +
			"This parameter is ignored if the Host parameter is based on a fully qualified JDBC connection string that includes the port."
			));
	BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default", (
			"5432"
			));
	BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name", (
			"Database"
			));
	BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc", (
			"The name of the database instance to import."
			));
	BP_DATABASE_DEFAULT = COLLECTION.new TextLiteral("bp_database_default", (
			""
			));
	BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", (
			"User"
			));
	// The user description spans several paragraphs separated by \n\n. It names the bridge through
	// ${BridgeLib.import_bridge_name} each time rather than with fixed wording.
	BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", (
			"The user name used by JDBC to connect to the database server.\n" +
			"This parameter is ignored if the Host parameter is based on a fully qualified JDBC connection string that includes the user name.\n\n" +
			"USER PERMISSIONS\n" +
			"As with any other bridges, this ${BridgeLib.import_bridge_name} is warranted to be read only and only extracts metadata. Therefore the user of this ${BridgeLib.import_bridge_name} requires much less permissions than classic users needing to read/write data.\n\n" +
			"However, this ${BridgeLib.import_bridge_name} needs a user with (read only) access to system tables in order to access advanced metadata such as the SQL of views or stored procedures which are not implemented in the metadata portion of the JDBC driver, therefore the Database Administrator (DBA) needs to be involved in order get the proper user with enough permissions.\n\n" +
			"Note that there are no specific instructions as to what are the minimal set of permissions required as it varies from different database types and versions.  In order to ensure that this ${BridgeLib.import_bridge_name} is working properly, one must first import using this ${BridgeLib.import_bridge_name} with a FULL Sys Admin type username (all permissions), i.e., the same type of username that is used to create and maintain the DB. Once this ${BridgeLib.import_bridge_name} is working properly against a given DB, then the DBA may create a user with lesser privileges that still produce a successful result."
			));
	BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", (
			""
			));
	BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", (
			"Schema"
			));
	// The pieces are joined with + into one constant string. The \n\n sequences yield the blank
	// lines that separate the inclusion, exclusion and special-character sections of the help
	// text.
	BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc", (
			"The subset of schemas to import expressed as a semicolon separated list of schemas, e.g.\n" +
			"schema1; schema2\n\n" +
			"All user schemas are imported if that list is empty.\n\n" +
			"All system schemas (e.g. SysAdmin) and objects are ignored by default. If system schemas are needed, use the Miscellaneous parameter option -s.\n\n" +
			"Schema name patterns using a SQL like expression syntax:\n\n" +
			"- Inclusion syntax:\n" +
			"using '%, e.g.\n" +
			"A%; %B; %C%; D\n" +
			"- start with A or\n" +
			"- end with B or\n" +
			"- contain C or\n" +
			"- equal D\n\n" +
			"- Exclusion syntax:\n" +
			"using 'NOT\", e.g.\n" +
			"A%; %B; NOT %SYS; NOT 'SYS%'\n" +
			"- where (name like A% or name like %B)\n" +
			"- and (name NOT like %SYS)\n" +
			"- and (name NOT like 'SYS%')\n\n" +
			"- Special characters:\n" +
			"using single quote, e.g.\n" +
			"OneWord%; 'Two Words%'"
	));
	BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", (
			"Miscellaneous"
			));
	// The description is a leading newline followed by a single
	// ${JdbcCommonImport.bp_miscellaneous_desc} reference. Its wording therefore lives in that
	// other literal rather than here.
	BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", (
			"\n" +
			"${JdbcCommonImport.bp_miscellaneous_desc}"
			));
	BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", (
			""
			));

	/***** Bridge warning messages */
	WRN_UNRECOGNIZED_NODE_TYPE = COLLECTION.new TextLiteral("wrn_unrecognized_node_type", (
			"The following JDBC error was thrown while loading SQL statements for the view objects: '{0}'.\n" +
			"Each view definition will be processed separatelly. For some of the views lineage will not be available."
			));


}

/**
 * The constructor is private, so COLLECTION holds the only instance created by this class. The
 * name handed to super is the collection name, written without the Literals suffix of the class
 * name.
 */
private JdbcGreenplumImportLiterals()
{
	super("JdbcGreenplumImport");
}
}
