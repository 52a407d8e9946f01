package crashcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.ecwid.android.EcwidApplication;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Whether crash reports are collected. The flag is kept in memory and in Crashlytics' own preferences
 * ("firebase_crashlytics_collection_enabled"), which the reporter reads when it starts; enabledTask is completed
 * while collection is on. Callers change the fields under this object's lock, and enabledTask under taskLock.
 */
public final class CollectionSettings {

    /** True while the flag comes from the manifest rather than from the app. */
    public boolean setInManifest = true;

    /** Null until the app sets it: collection then follows the reporter's default, on. */
    public Boolean collectionEnabled;

    public final SharedPreferences preferences = EcwidApplication.instance
            .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);

    public final Object taskLock = new Object();

    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();

    public boolean taskResolved;

    public synchronized boolean isCollectionEnabled() {
        return collectionEnabled == null || collectionEnabled;
    }
}
