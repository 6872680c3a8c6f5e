/*
 * Tests ReflectionUtil against a small hierarchy. Base declares a generic field with accessors and
 * an annotated abstract method, and Foo binds T to String and adds a private field, an annotated
 * getter and Comparable<Integer>. Ordered binds Comparable's parameter through an interface. The
 * tests cover property types, method lookup order across superclasses, getter lookup, annotation
 * searches, field order, generic arguments and the MethodPredicateAdapter filter.
 */
package com.jalnetor.johksoftware.utilities.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReflectionUtilTest
{
	/**
	 * RUNTIME retention lets reflection see Marker at all; with the default class retention every
	 * annotation lookup below would come back empty.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Marker
	{
		String value() default "";
	}

	public abstract static class Base<T>
	{
		@Marker
		protected T value;

		public T getItem()
		{
			return value;
		}

		public void setItem(T item)
		{
			value = item;
		}

		@Marker("base")
		public abstract String describe();
	}

	/**
	 * Implementing Comparable<Integer> gives Foo a bridge compareTo(Object) alongside
	 * compareTo(Integer), which the adapter test relies on.
	 */
	public static class Foo extends Base<String> implements Comparable<Integer>
	{
		private int count;

		@Marker("label")
		public String getLabel()
		{
			return "label";
		}

		public void setLabel(String label)
		{
		}

		public List<String> getNames()
		{
			return new ArrayList<String>();
		}

		@Override
		@Marker("foo")
		public String describe()
		{
			return "foo";
		}

		@Override
		public int compareTo(Integer other)
		{
			return 0;
		}
	}

	/**
	 * Ordered has no superclass, so its one generic argument, Long, can come only from the
	 * interface it extends.
	 */
	interface Ordered extends Comparable<Long>
	{
	}

	/**
	 * Reduces fields to their names, keeping their order, so lists can be compared as plain
	 * strings.
	 */
	private static List<String> names(List<Field> fields)
	{
		List<String> names = new ArrayList<String>();
		for (Field field : fields)
		{
			names.add(field.getName());
		}
		return names;
	}

	@Test
	public void getPropertyTypeResolvesFieldsTypeVariablesAndGetters() throws Exception
	{
		// count resolves from Foo's private field, value from Base's T bound to String, and item
		// from getItem since no field has that name.
		assertEquals(int.class, ReflectionUtil.getPropertyType(Foo.class, "count"));
		assertEquals(String.class, ReflectionUtil.getPropertyType(Foo.class, "value"));
		assertEquals(String.class, ReflectionUtil.getPropertyType(Foo.class, "item"));
	}

	@Test
	public void getReturnTypeByNameGivesTheRawTypeOfAParameterizedReturn()
	{
		assertEquals(List.class, ReflectionUtil.getReturnType("getNames", Foo.class));
	}

	@Test
	public void getAllMethodsListsSuperclassMethodsFirst()
	{
		List<Method> methods = ReflectionUtil.getAllMethods("describe", Foo.class);

		assertEquals(Base.class, methods.get(0).getDeclaringClass());
		assertEquals(Foo.class, methods.get(methods.size() - 1).getDeclaringClass());
		// A null name gives an empty list rather than an exception.
		assertTrue(ReflectionUtil.getAllMethods(null, Foo.class).isEmpty());
	}

	@Test
	public void getMethodReturnsTheFirstAcceptedMethod()
	{
		assertEquals(Foo.class, ReflectionUtil.getMethod("describe", Foo.class).getDeclaringClass());

		// An accept-all predicate returns Base's abstract describe, so superclass methods are
		// visited first; the plain form above passes over it and returns Foo's.
		Method any = ReflectionUtil.getMethod("describe", Foo.class, new MethodPredicate()
		{
			@Override
			public boolean evaluate(Method m)
			{
				return true;
			}
		});
		assertEquals(Base.class, any.getDeclaringClass());
	}

	@Test(expected = IllegalArgumentException.class)
	public void getMethodRejectsAMissingMethod()
	{
		ReflectionUtil.getMethod("missing", Foo.class);
	}

	@Test
	public void getReadMethodFindsTheGetter() throws Exception
	{
		assertEquals("getItem", ReflectionUtil.getReadMethod(Foo.class, "item").getName());
		// A null third argument still finds getLabel.
		assertEquals("getLabel", ReflectionUtil.getReadMethod(Foo.class, "label", null).getName());
	}

	@Test
	public void annotationLookUps() throws Exception
	{
		assertEquals("foo", ((Marker) ReflectionUtil.getMethodAnnotations("describe", Foo.class).get(Marker.class)).value());
		// Of Foo's Marker-annotated methods only getLabel follows getter naming, and its property
		// name, label, is returned; no method carries Deprecated, so that lookup gives null.
		assertEquals("label", ReflectionUtil.getAnnotatedMethodProperty(Foo.class, Marker.class));
		assertNull(ReflectionUtil.getAnnotatedMethodProperty(Foo.class, Deprecated.class));
		// Only Base's value field carries Marker; count does not.
		assertEquals(Arrays.asList("value"), names(ReflectionUtil.getAnnotatedFields(Foo.class, Marker.class)));
	}

	@Test
	public void getAllFieldsListsOwnFieldsThenSuperclassFields()
	{
		// Foo's own fields come before inherited ones: count from Foo, then value from Base.
		assertEquals(Arrays.asList("count", "value"), names(ReflectionUtil.getAllFields(Foo.class)));
	}

	@Test
	public void getClassGenericTypesOfSuperclassAndInterfaces()
	{
		// String comes from Base<String> and Integer from Comparable<Integer>, in that order:
		// superclass first.
		assertEquals(Arrays.<Class<?>> asList(String.class, Integer.class), ReflectionUtil.getClassGenericTypes(Foo.class));
		assertEquals(Arrays.<Class<?>> asList(Long.class), ReflectionUtil.getClassGenericTypes(Ordered.class));
	}

	@Test
	public void methodPredicateAdapterRejectsAbstractAndBridgeMethods() throws Exception
	{
		MethodPredicateAdapter adapter = new MethodPredicateAdapter();

		assertTrue(adapter.evaluate(Foo.class.getMethod("describe")));
		assertFalse(adapter.evaluate(Base.class.getMethod("describe")));
		// Asking for compareTo with an Object parameter returns the bridge method, which the
		// adapter rejects.
		assertFalse(adapter.evaluate(Foo.class.getMethod("compareTo", Object.class)));
	}
}
