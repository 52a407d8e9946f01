/*
 * Holds one integer layout id, assigned in the static initializer when the class loads.
 */
package app.legal;

public final class TermsBottomSheetIds {
	public static int fragment_terms_and_privacy_bottom_sheet;

	static {

		fragment_terms_and_privacy_bottom_sheet = 0x7f0d00fc;
	}
}
