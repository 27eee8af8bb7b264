// Stands in for the shared JDBC import's "JdbcCommonImport" texts and options.
package MITI.messages.MIRJdbcCommon;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.TextLiteralCollection;

public class MBI_JDBC4
{
	private static final TextLiteralCollection TEXTS = new TextLiteralCollection("JdbcCommonImport");
	private static final TextLiteralCollection.TextLiteral FALSE = TEXTS.new TextLiteral("bp_false_default", "false");

	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.STRING,
			TEXTS.new TextLiteral("bp_password_name", "Password"),
			TEXTS.new TextLiteral("bp_password_desc", "The password of the user that JDBC connects with."), null);
	public static final BridgeOptionLiteral BP_TABLES = new BridgeOptionLiteral("Tables", BridgeOptionType.REPOSITORY_SUBSET,
			TEXTS.new TextLiteral("bp_tables_name", "Tables"),
			TEXTS.new TextLiteral("bp_tables_desc", "The subset of tables, views and sequences to import, as a semicolon separated list of names with the same syntax as the Schema parameter (%, NOT, single quotes). All are imported if that list is empty."), null);
	public static final BridgeOptionLiteral BP_IMPORT_INDEXES = new BridgeOptionLiteral("Import indexes", BridgeOptionType.BOOLEAN,
			TEXTS.new TextLiteral("bp_import_indexes_name", "Import indexes"),
			TEXTS.new TextLiteral("bp_import_indexes_desc", "Set to true to import each table's indexes and their columns."), FALSE);
	public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS = new BridgeOptionLiteral("Stored procedure details", BridgeOptionType.BOOLEAN,
			TEXTS.new TextLiteral("bp_stored_procedure_details_name", "Stored procedure details"),
			TEXTS.new TextLiteral("bp_stored_procedure_details_desc", "Set to true to import the stored procedures and functions with their arguments."), FALSE);

	static
	{
		TEXTS.new TextLiteral("bp_miscellaneous_desc", "Options separated by spaces:\n"
				+ "-s\timports the system schemas too.\n"
				+ "-backup <directory>\tsaves what the import read into that directory, from which a restore rebuilds the models without a database.");
	}
}
