/*
 * Pins humanizeString: words split at camel-case humps and underscores, the one-argument form
 * capitalizes each word, false lowers each word's first letter, and runs of capitals stay
 * together.
 */
package com.jalnetor.johksoftware.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest
{

	@Test
	public void humanizeStringSplitsCamelCaseAndUnderscores()
	{
		assertEquals("First Name", StringUtils.humanizeString("firstName"));
		assertEquals("first name", StringUtils.humanizeString("first_Name", false));
	}

	@Test
	public void consecutiveCapitalsKeepTheirCase()
	{
		assertEquals("parse xMLFile", StringUtils.humanizeString("parseXMLFile", false));
		assertEquals("User ID", StringUtils.humanizeString("userID"));
	}

	@Test
	public void emptyStringStaysEmpty()
	{
		assertEquals("", StringUtils.humanizeString(""));
	}
}
