/*
 * Decides whether a reflected method is acceptable when choosing among same-named candidates.
 */
package com.jalnetor.johksoftware.utilities.reflection;

import java.lang.reflect.Method;

public interface MethodPredicate
{

	public boolean evaluate(Method m);
	
}
