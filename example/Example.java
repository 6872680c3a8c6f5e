/*
 * Runs four library calls in turn and prints each result: it humanizes an identifier, checks
 * whether a day falls within a year, writes a list to a file under the system temp folder and
 * reads it back, and looks up the class type of a primitive.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import com.jalnetor.johksoftware.utilities.DateUtils;
import com.jalnetor.johksoftware.utilities.ObjectSerializer;
import com.jalnetor.johksoftware.utilities.StringUtils;
import com.jalnetor.johksoftware.utilities.reflection.ClassType;

/**
 * Calls a few of the library's jobs as a user would and prints the results.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println(StringUtils.humanizeString("firstName_lastName"));

		// Months count from 0, as in java.util.Calendar
		Date from = DateUtils.getDate(2026, 0, 1);
		Date to = DateUtils.getDate(2026, 11, 31);
		System.out.println("June 15th in 2026: " + DateUtils.isBetween(DateUtils.getDate(2026, 5, 15), from, to));

		File file = new File(System.getProperty("java.io.tmpdir"), "example-utilities/names.ser");
		// The serializer returned is tied to the file, so the next line reads back the list that
		// was just written.
		ObjectSerializer<ArrayList<String>> serializer = ObjectSerializer.serialize(new ArrayList<String>(Arrays.asList("Ada", "Grace")), file);
		System.out.println("Read back: " + serializer.unserializeObject());

		System.out.println("int is " + ClassType.getClassType(int.class));
	}
}
