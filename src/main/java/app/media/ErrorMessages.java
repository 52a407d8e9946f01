/*
 * Appends th's message ("null" if it has none) to sb and returns sb's full text.
 */
package app.media;

public final class ErrorMessages {
    public static String appendErrorMessage(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }
}
