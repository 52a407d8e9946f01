package app.profile3;

/**
 * Extends [AccessibilityStringProvider] with a string id.
 */
public interface StringIdentified extends AccessibilityStringProvider {

    /**
     * Returns a string id in addition to the accessibility string id.
     */
    int getStringId();
}
