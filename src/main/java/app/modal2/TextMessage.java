package app.modal2;

import app.callbacks4.ClassNamed;

/**
 * getName returns the message text itself, so the name is exactly the given text.
 */
public final class TextMessage implements ClassNamed {
    public final String text;

    @Override
    public final String getName() {
        return this.text;
    }

    public TextMessage(String text) {
        this.text = text;
    }
}
