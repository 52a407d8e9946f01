/*
 * Checked throwable type that adds no fields or methods to Throwable.
 */
package melmevel.mapping;

public final class MappingException extends Throwable {
}
