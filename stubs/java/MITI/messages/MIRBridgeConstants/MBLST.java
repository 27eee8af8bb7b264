// Stands in for the host's "BridgeLib" texts that the bridge's texts name.
package MITI.messages.MIRBridgeConstants;

import MITI.util.text.TextLiteralCollection;
import MITI.util.text.TextLiteralCollection.TextLiteral;

public class MBLST
{
	private static final TextLiteralCollection TEXTS = new TextLiteralCollection("BridgeLib");
	public static final TextLiteral BRIDGE_SPEC_JDBCGREENPLUM_IMPORT = TEXTS.new TextLiteral("bridge_spec_jdbcgreenplum_import", "Greenplum Database (via JDBC) - Import");

	static
	{
		TEXTS.new TextLiteral("import_bridge_name", "import bridge");
		TEXTS.new TextLiteral("bridge_spec_common_requirements_header", "REQUIREMENTS");
		TEXTS.new TextLiteral("bridge_spec_common_faq_header", "FREQUENTLY ASKED QUESTIONS");
		TEXTS.new TextLiteral("bridge_spec_common_limitations_header", "LIMITATIONS\nRefer to the current general known limitations of the import bridges.");
		TEXTS.new TextLiteral("bridge_spec_common_support_header", "SUPPORT\nProvide the log of the import and, where possible, the database's DDL.");
	}
}
