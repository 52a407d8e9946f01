package app.dates

import java.util.concurrent.TimeUnit

/** A date range shorter than this (one day) is shown as its single start date. */
val SHORT_RANGE: Long = TimeUnit.DAYS.toMillis(1)
