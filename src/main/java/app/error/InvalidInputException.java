/*
 * Checked throwable that carries only a message about invalid input.
 */
package app.error;

public final class InvalidInputException extends Throwable {
    public InvalidInputException(String msg) {
        super(msg);
    }
}
