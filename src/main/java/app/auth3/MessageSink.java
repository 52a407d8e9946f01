/*
 * Contract for showing a message or an error message as text.
 */
package app.auth3;

public interface MessageSink {
    void showMessage(String msg);

    void showError(String msg);
}
