/*
 * Argument holder for reports screens; the constructor takes an ArgsSource but stores no fields.
 */
package app.reports6;

import source.ArgsSource;

public final class ReportsArgs {
    public ReportsArgs(ArgsSource source) {
    }
}
