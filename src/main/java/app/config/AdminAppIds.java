/*
 * Holds a fixed, read-only set of two app identifier strings.
 */
package app.config;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AdminAppIds {
    public static final Set<String> adminAppIds = SetsKt.setOf(new String[]{"ecwid-admin", "ecw"});
}
