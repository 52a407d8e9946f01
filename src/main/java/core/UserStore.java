package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What crash reports say of the signed-in user: the user id and the size of the store, kept in the "crash_user"
 * preferences so that they can be read at start, before any store is open. Both are empty until written.
 */
public final class UserStore {

    private static final String USER_ID = "user_id";
    private static final String STORE_SIZE = "store_size";

    public final SharedPreferences preferences;

    /** The store's size; 0 until one is known. */
    public final AtomicReference<Number> storeSize;

    public UserStore(Context context) {
        preferences = context.getSharedPreferences("crash_user", Context.MODE_PRIVATE);
        storeSize = new AtomicReference<>(preferences.getLong(STORE_SIZE, 0L));
    }

    /** Null where no user is signed in. */
    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }
}
