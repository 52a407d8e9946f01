/*
 * Single-method contract that maps one string to another.
 */
package app.core2;

public interface StringTransform {
    String transform(String str);
}
