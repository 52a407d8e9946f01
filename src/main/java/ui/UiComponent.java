package ui;

/**
 * The UI's app-wide part that the application takes from Koin and initialises once in onCreate; it holds no state
 * of its own yet, so there is nothing for init to set up.
 */
public final class UiComponent {

    public void init() {
    }
}
