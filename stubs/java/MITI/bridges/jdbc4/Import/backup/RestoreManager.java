// Stands in for the shared JDBC import's backup: saves what an import read, restores it, and builds the models for both.
package MITI.bridges.jdbc4.Import.backup;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RestoreManager
{
	private static final String BACKUP_FILE = "schemas.backup";

	protected abstract ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

	public MIRStoreModel runSingleModelImport(BridgeOptions bridgeOptions) throws MIRException
	{
		Object[] backup = read(createOptions(bridgeOptions));
		return buildModel((String) backup[0], (List<Schema>) backup[1]);
	}

	public MIRDirectoryStructureModel runMultiModelImport(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
	{
		return buildModels((List<Schema>) read(createOptions(bridgeOptions))[1], mixManager);
	}

	/** One model, named after the database, of all the schemas. */
	public static MIRStoreModel buildModel(String database, Collection<Schema> schemas)
	{
		StringBuilder text = new StringBuilder();
		for (Schema schema : schemas)
		{
			text.append(schema);
		}
		return new MIRStoreModel(database, text.toString());
	}

	/** One model per schema, written through the mix manager; returns their directory. */
	public static MIRDirectoryStructureModel buildModels(Collection<Schema> schemas, MIRMixManager mixManager)
	{
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		for (Schema schema : schemas)
		{
			mixManager.write(new MIRStoreModel(schema.name, schema.toString()));
			directory.modelNames.add(schema.name);
		}
		return directory;
	}

	public static void save(String directory, String database, Collection<Schema> schemas) throws MIRException
	{
		new File(directory).mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, BACKUP_FILE))))
		{
			out.writeObject(new Object[] { database, new ArrayList<>(schemas) });
		}
		catch (IOException e)
		{
			throw new MIRException("Cannot write the backup in " + directory + ": " + e, e);
		}
	}

	private static Object[] read(ImportOptions options) throws MIRException
	{
		if (options.getBackupDirectory() == null)
		{
			throw new MIRException("A restore needs -backup <directory> in Miscellaneous.");
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(options.getBackupDirectory(), BACKUP_FILE))))
		{
			return (Object[]) in.readObject();
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new MIRException("No backup can be read in " + options.getBackupDirectory() + ": " + e, e);
		}
	}
}
