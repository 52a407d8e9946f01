/*
 * Builds protobuf log records and sends them to a single Kinesis sink shared across the app. Each
 * log call combines the message with a per-install instance name, a service name fixed by
 * environment, an optional sandbox name, and the current storeId, then hands the record to
 * clientLazy. The sink is built only when clientLazy is first read, either here or from
 * CollectorRegistration.
 */
package app.logging

import app.core2.EnvironmentResolver
import app.core2.EnvironmentResolver.Environment2
import app.core2.Throttler
import app.di10.FeatureFlags
import app.di10.UtilsFeature.INSTANCE as injector
import app.kinesis.AwsKinesisSink
import app.kinesis.KinesisSink
import app.kinesis.LoggingKinesisSink
import app.preferences.PreferencesHolder
import com.ecwid.android.protobuf.LogKinesis
import server.endpoints.SandboxService
import server.endpoints.SessionProvider
import java.util.UUID
import java.util.concurrent.TimeUnit

object KinesisLogger {
    init {
        injector.checkInitialized()
        injector.config
    }

    private val sessionIdProvider =
        PreferencesHolder()

    /**
     * Read from preferences, or a new UUID saved on first run, so it stays the same across
     * launches until preferences are cleared.
     */
    val instanceName: String = sessionIdProvider.getOrCreate(SessionIdFactory)

    /**
     * Chosen on first read: AwsKinesisSink for internal-plan accounts, LoggingKinesisSink
     * otherwise.
     */
    val clientLazy: Lazy<KinesisSink> = lazy(CollectorFactory)

    /**
     * Read on every log call; while it is null, records carry no store id.
     */
    var storeId: Int? = null

    private val throttle = Throttler(TimeUnit.SECONDS.toMillis(3))

    /**
     * Fixed once when the object initializes; DEV, ECWID and SUPPORT all share one service name.
     */
    private val serviceName = when (EnvironmentResolver.currentEnvironment()) {
        Environment2.DEV,
        Environment2.ECWID,
        Environment2.SUPPORT -> "android_app"
        Environment2.ECOM -> "ecom_android_app"
        Environment2.LIGHTSPEED -> "lightspeed_android_app"
        Environment2.WHITE_LABEL -> "wl_android_app"
        Environment2.IONOS -> "ionos_android_app"
        Environment2.UNDEFINED -> "undefined_android_app"
    }

    /**
     * Null unless the current session service is a SandboxService with a non-blank name.
     */
    private val sandboxName: String? = (SessionProvider.service() as? SandboxService)?.sandboxName?.takeIf { it.isNotBlank() }

    fun log(level: LogKinesis.Level, className: String?, message: String) {
        // Oversized messages are truncated before sending
        val sentMessage = if (message.length > 349525) message.substring(0, 349525) else message
        val timestamp = System.currentTimeMillis()
        injector.network
        val ip = sessionIdProvider.hint

        val logRecord = LogKinesis.LogRecord.newBuilder()
            .setLevel(level)
            .setInstance(instanceName)
            .setVersion("9.4.1")
            .setService(serviceName)
            .setTimestamp(timestamp)
            .setClassName(className.orEmpty())
            .setMessage(sentMessage).also {
                // Remote IP, sandbox name and store id are optional fields, set only when a value
                // is present.
                if (ip != null) it.setRemoteIp(ip)
                if (sandboxName != null) it.setSandboxName(sandboxName)
                val id = storeId
                if (id != null) it.setStoreId(id)
            }
            .build()
        // The first call here also creates the sink through CollectorFactory.
        clientLazy.value.log(logRecord)
    }

    /** The value stored under "kinesis_instance_name", made by [factory] and stored on first use. */
    private fun PreferencesHolder.getOrCreate(factory: () -> String): String =
        sharedPreferences.getString("kinesis_instance_name", null)
            ?: factory().also { sharedPreferences.edit().putString("kinesis_instance_name", it).apply() }

    /** The device's public IP address as last looked up (IpAddressStartupAction), or null. */
    private val PreferencesHolder.hint: String?
        get() = sharedPreferences.getString("device_ip_address", null)

    object SessionIdFactory : () -> String {
        override fun invoke(): String = UUID.randomUUID().toString()
    }

    object CollectorFactory : () -> KinesisSink {
        override fun invoke(): KinesisSink {
            // The repository supplies the FeatureFlags.
            val internalPlan = injector.repository.invoke().isInternalPlan

            return if (internalPlan) AwsKinesisSink(instanceName) else LoggingKinesisSink()
        }
    }
}
