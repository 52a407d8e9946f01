package satisfaction

import android.content.Context
import android.content.SharedPreferences
import app.measurements.Measurements
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ecwid.android.EcwidApplication

/**
 * Where the satisfaction survey keeps its state: the measurements waiting to be sent (JSON under
 * "satisfaction_measure_items", read and written with [gson]), the survey flag, and the id of the last measure sent.
 */
class SurveyPrefs {

    @JvmField
    val prefs: SharedPreferences =
        EcwidApplication.instance.getSharedPreferences("satisfaction_measure", Context.MODE_PRIVATE)

    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Measurements::class.java, MeasurementJsonAdapter())
        .create()

    /** Set while a survey is due; cleared each time the satisfaction feature starts. */
    @JvmField
    val flagPref = Flag(prefs, "satisfaction_survey_flag")

    @JvmField
    val reporter = Reporter(prefs)

    /** The stored measurements; none where nothing is stored. */
    fun load(): Measurements =
        prefs.getString("satisfaction_measure_items", null)?.let { gson.fromJson(it, Measurements::class.java) }
            ?: Measurements()

    class Flag(private val prefs: SharedPreferences, private val key: String) {
        fun getValue(): Boolean = prefs.getBoolean(key, false)

        fun setValue(value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }

    /** Remembers the last measure that was sent; an empty id before the first. */
    class Reporter(private val prefs: SharedPreferences) {
        fun markSent(measureId: String) = prefs.edit().putString("satisfaction_measure_sent", measureId).apply()
    }
}
