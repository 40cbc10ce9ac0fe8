package com.braneria.sdk.core.mraid;

import org.json.JSONObject;

/**
 * Builds a repeat rule; day, week and month lists are read only for the frequency they belong to.
 */
public class JsCalendarRepeatRule$RuleParser implements JsonParser {

	@Override
	public JsCalendarRepeatRule parse(JSONObject source)
			throws JsCalendarRepeatRule$InvalidRuleException {
		JsCalendarRepeatRule rule = new JsCalendarRepeatRule();

		try
		{
			// Defaults to 1 so a rule without an interval repeats every period.
			rule.interval = 1;
			if (source.has("interval"))
			{
				rule.interval = source.getInt("interval");

				// Zero and negative values are rejected; fractional JSON numbers are truncated by
				// getInt before this check.
				if (rule.interval < 1)
				{
					throw new JsCalendarRepeatRule$InvalidRuleException("Calendar recurrence rule interval must be a position integer (>= 1)");
				}
			}

			if (source.has("expires"))
			{
				rule.expires = source.getString("expires");
			}

			if (source.has("exceptionDates"))
			{
				rule.exceptionDates = JsCalendarRepeatRule.fromJsonToStringArray(source, "exceptionDates");
			}

			// With no frequency, only interval, expires and exceptionDates are kept.
			if (source.has("frequency"))
			{
				rule.frequency = JsCalendarRepeatRule$Frequency.toEnum(source.getString("frequency"));

				// daysInMonth, weeksInMonth, daysInYear and monthsInYear are ignored for WEEKLY.
				// Each other frequency likewise reads only its own lists.
				if (rule.frequency == JsCalendarRepeatRule$Frequency.WEEKLY)
				{
					if (source.has("daysInWeek"))
					{
						rule.daysInWeek = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInWeek");
						JsCalendarRepeatRule.validateRange(rule.daysInWeek, new JsCalendarRepeatRule$DayInWeekValidator());
					}
				}
				else if (rule.frequency == JsCalendarRepeatRule$Frequency.MONTHLY)
				{
					if (source.has("daysInMonth"))
					{
						rule.daysInMonth = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInMonth");
						JsCalendarRepeatRule.validateRange(rule.daysInMonth, new JsCalendarRepeatRule$DayInMonthValidator());
					}

					if (source.has("weeksInMonth"))
					{
						rule.weeksInMonth = JsCalendarRepeatRule.fromJsonToIntArray(source, "weeksInMonth");
						JsCalendarRepeatRule.validateRange(rule.weeksInMonth, new JsCalendarRepeatRule$WeekInMonthValidator());
					}
				}
				else if (rule.frequency == JsCalendarRepeatRule$Frequency.YEARLY)
				{
					if (source.has("daysInYear"))
					{
						rule.daysInYear = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInYear");
						JsCalendarRepeatRule.validateRange(rule.daysInYear, new JsCalendarRepeatRule$DayInYearValidator());
					}

					if (source.has("monthsInYear"))
					{
						rule.monthsInYear = JsCalendarRepeatRule.fromJsonToIntArray(source, "monthsInYear");
						JsCalendarRepeatRule.validateRange(rule.monthsInYear, new JsCalendarRepeatRule$MonthInYearValidator());
					}
				}
			}

		}
		catch (Exception e)
		{
			throw new JsCalendarRepeatRule$InvalidRuleException(e.getMessage());
		}
		return rule;
	}

}
