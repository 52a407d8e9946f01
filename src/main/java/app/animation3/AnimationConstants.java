/*
 * Holds one shared list containing a single interruption-handling key string, built once when the
 * class is loaded.
 */
package app.animation3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AnimationConstants {
    public static final List<String> interruptionHandlingKeys;

    static {
        List<String> listOf;
        listOf = CollectionsKt.listOf("TransformOriginInterruptionHandling");
        interruptionHandlingKeys = listOf;
    }
}
