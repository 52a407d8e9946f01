package androidx.datastore.preferences.protobuf

/**
 * The common base that the files give under this short name: a value with no members of its own, extended by the
 * reports' period subtitles (a custom range's text, [app.reports3.ReportsPeriodSubtitle]'s text id) and by the
 * wrapped and empty proto messages of app.prefs.proto. Readers tell the kinds apart with `is`.
 */
abstract class n_2
