package app.model3;

import app.analytics3.Identity;

/**
 * An analytics client as the stages and event handlers that plug into it see it: its settings (the key of the
 * store its events go to), the user and device it reports for, and the identity it holds.
 */
public final class RequestBase {
    public final Config config;
    public final SearchResult result;
    public final Identity identity;

    public RequestBase(Config config, SearchResult result, Identity identity) {
        this.config = config;
        this.result = result;
        this.identity = identity;
    }

    public static final class Config {
        public final String storeKey;

        public Config(String storeKey) {
            this.storeKey = storeKey;
        }
    }
}
