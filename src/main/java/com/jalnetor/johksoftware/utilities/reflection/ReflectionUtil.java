/*
 * Reads type and annotation data about classes through reflection and JavaBeans introspection. A
 * property's type comes from a field found by name or, failing that, from its read method. When
 * that type, or the first argument of a parameterized type, is a type variable, it is resolved
 * against the arguments masterClass gives its direct superclass. The method and field collectors
 * walk the superclass chain, and MethodPredicate picks among same-named methods.
 */
package com.jalnetor.johksoftware.utilities.reflection;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

import sun.reflect.generics.reflectiveObjects.ParameterizedTypeImpl;

public final class ReflectionUtil
{
	/**
	 * FieldUtils.getField with forceAccess also searches superclasses and interfaces. A concrete
	 * type argument is not unwrapped: for List<String> items the result is List, while for List<T>
	 * items in Base<T>, with masterClass extending Base<String>, it is String.
	 */
	public static Class<?> getPropertyType(final Class<?> masterClass, final String property) throws IntrospectionException
	{
		Field field = FieldUtils.getField(masterClass, property, true);

		// No such field, so fall back to the property's read method
		if (field == null)
		{
			return getReturnType(getReadMethod(masterClass, property), masterClass);
		}

		Type genericType = field.getGenericType();

		// For a parameterized type, look at its first type argument
		if (genericType instanceof ParameterizedType)
		{
			ParameterizedType parameterizedType = (ParameterizedType) genericType;
			genericType = parameterizedType.getActualTypeArguments()[0];
		}

		// Check if the field is generic
		if (!(genericType instanceof TypeVariable<?>))
		{
			return field.getType();
		}

		return getType((TypeVariable<?>) genericType, masterClass);
	}

	public static Class<?> getReturnType(final String readMethodName, final Class<?> masterClass)
	{
		return getReturnType(getMethod(readMethodName, masterClass), masterClass);
	}

	// Resolves a type variable of the superclass to the actual type argument given by masterClass
	private static Class<?> getType(TypeVariable<?> type, final Class<?> masterClass)
	{
		String variableName = type.getName();
		TypeVariable<?>[] typeParameters = masterClass.getSuperclass().getTypeParameters();

		// The variable must be declared by masterClass's direct superclass, and that superclass
		// must be given concrete arguments; for Base<K, V> and masterClass extends Base<Long,
		// String>, V is at index 1 and resolves to String.
		Integer typeVariableIndex = null;
		for (int i = 0; i < typeParameters.length; i++)
		{
			if (variableName.equals(typeParameters[i].getName()))
			{
				typeVariableIndex = i;
				break;
			}
		}

		// This is sun internals, do not use
		ParameterizedTypeImpl genericSuperclass = (ParameterizedTypeImpl) masterClass.getGenericSuperclass();
		return (Class<?>) genericSuperclass.getActualTypeArguments()[typeVariableIndex];
	}

	public static Class<?> getReturnType(Method readMethod, Class<?> masterClass)
	{
		Type returnType = readMethod.getGenericReturnType();

		// For a parameterized type, look at its first type argument
		if (returnType instanceof ParameterizedType)
		{
			ParameterizedType parameterizedType = (ParameterizedType) returnType;
			returnType = parameterizedType.getActualTypeArguments()[0];
		}

		// If the return type is not generic, simply return the method's return type
		if (!(returnType instanceof TypeVariable<?>))
		{
			return readMethod.getReturnType();
		}

		// Resolve the type variable from the superclass
		return getType((TypeVariable<?>) returnType, masterClass);
	}

	/**
	 * Merges annotations of every same-named method up the hierarchy into one map keyed by
	 * annotation type; superclass methods come first, so a subclass annotation of the same type
	 * overwrites the superclass one.
	 */
	public static Map<Class<? extends Annotation>, Annotation> getMethodAnnotations(String methodName, Class<?> cls)
	{
		List<Method> methods = getAllMethods(methodName, cls);

		Map<Class<? extends Annotation>, Annotation> map = new HashMap<Class<? extends Annotation>, Annotation>();
		for (Method method : methods)
		{
			if (methodName.equals(method.getName()))
			{
				List<Annotation> annotationList = new ArrayList<Annotation>();
				annotationList.addAll(Arrays.asList(method.getAnnotations()));
				annotationList.addAll(Arrays.asList(method.getDeclaredAnnotations()));
				for (Annotation annotation : annotationList)
				{
					map.put(annotation.annotationType(), annotation);
				}
			}
		}

		return map;
	}

	/**
	 * Returns declared fields of any access, the class's own first, then each superclass's up to
	 * Object.
	 */
	public static List<Field> getAllFields(Class<?> cls)
	{
		List<Field> fields = new ArrayList<Field>();
		fields.addAll(Arrays.asList(cls.getDeclaredFields()));

		Class<?> superclass = cls.getSuperclass();
		if (superclass != null)
			fields.addAll(getAllFields(superclass));

		return fields;
	}

	/**
	 * A null name gives an empty list. Superclass results come first, then cls's public methods
	 * (inherited ones included) and its declared methods, so one method can appear several times,
	 * and overloads are all kept.
	 */
	public static List<Method> getAllMethods(String name, Class<?> cls)
	{
		Class<?> superclass = cls.getSuperclass();
		List<Method> methods = new ArrayList<Method>();
		if (name == null)
			return methods;
		if (superclass != null)
			methods.addAll(getAllMethods(name, superclass));
		methods.addAll(Arrays.asList(cls.getMethods()));
		methods.addAll(Arrays.asList(cls.getDeclaredMethods()));

		Iterator<Method> itr = methods.iterator();
		while (itr.hasNext())
		{
			if (!name.equals(itr.next().getName()))
			{
				itr.remove();
			}
		}

		return methods;
	}

	public static Method getMethod(String method, Class<?> cls)
	{
		return getMethod(method, cls, new MethodPredicateAdapter());
	}

	/**
	 * Returns the first candidate the predicate accepts; because superclass entries lead the list,
	 * a method declared higher up is found before its override in cls.
	 */
	public static Method getMethod(String method, Class<?> cls, MethodPredicate predicate)
	{
		List<Method> allMethods = getAllMethods(method, cls);

		for (Method m : allMethods)
		{
			if (predicate.evaluate(m))
			{
				return m;
			}
		}

		throw new IllegalArgumentException(String.format("%s method is not available of %s", method, cls.getSimpleName()));
	}

	public static Method getReadMethod(Class<?> cls, String property) throws IntrospectionException
	{
		return getReadMethod(cls, property, new MethodPredicateAdapter());
	}

	public static Method getReadMethod(Class<?> cls, String property, final MethodPredicate predicate) throws IntrospectionException
	{
		// This constructor looks for both a getter and a setter by bean naming and throws
		// IntrospectionException if either is missing.
		PropertyDescriptor pd = new PropertyDescriptor(property, cls);

		final Method readMethod = pd.getReadMethod();

		// Get all the methods so we can get the correct one for both Proxy objects and concrete objects
		List<Method> methods = Arrays.asList(ArrayUtils.addAll(cls.getDeclaredMethods(), cls.getMethods()));

		// Keep only the methods named like the read method
		methods = (List<Method>) CollectionUtils.select(methods, new Predicate()
		{
			@Override
			public boolean evaluate(Object o)
			{
				return ((Method) o).getName().equals(readMethod.getName());
			}
		});


		// With the default predicate the first non-bridge, non-abstract match wins; a null
		// predicate skips straight to the first match.
		if (predicate != null)
		{
			for (Method method : methods)
			{
				if (predicate.evaluate(method))
				{
					return method;
				}
			}
		}

		// Fall back to the first matching method
		return methods.get(0);
	}

	/**
	 * Collects concrete class type arguments of the direct supertypes; for class Foo extends
	 * Base<String> implements Comparable<Foo> the result is [String, Foo]. For an interface only
	 * its superinterfaces are read, and wildcard, variable or parameterized arguments are skipped.
	 */
	public static List<Class<?>> getClassGenericTypes(final Class<?> cls)
	{
		List<Class<?>> classes = new ArrayList<Class<?>>();
		if (cls.isInterface())
		{
			Type[] superInterfaces = cls.getGenericInterfaces();
			for (Type type : superInterfaces)
			{
				populateClasses(classes, type);
			}
		}
		else
		{
			Type superClass = cls.getGenericSuperclass();
			populateClasses(classes, superClass);

			Type[] superInterfaces = cls.getGenericInterfaces();
			for (Type type : superInterfaces)
			{
				populateClasses(classes, type);
			}
		}

		return classes;
	}

	private static void populateClasses(List<Class<?>> classes, Type supertype)
	{
		// A raw or non-generic supertype has no type arguments to add.
		if (supertype instanceof Class<?>)
		{
			return;
		}

		// This is sun internals, do not use
		ParameterizedTypeImpl parameterizedSupertype = (ParameterizedTypeImpl) supertype;
		Type[] types = parameterizedSupertype.getActualTypeArguments();
		for (Type type : types)
		{
			if (type instanceof Class<?>)
			{
				classes.add((Class<?>) type);
			}
		}
	}

	/**
	 * Returns the name of the first property, in the order Introspector reports them, whose getter
	 * carries the annotation, or null if none does.
	 */
	public static String getAnnotatedMethodProperty(Class<?> propertyType, Class<? extends Annotation> annotationClass) throws IntrospectionException
	{
		PropertyDescriptor[] propertyDescriptors = Introspector.getBeanInfo(propertyType).getPropertyDescriptors();

		for (PropertyDescriptor pd : propertyDescriptors)
		{
			// Write-only properties have no read method
			if (pd.getReadMethod() != null && pd.getReadMethod().isAnnotationPresent(annotationClass))
			{
				return pd.getName();
			}
		}

		return null;
	}

	/**
	 * Keeps fields from the whole superclass chain that carry the annotation, in getAllFields
	 * order.
	 */
	public static List<Field> getAnnotatedFields(Class<?> annotatedClass, Class<? extends Annotation> annotationClass)
	{
		List<Field> fields = new ArrayList<Field>();

		List<Field> allFields = ReflectionUtil.getAllFields(annotatedClass);

		for (Field field : allFields)
		{
			if (field.isAnnotationPresent(annotationClass))
			{
				fields.add(field);
			}
		}
		return fields;
	}

}
