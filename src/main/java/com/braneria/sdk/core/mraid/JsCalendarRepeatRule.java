/*
 * RuleParser turns a JSON object into a repeat rule. interval defaults to 1 and must be at least
 * 1, and frequency decides which lists are read: WEEKLY reads daysInWeek, MONTHLY reads
 * daysInMonth and weeksInMonth, YEARLY reads daysInYear and monthsInYear, and DAILY or an unknown
 * name reads none. Each list is copied with fromJsonToIntArray and then checked by its
 * RangeValidator subclass. Any failure, including a wrongly typed JSON value, reaches the caller
 * as InvalidRuleException.
 */
package com.braneria.sdk.core.mraid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * How a calendar event repeats; lists a source leaves out stay null.
 */
public class JsCalendarRepeatRule {
	/**
	 * Repeats every interval units of frequency; the parser sets 1 when the source has no
	 * interval.
	 */
	public int interval;
	public String expires;
	public String[] exceptionDates;
	/**
	 * Null for a missing or unknown name, and then no day, week or month list is read.
	 */
	public Frequency frequency;
	public int[] daysInWeek;
	public int[] daysInMonth;
	public int[] weeksInMonth;
	public int[] daysInYear;
	public int[] monthsInYear;

	/**
	 * Copies the array under key in order; throws JSONException if the key is absent or its value
	 * is not an array.
	 */
	public static String[] fromJsonToStringArray(JSONObject source, String key) throws JSONException {
		JSONArray array = source.getJSONArray(key);
		String[] values = new String[array.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = array.getString(i);
		}
		return values;
	}

	/**
	 * Works the same way for ints; an element getInt cannot convert throws JSONException.
	 */
	public static int[] fromJsonToIntArray(JSONObject source, String key) throws JSONException {
		JSONArray array = source.getJSONArray(key);
		int[] values = new int[array.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = array.getInt(i);
		}
		return values;
	}

	/**
	 * Throws naming the list and the first value outside the validator's range.
	 */
	public static void validateRange(int[] values, RangeValidator validator)
			throws InvalidRuleException {
		// Stops at the first bad value and an empty array passes; for example, daysInWeek [1, 7]
		// throws "daysInWeek value out of range (0..6): 7".
		for (int value : values) {
			if (!validator.isValid(value)) {
				throw new InvalidRuleException(validator.name + " value out of range ("
						+ validator.min + ".." + validator.max + "): " + value);
			}
		}
	}

	/**
	 * How often a calendar event repeats.
	 */
	public enum Frequency {
		DAILY, WEEKLY, MONTHLY, YEARLY;

		/**
		 * Case is ignored; an unknown name gives null.
		 */
		public static Frequency toEnum(String name) {
			// Matching ignores case, so "weekly" gives WEEKLY.
			for (Frequency frequency : values()) {
				if (frequency.name().equalsIgnoreCase(name)) {
					return frequency;
				}
			}
			return null;
		}
	}

	/**
	 * A repeat rule that breaks the MRAID calendar rules.
	 */
	public static class InvalidRuleException extends Exception {

		public InvalidRuleException(String message) {
			super(message);
		}
	}

	/**
	 * The allowed values of one repeat-rule list, both ends included.
	 */
	public abstract static class RangeValidator {
		final String name;
		final int min;
		final int max;

		RangeValidator(String name, int min, int max) {
			this.name = name;
			this.min = min;
			this.max = max;
		}

		/**
		 * Both ends are allowed: with -30..31, both -30 and 31 pass while -31 fails.
		 */
		public boolean isValid(int value) {
			return value >= min && value <= max;
		}
	}

	/**
	 * Days of the week, 0 (Sunday) to 6.
	 */
	public static class DayInWeekValidator extends RangeValidator {

		public DayInWeekValidator() {
			super("daysInWeek", 0, 6);
		}
	}

	/**
	 * Days of the month, -30 to 31; negative values count from the month's end.
	 */
	public static class DayInMonthValidator extends RangeValidator {

		public DayInMonthValidator() {
			super("daysInMonth", -30, 31);
		}
	}

	/**
	 * Weeks of the month, -3 to 4; negative values count from the month's end.
	 */
	public static class WeekInMonthValidator extends RangeValidator {

		public WeekInMonthValidator() {
			super("weeksInMonth", -3, 4);
		}
	}

	/**
	 * Days of the year, -364 to 365; negative values count from the year's end.
	 */
	public static class DayInYearValidator extends RangeValidator {

		public DayInYearValidator() {
			super("daysInYear", -364, 365);
		}
	}

	/**
	 * Months of the year, 1 to 12.
	 */
	public static class MonthInYearValidator extends RangeValidator {

		public MonthInYearValidator() {
			super("monthsInYear", 1, 12);
		}
	}

	public static class RuleParser implements JsonParser {

		@Override
		public JsCalendarRepeatRule parse(JSONObject source)
				throws InvalidRuleException {
			JsCalendarRepeatRule rule = new JsCalendarRepeatRule();

			try
			{
				// Set before the check, so a rule without interval repeats every unit.
				rule.interval = 1;
				if (source.has("interval"))
				{
					rule.interval = source.getInt("interval");

					// Rejects 0 and negative values; this exception is caught below and rethrown
					// with the same message.
					if (rule.interval < 1)
					{
						throw new InvalidRuleException("Calendar recurrence rule interval must be a position integer (>= 1)");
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

				if (source.has("frequency"))
				{
					rule.frequency = Frequency.toEnum(source.getString("frequency"));

					// Lists that belong to other frequencies are ignored, e.g. daysInWeek on a
					// MONTHLY rule stays null.
					if (rule.frequency == Frequency.WEEKLY)
					{
						if (source.has("daysInWeek"))
						{
							rule.daysInWeek = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInWeek");
							JsCalendarRepeatRule.validateRange(rule.daysInWeek, new DayInWeekValidator());
						}
					}
					else if (rule.frequency == Frequency.MONTHLY)
					{
						if (source.has("daysInMonth"))
						{
							rule.daysInMonth = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInMonth");
							JsCalendarRepeatRule.validateRange(rule.daysInMonth, new DayInMonthValidator());
						}

						if (source.has("weeksInMonth"))
						{
							rule.weeksInMonth = JsCalendarRepeatRule.fromJsonToIntArray(source, "weeksInMonth");
							JsCalendarRepeatRule.validateRange(rule.weeksInMonth, new WeekInMonthValidator());
						}
					}
					else if (rule.frequency == Frequency.YEARLY)
					{
						if (source.has("daysInYear"))
						{
							rule.daysInYear = JsCalendarRepeatRule.fromJsonToIntArray(source, "daysInYear");
							JsCalendarRepeatRule.validateRange(rule.daysInYear, new DayInYearValidator());
						}

						if (source.has("monthsInYear"))
						{
							rule.monthsInYear = JsCalendarRepeatRule.fromJsonToIntArray(source, "monthsInYear");
							JsCalendarRepeatRule.validateRange(rule.monthsInYear, new MonthInYearValidator());
						}
					}
				}

			}
			catch (Exception e)
			{
				// Wraps JSON errors and range errors alike, so callers see only
				// InvalidRuleException; only the message is kept, not the cause.
				throw new InvalidRuleException(e.getMessage());
			}
			// Reached only when every present field parsed and passed its range check.
			return rule;
		}

	}
}
