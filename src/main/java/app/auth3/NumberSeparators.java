/*
 * Contract supplying the decimal and group separators used when formatting numbers.
 */
package app.auth3;

public interface NumberSeparators {
    String getDecimalSeparator();

    String getGroupSeparator();
}
