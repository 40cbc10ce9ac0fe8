/*
 * Parses lenient JSON, with the unquoted keys and single quotes org.json accepts, into a calendar
 * event and its repeat rule, expecting 'Confirmed' and 'opaque' to map to CONFIRMED and OPAQUE.
 * Rules with an out-of-range value must make the rule parser throw InvalidRuleException.
 */
package com.braneria.sdk.core.mraid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;

public class CalendarParsersTest {

	@Test
	public void parsesAnEventWithItsRepeatRule() throws Exception {
		JsCalendarEvent event = new JsCalendarEvent.CalendarEventParser().parse(new JSONObject(
				"{description:'Launch', start:'2013-06-01T10:00', status:'Confirmed', transparency:'opaque',"
				+ " recurrence:{frequency:'weekly', interval:2, daysInWeek:[1,3], daysInMonth:[40]}}"));
		assertEquals("Launch", event.description);
		assertEquals(JsCalendarEvent.Status.CONFIRMED, event.status);
		assertEquals(JsCalendarEvent.Transparency.OPAQUE, event.transparency);
		assertEquals(JsCalendarRepeatRule.Frequency.WEEKLY, event.recurrence.frequency);
		assertEquals(2, event.recurrence.interval);
		assertArrayEquals(new int[] {1, 3}, event.recurrence.daysInWeek);
		// Lists of other frequencies are not read, so their values are not checked either.
		assertEquals(null, event.recurrence.daysInMonth);
	}

	@Test
	public void rejectsOutOfRangeRules() throws Exception {
		// Each rule holds a value to refuse: a weekly list with days 0 and 7, and an interval of
		// 0.
		String[] rules = {"{frequency:'weekly', daysInWeek:[0,7]}", "{interval:0}"};
		for (String rule : rules) {
			try {
				new JsCalendarRepeatRule.RuleParser().parse(new JSONObject(rule));
				// Reached only when parse returns; the rule text as message names the case that
				// was accepted.
				fail(rule);
			} catch (JsCalendarRepeatRule.InvalidRuleException expected) {
			}
		}
	}
}
