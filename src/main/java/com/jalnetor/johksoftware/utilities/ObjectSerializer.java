/*
 * Saves one Serializable object to a file and loads it back. Writing turns the object into a
 * Base64 string and writes that string with Java serialization, and reading undoes both layers in
 * reverse. On load, a missing file yields a new instance of the stored class, and any failure
 * yields null.
 */
package com.jalnetor.johksoftware.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.iharder.Base64;

import org.apache.commons.io.FileUtils;

public final class ObjectSerializer<E extends Serializable>
{
	private Class<E> objectClass;
	private File objectFile;

	public ObjectSerializer(Class<E> objectClass, File objectFile)
	{
		this.objectClass = objectClass;
		this.objectFile = objectFile;
	}
	
	/**
	 * Builds a serializer for the object's runtime class and writes the object at once, so the
	 * returned serializer can reload it later.
	 */
	public static <T extends Serializable> ObjectSerializer<T> serialize(T object, File objectFile) throws IOException
	{
		Class<T> cls = (Class<T>) object.getClass();
		ObjectSerializer<T> serializer = new ObjectSerializer<T>(cls, objectFile);
		serializer.serializeObject(object);
		return serializer;
	}

	public void serializeObject(E object) throws IOException
	{
		File parentFile = objectFile.getParentFile();
		if(parentFile != null)
		{
			// Creates any missing parent directories; a bare file name has no parent and skips
			// this.
			FileUtils.forceMkdir(parentFile);
		}
		if(!objectFile.exists())
		{
			objectFile.createNewFile();
		}
		
		
		
		// The file holds a serialized String, not the object itself, so unserializeObject must
		// read a String and then Base64-decode it.
		String encodedObject = Base64.encodeObject(object);
		FileOutputStream fileOutput = new FileOutputStream(objectFile);
		try
		{
			ObjectOutput objectOutput = new ObjectOutputStream(fileOutput);
			objectOutput.writeObject(encodedObject);
			objectOutput.flush();
			objectOutput.close();
		}
		finally
		{
			// Closes the file stream even when creating or writing the object stream throws.
			fileOutput.close();
		}
	}

	public E unserializeObject()
	{
		try
		{
			if (objectFile.exists())
			{
				FileInputStream fileInput = new FileInputStream(objectFile);
				try
				{
					ObjectInput objectInput = new ObjectInputStream(fileInput);
					String encodedObject = (String) objectInput.readObject();
					return (E) Base64.decodeToObject(encodedObject);
				}
				finally
				{
					fileInput.close();
				}
			}
			else
			{
				// Needs an accessible no-argument constructor; otherwise the reflection exceptions
				// below turn the result into null.
				return objectClass.newInstance();
			}
		}
		catch (InstantiationException e)
		{
			return null;
		}
		catch (IllegalAccessException e)
		{
			return null;
		}
		catch (FileNotFoundException e)
		{
			return null;
		}
		catch (IOException e)
		{
			return null;
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

}
