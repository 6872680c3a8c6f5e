package com.jalnetor.johksoftware.utilities;

import java.util.Calendar;
import java.util.Date;

public class DateUtils
{

	private DateUtils()
	{
		// Hide the constructor
	}

	/**
	 * Both ends are inclusive and are compared by calendar day, so the time of day on check does
	 * not matter. Throws IllegalArgumentException when to is earlier than from.
	 */
	public static boolean isBetween(Date check, Date from, Date to)
	{
		if (to.before(from))
		{
			throw new IllegalArgumentException("From date must be on or before to date");
		}

		return isOnOrAfter(check, from) && isOnOrBefore(check, to);
	}

	public static boolean isOnOrAfter(Date d1, Date d2)
	{
		// Any moment on the same day counts, e.g. 08:00 is on or after 23:00 of that day.
		return org.apache.commons.lang3.time.DateUtils.isSameDay(d1, d2) || d1.after(d2);
	}

	public static boolean isOnOrBefore(Date d1, Date d2)
	{
		return org.apache.commons.lang3.time.DateUtils.isSameDay(d1, d2) || d1.before(d2);
	}

	/**
	 * Only the year, month and day are set; the time of day keeps the value
	 * of the current moment.
	 */
	public static Date getDate(int year, int month, int day)
	{
		Calendar c = Calendar.getInstance();
		c.set(year, month, day);
		return c.getTime();
	}

}
