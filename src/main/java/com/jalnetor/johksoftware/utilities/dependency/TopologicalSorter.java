/*
 * Orders items so each comes after the items it depends on, using a depth-first walk over
 * identifiers. Items are indexed by identifier in list order, and a later item with the same
 * identifier replaces an earlier one. The walk runs once, on the first iterator call, and its
 * result is reused.
 */
package com.jalnetor.johksoftware.utilities.dependency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TopologicalSorter<E extends Dependency<I>, I extends DependencyIdentifier> implements Iterable<E>
{
	private Map<I, E> dependencyMap;
	private List<I> visited;
	private List<E> sorted;
	private boolean isSorted = false;

	public TopologicalSorter(List<E> dependencyList)
	{
		dependencyMap = new LinkedHashMap<I, E>();
		for (E e : dependencyList)
		{
			dependencyMap.put(e.getIdentifier(), e);
		}

		visited = new ArrayList<I>();
		sorted = new ArrayList<E>();
	}

	private void sort()
	{
		for (I identifier : dependencyMap.keySet())
		{
			visit(identifier);
		}
	}

	/**
	 * Marking before recursing adds shared or cyclic dependencies only once; if A depends on B,
	 * visiting A adds B, then A.
	 */
	private void visit(I identifier)
	{
		if (!hasBeenVisited(identifier))
		{
			markVisited(identifier);

			E d = dependencyMap.get(identifier);
			List<I> dependsOn = d.dependsOn();

			for (I dependencyIdentifier : dependsOn)
			{
				visit(dependencyIdentifier);
			}

			sorted.add(d);
		}
	}

	@Override
	public Iterator<E> iterator()
	{
		if (!isSorted)
		{
			sort();
			isSorted = true;
		}

		return sorted.iterator();
	}

	private boolean hasBeenVisited(I identifier)
	{
		return visited.contains(identifier);
	}

	private void markVisited(I identifier)
	{
		visited.add(identifier);
	}
}
