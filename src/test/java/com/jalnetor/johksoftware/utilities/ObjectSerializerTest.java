/*
 * Checks the file-backed ObjectSerializer: writing creates any missing parent folders, a later
 * write replaces the earlier content, and reading a missing or non-serialized file gives a new
 * instance or null instead of an exception.
 */
package com.jalnetor.johksoftware.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectSerializerTest
{
	/**
	 * TemporaryFolder gives each test a new root folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void serializeCreatesFoldersAndReadsBack() throws Exception
	{
		File file = new File(folder.getRoot(), "a/b/names.ser");
		ObjectSerializer<ArrayList<String>> serializer = ObjectSerializer.serialize(new ArrayList<String>(Arrays.asList("Ada", "Grace")), file);

		assertEquals(Arrays.asList("Ada", "Grace"), serializer.unserializeObject());

		serializer.serializeObject(new ArrayList<String>(Arrays.asList("Linus")));
		assertEquals(Arrays.asList("Linus"), serializer.unserializeObject());
	}

	@Test
	public void missingFileGivesNewInstanceOrNullWithoutNoArgumentConstructor()
	{
		File missing = new File(folder.getRoot(), "missing.ser");

		ArrayList<?> list = new ObjectSerializer<ArrayList>(ArrayList.class, missing).unserializeObject();
		assertTrue(list.isEmpty());
		// Integer has no no-argument constructor, so the missing file gives null here while
		// ArrayList gave an empty list.
		assertNull(new ObjectSerializer<Integer>(Integer.class, missing).unserializeObject());
	}

	@Test
	public void fileInAnotherFormatGivesNull() throws Exception
	{
		File file = folder.newFile("plain.txt");
		FileUtils.writeStringToFile(file, "not serialized", "UTF-8");

		assertNull(new ObjectSerializer<String>(String.class, file).unserializeObject());
	}
}
