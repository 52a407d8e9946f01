/*
 * A one-method contract that turns a value into display text.
 */
package app.format;

public interface Formatter<T> {
    String apply(T obj);
}
