/*
 * Masks secrets in a string by running three regular expressions in turn, each replacing its
 * matches through MaskSecretMatch.
 */
package app.core2;

import kotlin.text.Regex;

public final class TokenRedactor implements StringTransform {
    public static final Regex[] secretPatterns = {new Regex("secret_[A-Za-z0-9]+"), new Regex("token=([^&]+)"), new Regex("secret_[^&]+")};

    public static final TokenRedactor INSTANCE = new TokenRedactor();

    @Override
    public final String transform(String str) {
        Regex[] regexArr = secretPatterns;
        int length = regexArr.length;
        String string = str;
        // Each pattern runs on the previous pattern's output, so later patterns see text that is
        // already masked.
        for (int i = 0; i < length; i++) {
            Regex regex = regexArr[i];
            string = regex.replace(string, new MaskSecretMatch(INSTANCE));
        }
        return string;
    }
}
