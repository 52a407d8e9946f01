/*
 * Sort outcomes that mirror SortAction. Unsorted and Reset carry no data and are shared through
 * INSTANCE, while Sorted carries as sortOrder the StorePlatform it is sorted by.
 */
package app.raldalix;

import app.profile3.AccountSettings;

public abstract class SortState extends Action {
    public static final class Unsorted extends SortState {
        public static final Unsorted INSTANCE = new Unsorted();
    }

    public static final class Sorted extends SortState {
        public final AccountSettings.StorePlatform sortOrder;

        public Sorted(AccountSettings.StorePlatform storePlatform) {
            this.sortOrder = storePlatform;
        }
    }

    public static final class Reset extends SortState {
        public static final Reset INSTANCE = new Reset();
    }
}
