/*
 * Contract for an input field's validity, error, label, text, and resetting.
 */
package app.auth3;

public interface InputState {
    boolean isValid();

    String getError();

    String getLabel();

    String getText();

    void clear();

    void reset();
}
