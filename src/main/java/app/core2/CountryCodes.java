/*
 * Public array of two country codes, GB and VA, shared by all callers.
 */
package app.core2;

public final class CountryCodes {

    public static final String[] countryCodes = {
            "GB",
            "VA"
    };

}
