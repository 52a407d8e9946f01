package passcodes

import app.biometric.LocationChecker
import app.passcode.PassCodeSaver
import app.realm2.AppDispatchers
import app.storage3.PassCodeStore
import com.ecwid.android.data.passcode.storage.PassCodePreferenceEntity
import events.PassCodeUpdatedEvent
import io.realm.kotlin.MutableRealm
import org.greenrobot.eventbus.EventBus

/**
 * The app lock's pass code: the code itself, kept in Realm, and whether the code and the fingerprint unlock are on
 * (LocationChecker's settings). Changes are posted on [eventBus] as PassCodeUpdatedEvent.
 */
class PassCodeRepository {

    val eventBus: EventBus = EventBus.getDefault()

    private val settings = LocationChecker()

    private object Store : PassCodeStore<PassCodePreferenceEntity>() {
        override fun findEntity(realm: MutableRealm): PassCodePreferenceEntity? =
            realm.query(PassCodePreferenceEntity::class).first().find()

        override fun createEntity(realm: MutableRealm): PassCodePreferenceEntity =
            realm.copyToRealm(PassCodePreferenceEntity())
    }

    /** True when [passCode] is the stored pass code. */
    suspend fun verifyPassCode(passCode: String): Boolean =
        AppDispatchers.read { realm ->
            realm.query(PassCodePreferenceEntity::class).first().find()?.passCodeValue
        } == passCode

    /**
     * Sets the fingerprint flag and, where given, the pass code flag; turning the pass code off also forgets the
     * stored code.
     */
    suspend fun clearLocalPassCodes(fingerprintEnabled: Boolean, passCodeEnabled: Boolean?) {
        if (passCodeEnabled == false) Store.withEntity(PassCodeSaver(""))
        settings.setFingerprintEnabled(fingerprintEnabled, passCodeEnabled)
    }

    /** Stores [passCode] and turns the pass code on, without the fingerprint unlock. */
    suspend fun setPassCodeOnly(passCode: String) = setPassCode(passCode, false)

    /** Stores [passCode] and turns on the pass code with the fingerprint unlock. */
    suspend fun setPassCodeAndFingerprint(passCode: String) = setPassCode(passCode, true)

    private suspend fun setPassCode(passCode: String, fingerprintEnabled: Boolean) {
        Store.withEntity(PassCodeSaver(passCode))
        settings.setFingerprintEnabled(fingerprintEnabled, true)
        eventBus.post(PassCodeUpdatedEvent())
    }

    /** Posted once a pass code change has been handled, so the pass code screen can close. */
    object Status
}
