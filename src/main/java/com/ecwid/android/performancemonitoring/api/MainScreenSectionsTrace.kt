package com.ecwid.android.performancemonitoring.api

import android.os.SystemClock
import java.util.EnumMap

/**
 * Measures how long the main screen's sections take to show their content: [mark] keeps, for each section, the time
 * from this trace's creation (one per app, from Koin) to the first time the section showed it.
 */
class MainScreenSectionsTrace {

    enum class Section {
        TODAY,
    }

    private val createdAt = SystemClock.elapsedRealtime()
    private val shownAfter = EnumMap<Section, Long>(Section::class.java)

    /** Notes that [section] shows its content; later marks of the same section keep the first time. */
    @Synchronized
    fun mark(section: Section) {
        if (!shownAfter.containsKey(section)) {
            shownAfter[section] = SystemClock.elapsedRealtime() - createdAt
        }
    }
}
