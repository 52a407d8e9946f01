package app.modal2;

import com.github.terrakok.cicerone.Screen;

/**
 * The screen key is the message text itself, so the key is exactly the given text.
 */
public final class TextMessage implements Screen {
    public final String text;

    @Override
    public final String getScreenKey() {
        return this.text;
    }

    public TextMessage(String text) {
        this.text = text;
    }
}
