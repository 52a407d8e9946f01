package app.navigation;

/** The navigation client that a feature's screen holds once its module is initialized; it carries no state. */
public final class NavigationClient {
}
