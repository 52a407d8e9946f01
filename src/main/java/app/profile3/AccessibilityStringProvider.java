package app.profile3;

/**
 * Implemented by items that can supply an accessibility string id.
 */
public interface AccessibilityStringProvider {

    /**
     * Provides the id of a string that can be used as an accessibility description.
     */
    int getAccessibilityStringId();
}
