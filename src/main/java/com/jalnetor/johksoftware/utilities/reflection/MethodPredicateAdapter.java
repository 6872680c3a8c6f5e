package com.jalnetor.johksoftware.utilities.reflection;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Default filter that accepts every method except bridge and abstract ones.
 */
public class MethodPredicateAdapter implements MethodPredicate
{

	@Override
	public boolean evaluate(Method m)
	{
		// If the method is a bridge method or it is abstract, then don't
		// consider it
		return !(m.isBridge() || Modifier.isAbstract(m.getModifiers()));
	}
	
}
