// Stands in for the vendor's Greenplum JDBC driver: takes its URL form and hands on to PostgreSQL's driver.
package com.pivotal.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class GreenplumDriver extends org.postgresql.Driver
{
	private static final String PREFIX = "jdbc:pivotal:greenplum://";

	/**
	 * jdbc:pivotal:greenplum://host:port;DatabaseName=db[;User=u;Password=p] becomes
	 * jdbc:postgresql://host:port/db; a user or password in the URL wins over the properties.
	 */
	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
		{
			return null;
		}
		String[] parts = url.substring(PREFIX.length()).split(";");
		Properties properties = new Properties();
		properties.putAll(info);
		String database = "";
		for (int i = 1; i < parts.length; i++)
		{
			String[] pair = parts[i].split("=", 2);
			String key = pair[0].trim().toLowerCase();
			String value = pair.length > 1 ? pair[1] : "";
			if (key.equals("databasename"))
			{
				database = value;
			}
			else if (key.equals("user") || key.equals("password"))
			{
				properties.setProperty(key, value);
			}
		}
		return super.connect("jdbc:postgresql://" + parts[0] + "/" + database, properties);
	}

	@Override
	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}
}
