package com.jalnetor.johksoftware.utilities;

import org.apache.commons.lang3.text.WordUtils;

/**
 * This Class provides functionality to take a String and modify it or generate
 * different formats of the string
 * 
 */
public final class StringUtils
{

	private StringUtils()
	{
		// Hidden constructor
	}

	/**
	 * 
	 * This method converts camelCase to Space Delimited. <br>
	 * <br>
	 * <b>Example:</b> <br>
	 * humanizeString("firstName"); <br>
	 * becomes "First Name" <br>
	 * 
	 * This simply helps humanize the output since computers don't need to know
	 * what the actual name of the property is.
	 * 
	 * @param camelCaseString
	 */
	public static String humanizeString(final String camelCaseString)
	{
		return humanizeString(camelCaseString, true);
	}

	/**
	 * Underscores become spaces. A capital after a non-capital becomes a space plus a lowercase
	 * letter. Example: "first_Name" gives "first name", or "First Name" when capitalized. A null
	 * input throws NullPointerException, and an empty input gives "".
	 */
	public static String humanizeString(final String camelCaseString, boolean capitalize)
	{
		// We are going to iterate one and one to build this string.
		// This will take camelCase (inner caps) and convert to regular case
		// (space between entries). Innercase will be in lowercase.
		StringBuilder sb = new StringBuilder();

		// Setting previousUppercase to true since we don't want to insert a
		// leading space right out of the gate
		boolean isPreviousUpperCase = true;

		boolean isPreviousSpace = false;

		for (int i = 0; i < camelCaseString.length(); ++i)
		{
			char c = camelCaseString.charAt(i);

			if (c == '_')
			{
				isPreviousUpperCase = false;
				isPreviousSpace = true;

				// Every underscore becomes a space
				sb.append(' ');
				continue;
			}

			if (Character.isUpperCase(c))
			{
				// Consecutive capitals (acronyms) keep their case
				if (isPreviousUpperCase)
				{
					sb.append(c);
				}
				else
				{
					c = Character.toLowerCase(c);

					// Don't add a space right after an underscore
					if (!isPreviousSpace)
					{
						sb.append(' ');
					}

					sb.append(c);

					// The lowercased capital still counts as uppercase, so a capital right after
					// it is kept unchanged.
					isPreviousUpperCase = true;
				}
			}
			else
			{
				isPreviousUpperCase = false;
				sb.append(c);
			}

			// Reset after every character except an underscore, so the no-space rule applies only
			// directly after one.
			isPreviousSpace = false;
		}

		if (capitalize)
		{
			// WordUtils uppercases the first letter of each space-separated word.
			return WordUtils.capitalize(sb.toString());
		}
		else
		{
			return sb.toString();
		}
	}
}
