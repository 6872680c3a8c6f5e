/*
 * Something with an identifier that names the identifiers it depends on.
 */
package com.jalnetor.johksoftware.utilities.dependency;

import java.util.List;

public interface Dependency<E extends DependencyIdentifier>
{
	public E getIdentifier();

	public List<E> dependsOn();
}
