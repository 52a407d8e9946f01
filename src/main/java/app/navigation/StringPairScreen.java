/*
 * Passes both strings unchanged to the WebPageRoute constructor and adds nothing else.
 */
package app.navigation;

public final class StringPairScreen extends WebPageRoute {

    public StringPairScreen(String first, String second) {
        super(first, second);
    }
}
