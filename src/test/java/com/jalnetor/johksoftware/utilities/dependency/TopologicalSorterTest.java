/*
 * Checks that iterating a TopologicalSorter yields each element after those it depends on, keeps
 * the input order among unrelated ones, and still finishes when dependencies form a cycle.
 */
package com.jalnetor.johksoftware.utilities.dependency;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TopologicalSorterTest
{
	/**
	 * Each Task serves as its own identifier and keeps Object's identity equality, so tasks are
	 * told apart by instance.
	 */
	private static class Task implements Dependency<Task>, DependencyIdentifier
	{
		private List<Task> before = new ArrayList<Task>();

		@Override
		public Task getIdentifier()
		{
			return this;
		}

		@Override
		public List<Task> dependsOn()
		{
			return before;
		}
	}

	private static List<Task> sort(Task... tasks)
	{
		List<Task> sorted = new ArrayList<Task>();
		for (Task task : new TopologicalSorter<Task, Task>(Arrays.asList(tasks)))
		{
			sorted.add(task);
		}
		return sorted;
	}

	@Test
	public void elementsComeAfterWhatTheyDependOnAndUnrelatedKeepOrder()
	{
		Task first = new Task();
		Task build = new Task();
		Task other = new Task();
		Task compile = new Task();
		build.before.add(compile);

		// compile is moved ahead of build, which depends on it, while first and other stay in the
		// order given.
		assertEquals(Arrays.asList(first, compile, build, other), sort(first, build, other, compile));
	}

	@Test
	public void cycleEnds()
	{
		Task a = new Task();
		Task b = new Task();
		a.before.add(b);
		b.before.add(a);

		// With a and b each waiting on the other, iteration still ends, and b comes out first.
		assertEquals(Arrays.asList(b, a), sort(a, b));
	}
}
