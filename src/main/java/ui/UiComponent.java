package ui;

/**
 * The UI's app-wide part that the application takes from Koin and initialises once in onCreate; it holds no state
 * of its own yet, so there is nothing for init to set up.
 */
public final class UiComponent {

    public void init() {
    }

    /** Nothing is held, so there is nothing to clear (the activity calls it on each resume on the free plan). */
    public void clear() {
    }

    /** Nothing is held, so there is nothing to load again (sign-up calls it when the profile changes). */
    public void refresh() {
    }
}
