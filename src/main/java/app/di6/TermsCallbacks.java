package app.di6;

/**
 * Callback pair for an accept outcome and a dismiss outcome; an implementer must supply both.
 */
public interface TermsCallbacks {
    void onAccept();

    void onDismiss();
}
