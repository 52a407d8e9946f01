/*
 * Sort actions. Unsorted and Reset carry no data and are shared through INSTANCE, while Selected
 * carries the chosen StorePlatform as its sortOrder.
 */
package app.raldalix;

import app.profile3.AccountSettings;

public abstract class SortAction extends Action {
    public static final class Unsorted extends SortAction {
        public static final Unsorted INSTANCE = new Unsorted();
    }

    public static final class Selected extends SortAction {
        public final AccountSettings.StorePlatform sortOrder;

        public Selected(AccountSettings.StorePlatform storePlatform) {
            this.sortOrder = storePlatform;
        }
    }

    public static final class Reset extends SortAction {
        public static final Reset INSTANCE = new Reset();
    }
}
