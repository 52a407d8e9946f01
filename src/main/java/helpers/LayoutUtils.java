/*
 * Two unrelated helpers: one builds a Rect from a packed offset and a packed size, the other
 * creates a DataStore delegate on its own IO coroutine scope.
 */
package helpers;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

import app.datastore.CorruptionHandlerAdapter;

import androidx.compose.ui.geometry.Rect;
import geometry.PackedOffset;
import ui.geometry.Size2;

import preferences.DataStoreDelegate;
import preferences.DefaultMigrations;

public final class LayoutUtils {

    @NonNull
    public static final Rect rectFromOffsetAndSize(final long offset, final long size) {
        final float left = PackedOffset.getDx(offset);
        final float top = PackedOffset.getDy(offset);
        final float offsetX = PackedOffset.getDx(offset);
        final float width = Size2.getWidth(size);
        // right and bottom are the offset plus the size: offset (10, 20) with size 30 by 40 gives
        // the rect 10, 20, 40, 60.
        final float right = width + offsetX;
        final float offsetY = PackedOffset.getDy(offset);
        final float height = Size2.getHeight(size);
        final float bottom = height + offsetY;
        return new Rect(left, top, right, bottom);
    }

    @NonNull
    public static DataStoreDelegate createSession(@NonNull final String name, @NonNull final CorruptionHandlerAdapter adapter) {
        // Each call builds a fresh scope on the IO dispatcher, and the SupervisorJob means a
        // failing child does not cancel its siblings.
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        return new DataStoreDelegate(name, adapter, DefaultMigrations.INSTANCE, scope);
    }
}
