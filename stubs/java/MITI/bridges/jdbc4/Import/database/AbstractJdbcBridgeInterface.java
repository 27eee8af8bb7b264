// Stands in for the shared JDBC import's bridge interface: what the host asks, and the bridge it makes.
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameters;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractJdbcBridgeInterface
{
	private final String key;

	protected AbstractJdbcBridgeInterface(String key)
	{
		this.key = key;
	}

	protected abstract String getBridgeClass(boolean isMultiModel, boolean isRestore);

	protected abstract String[] getDependencies();

	public abstract Parameters getParameters();

	public abstract BridgeSpecification getSpecification(String bridgeUID) throws MIRException;

	protected abstract String getUserDriverLocationPath(MimbOptions options) throws MIRException;

	/**
	 * Loads the bridge class with the dependency jars beside this code and the jars of the driver
	 * location, made the thread's context class loader, and creates the bridge.
	 */
	public Object createBridge(MimbOptions options, boolean isMultiModel, boolean isRestore) throws MIRException
	{
		try
		{
			List<URL> jars = new ArrayList<>();
			File home = new File(AbstractJdbcBridgeInterface.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
			for (String dependency : getDependencies())
			{
				File jar = new File(home, dependency);
				if (jar.isFile())
				{
					jars.add(jar.toURI().toURL());
				}
			}
			String location = getUserDriverLocationPath(options);
			if ((location == null || location.isEmpty()) && System.getenv("MODEL_BRIDGE_HOME") != null)
			{
				location = System.getenv("MODEL_BRIDGE_HOME") + "/java/Jdbc/" + key;
			}
			File[] driverJars = location == null ? null : new File(location).listFiles((dir, name) -> name.endsWith(".jar"));
			for (File jar : driverJars == null ? new File[0] : driverJars)
			{
				jars.add(jar.toURI().toURL());
			}
			ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), getClass().getClassLoader());
			Thread.currentThread().setContextClassLoader(loader);
			return loader.loadClass(getBridgeClass(isMultiModel, isRestore)).getDeclaredConstructor().newInstance();
		}
		catch (URISyntaxException | IOException | ReflectiveOperationException e)
		{
			throw new MIRException("Cannot create the bridge: " + e, e);
		}
	}
}
