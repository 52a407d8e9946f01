package productsharing;

/** The options of one product sharing panel; the panel keeps one for its lifetime and sets none yet. */
public final class ShareOptions {
}
