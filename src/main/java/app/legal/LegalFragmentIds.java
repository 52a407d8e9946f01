/*
 * Holds two integer resource ids for the onboarding privacy fragments, assigned once when the
 * class loads.
 */
package app.legal;

public final class LegalFragmentIds {
	public static int fragment_onboarding_privacy_policy;
	public static int fragment_onboarding_privacy_terms;

	static {

		fragment_onboarding_privacy_policy = 0x7f0a040b;

		fragment_onboarding_privacy_terms = 0x7f0a040c;
	}
}
