/*
 * Checks DateUtils' day-based comparisons: the time of day is ignored, a range includes both its
 * end days, a reversed range throws, and getDate builds the calendar date it was given.
 */
package com.jalnetor.johksoftware.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest
{

	/**
	 * Builds a date at the given hour with minutes, seconds and milliseconds at zero; clear()
	 * drops the current time fields so only the passed values count.
	 */
	private static Date at(int year, int month, int day, int hour)
	{
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day, hour, 0);
		return c.getTime();
	}

	@Test
	public void isBetweenComparesByDayWithBothEndsInclusive()
	{
		Date from = at(2026, Calendar.MARCH, 1, 12);
		Date to = at(2026, Calendar.MARCH, 10, 8);

		// from is noon on March 1 and to is 08:00 on March 10, yet midnight on the 1st and 23:00
		// on the 10th both pass, so only the day is compared.
		assertTrue(DateUtils.isBetween(at(2026, Calendar.MARCH, 1, 0), from, to));
		assertTrue(DateUtils.isBetween(at(2026, Calendar.MARCH, 10, 23), from, to));
		assertFalse(DateUtils.isBetween(at(2026, Calendar.MARCH, 11, 0), from, to));
		assertFalse(DateUtils.isBetween(at(2026, Calendar.FEBRUARY, 28, 23), from, to));
	}

	@Test(expected = IllegalArgumentException.class)
	public void isBetweenRejectsReversedRange()
	{
		DateUtils.isBetween(at(2026, Calendar.MARCH, 5, 0), at(2026, Calendar.MARCH, 10, 0), at(2026, Calendar.MARCH, 1, 0));
	}

	@Test
	public void isOnOrAfterAndIsOnOrBeforeCountTheSameDay()
	{
		Date morning = at(2026, Calendar.MAY, 4, 8);
		Date night = at(2026, Calendar.MAY, 4, 23);
		Date nextDay = at(2026, Calendar.MAY, 5, 0);

		// morning and night fall on the same May 4, so each counts as on or after, and on or
		// before, the other despite the 15-hour gap.
		assertTrue(DateUtils.isOnOrAfter(morning, night));
		assertTrue(DateUtils.isOnOrAfter(nextDay, night));
		assertFalse(DateUtils.isOnOrAfter(night, nextDay));

		assertTrue(DateUtils.isOnOrBefore(night, morning));
		assertTrue(DateUtils.isOnOrBefore(night, nextDay));
		assertFalse(DateUtils.isOnOrBefore(nextDay, night));
	}

	@Test
	public void getDateSetsYearMonthAndDay()
	{
		Calendar c = Calendar.getInstance();
		// A leap day is used so the assertions confirm February 29 comes back as itself.
		c.setTime(DateUtils.getDate(2024, Calendar.FEBRUARY, 29));

		assertEquals(2024, c.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
		assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
	}
}
