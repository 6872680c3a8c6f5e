/*
 * Checks how ClassType.getClassType sorts classes: a primitive and its wrapper give the same
 * constant, String[] counts as ARRAY but long[] falls to OBJECT, any enum gives ENUM, and an
 * unlisted class gives OBJECT.
 */
package com.jalnetor.johksoftware.utilities.reflection;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ClassTypeTest
{

	@Test
	public void getClassTypeMatchesPrimitivesAndWrappers()
	{
		assertEquals(ClassType.INTEGER, ClassType.getClassType(int.class));
		assertEquals(ClassType.INTEGER, ClassType.getClassType(Integer.class));
	}

	@Test
	public void onlyListedArraysAreArrays()
	{
		assertEquals(ClassType.ARRAY, ClassType.getClassType(String[].class));
		assertEquals(ClassType.OBJECT, ClassType.getClassType(long[].class));
	}

	@Test
	public void anyEnumIsEnumAndUnlistedSubclassesAreObject()
	{
		assertEquals(ClassType.ENUM, ClassType.getClassType(TimeUnit.class));
		assertEquals(ClassType.OBJECT, ClassType.getClassType(HashMap.class));
	}
}
