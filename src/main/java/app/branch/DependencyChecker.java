/*
 * Tests whether a class name can be loaded with Class.forName, logging a hint and answering false
 * when it cannot.
 */
package app.branch;

import io.branch.referral.PrefHelper;

public final class DependencyChecker {
	public static final boolean isClassPresent(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			PrefHelper.LogAlways("Could not find " + className + ". If expected, import the dependency into your app.");
			return false;
		}
	}
}
