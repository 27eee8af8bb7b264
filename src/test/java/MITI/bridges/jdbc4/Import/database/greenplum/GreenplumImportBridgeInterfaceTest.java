/*
 * Checks what the bridge interface exposes before any import runs: its parameter ids in order with
 * their required marks, the description MIRModelBridges.run returns when given only the bridge's
 * class name, the bridge class picked for each multi-model and restore pairing, and the
 * MIRException for an empty Database value.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.jdbc4.Import.database.greenplum.backup.GreenplumRestoreManager;
import MITI.bridges.mimb.MIRModelBridges;

import org.junit.Test;

public class GreenplumImportBridgeInterfaceTest
{
	/**
	 * Passed as the first argument to MIRModelBridges.run; with nothing after it, the first test
	 * expects the description text back rather than a model.
	 */
	private static final String BRIDGE = GreenplumImportBridgeInterface.class.getName();

	@Test
	public void describesTheBridge() throws Exception
	{
		GreenplumImportBridgeInterface bridgeInterface = new GreenplumImportBridgeInterface();
		StringBuilder parameters = new StringBuilder();
		for (Parameter p : bridgeInterface.getParameters())
		{
			// A required id is followed by "*; " and any other by "; ", so a required Host shows
			// as "Host*; ".
			parameters.append(p.option.getParameterId()).append(p.required ? "*; " : "; ");
		}
		assertEquals("Driver location; Host*; Port*; Database*; User; Password; Schema; Tables; Import indexes; Stored procedure details; Miscellaneous; ", parameters.toString());

		String description = MIRModelBridges.run(BRIDGE);
		assertTrue(description.startsWith("Greenplum Database (via JDBC) - Import\n\nThis import bridge uses a JDBC connection"));
		assertTrue(description.contains("\nREQUIREMENTS\n") && description.contains("\t-backup <directory>"));
		// No text starting with either placeholder prefix may remain, so each such reference in
		// the description has to be expanded.
		assertFalse(description.contains("${BridgeLib.") || description.contains("${JdbcCommonImport."));

		// The first flag selects multi-model and the second restore; the four calls cover each
		// pairing once.
		assertEquals(GreenplumImportBridge.GreenplumImportBridgeSingleModel.class.getName(), bridgeInterface.getBridgeClass(false, false));
		assertEquals(GreenplumImportBridge.GreenplumImportBridgeMultiModel.class.getName(), bridgeInterface.getBridgeClass(true, false));
		assertEquals(GreenplumRestoreManager.GreenplumRestoreManagerSingleModel.class.getName(), bridgeInterface.getBridgeClass(false, true));
		assertEquals(GreenplumRestoreManager.GreenplumRestoreManagerMultiModel.class.getName(), bridgeInterface.getBridgeClass(true, true));
	}

	@Test
	public void refusesAnEmptyDatabase()
	{
		try
		{
			// The expected MIRException only has to quote 'Database'; its wording is not checked.
			MIRModelBridges.run(BRIDGE, "Port=54329", "User=gp", "Password=gp", "Database=");
			fail();
		}
		catch (MIRException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("'Database'"));
		}
	}
}
