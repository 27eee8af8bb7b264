// Stands in for the shared JDBC import's connection options.
package MITI.bridges.jdbc4.Import.options;

public class JdbcImportOptions extends ImportOptions
{
	private final String driverClass;
	private final String url;
	private String user;
	private String password;

	public JdbcImportOptions(String driverClass, String url)
	{
		this.driverClass = driverClass;
		this.url = url;
	}

	public String getDriverClass()
	{
		return driverClass;
	}

	public String getUrl()
	{
		return url;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
}
