package com.braneria.sdk.core.mraid;

import java.util.HashSet;

public abstract class CalendarRecurrenceRuleBuilder {

	/**
	 * Calls the subclass's addAllKeys from the constructor, after keys exists but before subclass
	 * field initializers have run.
	 */
	public CalendarRecurrenceRuleBuilder(String name)
	{
		this.name = name;
		ruleParams = new CalendarRecurrenceRuleBuilder$ParameterTable ();
		keys = new HashSet ();

		addAllKeys();
	}

	protected abstract void addAllKeys ();

	protected final String name;

	protected final CalendarRecurrenceRuleBuilder$ParameterTable ruleParams;

	final HashSet keys;

	/**
	 * Keys never registered by addAllKeys are dropped silently. A null key or value throws, as
	 * Hashtable rejects nulls.
	 */
	public void addRule (final String key, final String value)
	{
		if (this.keys.contains(key))
		{
			this.ruleParams.put (key, value);
		}
	}

	public String buildRule ()
	{
		// Gives an empty string when no rule was added.
		return ruleParams.join ();
	}

	public String getName()
	{
		return name;
	}
}
