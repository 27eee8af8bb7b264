/*
 * Describes the Greenplum import bridge to the bridge framework: which runner class to start,
 * which jars it needs, which parameters it accepts, its specification and where a user-supplied
 * driver lives. getBridgeClass maps the multi-model and restore flags to one of four nested runner
 * classes. getParameters lists the inputs, most of which GreenplumImportBridge later reads by the
 * same keys.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.jdbc4.Import.database.greenplum.backup.GreenplumRestoreManager;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBCGPLM;

/**
 * The GreenplumImportBridgeInterface class is used for creating GreenplumImportBridge configuration
 */
public class GreenplumImportBridgeInterface extends AbstractJdbcBridgeInterface
{
	@Override	
	protected String getBridgeClass(boolean isMultiModel, boolean isRestore)
	{
		// The four combinations are multi-model restore, multi-model import, single-model restore
		// and single-model import; each returns the fully qualified nested class name.
		if (isMultiModel)
		{
			if (isRestore)
			{
				return GreenplumRestoreManager.GreenplumRestoreManagerMultiModel.class.getTypeName();
			}
			else 
			{
				return GreenplumImportBridge.GreenplumImportBridgeMultiModel.class.getTypeName();
			}
		}
		else
		{
			if (isRestore)
			{
				return GreenplumRestoreManager.GreenplumRestoreManagerSingleModel.class.getTypeName();
			}
			else 
			{
				return GreenplumImportBridge.GreenplumImportBridgeSingleModel.class.getTypeName();
			}	
		}
	}
	
	@Override
	protected String[] getDependencies() {
			// The PostgreSQL and generic JDBC jars are listed alongside the Greenplum one because
			// the Greenplum bridge and importer extend the PostgreSQL classes.
			return new String[] { "JdbcGreenplum.jar", "JdbcGeneric.jar", "JdbcPostgreSql.jar" };
	}

	
	public GreenplumImportBridgeInterface()
	{
		super("greenplum");				
	}

    @Override
    public Parameters getParameters()
    {
        Parameters parameters = new Parameters();

        parameters.addParameter(MBI_JDBCGPLM.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
        
        // Host, port and database are the only parameters added with true as the second argument.
        parameters.addParameter(MBI_JDBCGPLM.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBCGPLM.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBCGPLM.BP_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBCGPLM.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        // Password, tables, index and procedure options use the shared JDBC keys; createOptions
        // reads password and tables by those same keys.
        parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBCGPLM.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);                

        parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false, null, Parameter.OpenMode.DEFAULT, false);
        
        parameters.addParameter(MBI_JDBCGPLM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
        
        return parameters;
    }

    @Override
    public BridgeSpecification getSpecification(String bridgeUID) throws MIRException
    {
        // The specification is built from the bridge id, the Greenplum import entry and the
        // Greenplum message prefix, with this class passed in.
        return MIRModelBridges.buildSpecification(bridgeUID, false, MBLST.BRIDGE_SPEC_JDBCGREENPLUM_IMPORT, MBI_JDBCGPLM.prefix(), getClass());
    }
    

    @Override
	protected String getUserDriverLocationPath(MimbOptions options)	throws MIRException 
	{
		// Looked up by the driver location parameter's id, the same parameter added first in
		// getParameters.
		return options.getOptionValue(MBI_JDBCGPLM.BP_DRIVER_LOCATION.getParameterId(), false);
	}    

}
