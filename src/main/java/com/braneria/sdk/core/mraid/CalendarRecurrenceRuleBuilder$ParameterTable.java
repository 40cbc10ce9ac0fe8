package com.braneria.sdk.core.mraid;

import java.util.Enumeration;
import java.util.Hashtable;

class CalendarRecurrenceRuleBuilder$ParameterTable extends Hashtable {

	/**
	 * Entries come out in Hashtable enumeration order, not the order they were added. For example,
	 * {a=1, b=2} builds ";a=1;b=2", then trims to "a=1;b=2".
	 */
	public String join()
	{
		final String result;

		// Needed because deleteCharAt(0) throws on an empty builder.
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
			// Drops the leading ';' written before the first pair.
			builder.deleteCharAt(0);

			result = builder.toString();
		}

		return result;
	}
}
