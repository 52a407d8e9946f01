/*
 * Stand-in for Firebase Performance Monitoring's custom trace (com.google.firebase:firebase-perf, which no
 * registry here serves). It measures locally what the app hands it - a name, a start and stop time and string
 * attributes - and sends nothing anywhere.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startTime = -1L;
    private long stopTime = -1L;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    /** Starts the trace; a second start is ignored. */
    public void start() {
        if (startTime < 0L) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Stops a started trace; stopping one that never started or already stopped does nothing. */
    public void stop() {
        if (startTime >= 0L && stopTime < 0L) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

}
