/*
 * Marker type for the keys by which dependencies name each other.
 */
package com.jalnetor.johksoftware.utilities.dependency;

public interface DependencyIdentifier
{

}
