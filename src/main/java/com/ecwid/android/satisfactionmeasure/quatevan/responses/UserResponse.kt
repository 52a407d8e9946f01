package com.ecwid.android.satisfactionmeasure.quatevan.responses

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** A survey service's end user, as the user calls return it. */
@Keep
data class UserResponse(
    @field:b_2("id") val id: String,
    @field:b_2("email") val email: Email,
    @field:b_2("created_at") val createdAt: String,
    @field:b_2("settings") val settings: Settings?,
) {
    /** The user's address, a plain string in the JSON: its value is never printed. */
    @Keep
    @JsonAdapter(Email.Adapter::class)
    class Email(val value: String) {
        override fun equals(other: Any?): Boolean = other is Email && other.value == value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Email(***)"

        class Adapter : TypeAdapter<Email>() {
            override fun write(out: JsonWriter, value: Email?) {
                out.value(value?.value)
            }

            override fun read(reader: JsonReader): Email = Email(reader.nextString())
        }
    }

    /** Which surveys the user may be shown. */
    @Keep
    data class Settings(
        @field:b_2("surveys_disabled_by_end_user") val surveysDisableByEndUser: Boolean?,
        @field:b_2("web_nps") val webNps: Boolean?,
        @field:b_2("mobile_nps") val mobileNps: Boolean?,
    )
}
