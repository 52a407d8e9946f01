/*
 * A singleton marker object whose only behaviour is returning a fixed string from toString.
 */
package app.image.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
