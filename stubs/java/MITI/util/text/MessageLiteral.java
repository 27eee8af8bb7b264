// Stands in for the host's coded messages, written to standard error.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

public class MessageLiteral
{
	public enum MessageLevel { INFO, WARNING, ERROR }

	private final String code;
	private final TextLiteral text;
	private final MessageLevel level;

	public MessageLiteral(String code, TextLiteral text, MessageLevel level)
	{
		this.code = code;
		this.text = text;
		this.level = level;
	}

	public void log(String... args)
	{
		String message = text.toString();
		for (int i = 0; i < args.length; i++)
		{
			message = message.replace("{" + i + "}", args[i]);
		}
		System.err.println(level + " " + code + ": " + message);
	}
}
