/*
 * Collects recurrence rule parameters as key/value pairs and joins them into one
 * semicolon-separated string. Subclasses fill the set of accepted keys in addAllKeys, which the
 * constructor calls once the table and the set exist. addRule drops any key outside that set
 * without notice.
 */
package com.braneria.sdk.core.mraid;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

public abstract class CalendarRecurrenceRuleBuilder {

	public CalendarRecurrenceRuleBuilder(String name)
	{
		this.name = name;
		ruleParams = new ParameterTable ();
		keys = new HashSet ();

		// This runs before any subclass constructor body, so subclass fields are not yet
		// initialized here.
		addAllKeys();
	}

	protected abstract void addAllKeys ();

	protected final String name;

	protected final ParameterTable ruleParams;

	final HashSet keys;

	public void addRule (final String key, final String value)
	{
		if (this.keys.contains(key))
		{
			this.ruleParams.put (key, value);
		}
	}

	public String buildRule ()
	{
		return ruleParams.join ();
	}

	public String getName()
	{
		return name;
	}

	static class ParameterTable extends Hashtable {

		public String join()
		{
			final String result;

			if (isEmpty())
			{
				result = "";
			}
			else
			{
				final StringBuilder builder = new StringBuilder ();

				for (final Enumeration e = keys (); e.hasMoreElements(); )
				{
					final String key = (String) e.nextElement();
					final String value = (String) get (key);
					builder.append (';').append (key).append ('=').append (value);
				}
				// Removes the leading ';', giving for example "a=1;b=2". Pairs follow the
				// Hashtable's key enumeration, which need not be insertion order.
				builder.deleteCharAt(0);

				result = builder.toString();
			}

			return result;
		}
	}
}
