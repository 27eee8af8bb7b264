// Stands in for the metadata host: loads a bridge interface, describes it, or runs the bridge it makes.
package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;
import MITI.util.text.TextLiteralCollection.TextLiteral;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIRModelBridges
{
	public static BridgeSpecification buildSpecification(String uid, boolean isExport, TextLiteral name, String prefix, Class<?> bridgeClass)
	{
		return new BridgeSpecification(uid, name.toString(), TextLiteralCollection.find(prefix, name.getKey() + "_description").toString());
	}

	/**
	 * Usage: MIRModelBridges <interface class> [-multi] [-restore] [Id=value]...
	 */
	public static void main(String[] args)
	{
		try
		{
			System.out.print(run(args));
		}
		catch (MIRException e)
		{
			System.err.println("ERROR: " + e.getMessage());
			System.exit(1);
		}
	}

	public static String run(String... args) throws MIRException
	{
		AbstractJdbcBridgeInterface bridgeInterface;
		try
		{
			bridgeInterface = (AbstractJdbcBridgeInterface) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new MIRException("Cannot load the bridge interface " + args[0] + ": " + e, e);
		}
		StringBuilder out = new StringBuilder();
		if (args.length == 1)
		{
			BridgeSpecification specification = bridgeInterface.getSpecification(args[0]);
			out.append(specification.name).append("\n\n").append(specification.description).append("\n\nParameters:\n");
			for (Parameter p : bridgeInterface.getParameters())
			{
				BridgeOptionLiteral o = p.option;
				String value = o.defaultValue == null ? "" : o.defaultValue.toString();
				out.append(o.name).append(" (").append(o.type).append(p.required ? ", required" : "")
					.append(value.isEmpty() ? "" : ", default " + value).append(")\n\t")
					.append(o.description.toString().replace("\n", "\n\t")).append("\n");
			}
			return out.toString();
		}
		List<String> flags = Arrays.asList(args);
		Map<String, String> values = new HashMap<>();
		for (String a : flags.subList(1, args.length))
		{
			int equals = a.indexOf('=');
			if (equals > 0)
			{
				values.put(a.substring(0, equals), a.substring(equals + 1));
			}
		}
		BridgeOptions options = new BridgeOptions(values);
		for (Parameter p : bridgeInterface.getParameters())
		{
			options.getValue(p.option, p.required);
		}
		boolean multi = flags.contains("-multi");
		Object bridge = bridgeInterface.createBridge(options, multi, flags.contains("-restore"));
		if (!multi)
		{
			return ((ModelImport) bridge).run(options) + "\n";
		}
		MIRMixManager mixManager = new MIRMixManager();
		out.append(((MultiModelImport) bridge).run(options, mixManager)).append("\n");
		for (MIRStoreModel model : mixManager.models)
		{
			out.append(model).append("\n");
		}
		return out.toString();
	}
}
