package com.ecwid.android

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.TestEnvironment
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts the app: the content providers of the manifest (Firebase's init provider among them)
 * are installed before the application's onCreate. Robolectric has the step but leaves it off by default; it is turned
 * off again after each test, since the sandbox is shared with the other tests.
 * Each test starts the app anew in the shared sandbox, as a new process would: the singletons that the libraries and
 * the app keep for the process (ML Kit's context, WorkManager's, EventBus's, Koin's, the chat session's) are dropped, and
 * the app's cached data invalidated (as its log-out does) and preference files emptied, after each test.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: TestEnvironment? = null
    private var loader: ClassLoader? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        loader = sandbox.robolectricClassLoader
        environment = (sandbox as AndroidSandbox).testEnvironment.also { installContentProviders(it, true) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The app hands uncaught throws to Crashlytics, which ends the process: here the test's own failure reports them.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in $thread: $error") }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        loader?.let {
            // The app's own log-out step: its models drop the store's lists, pages and sync state.
            runCatching { Class.forName("cache.CacheManager", true, it).let { manager -> manager.getMethod("invalidate").invoke(manager.getConstructor().newInstance()) } }
            clearPreferences(it)
        }
        super.finallyAfterTest(method)
        environment?.let { installContentProviders(it, false) }
        loader?.let { resetSingletons(it) }
    }

    private fun installContentProviders(environment: TestEnvironment, install: Boolean) {
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }

    /** The app's preference files, which its PreferencesProvider opens through the first test's application for good. */
    private fun clearPreferences(loader: ClassLoader) = runCatching {
        val provider = Class.forName("app.account.PreferencesProvider", false, loader)
        val files = Class.forName("app.account.PreferencesProvider\$PreferenceFile", false, loader)
        val get = provider.getMethod("getPreferences", files)
        val preferences = Class.forName("android.content.SharedPreferences", false, loader)
        val editor = Class.forName("android.content.SharedPreferences\$Editor", false, loader)
        for (file in files.enumConstants) {
            editor.getMethod("commit").invoke(editor.getMethod("clear").invoke(preferences.getMethod("edit").invoke(get.invoke(null, file))))
        }
    }

    private fun resetSingletons(loader: ClassLoader) {
        for ((name, field) in SINGLETONS) {
            val owner = runCatching { Class.forName(name, false, loader) }.getOrNull() ?: continue
            owner.declaredFields.filter { Modifier.isStatic(it.modifiers) && (it.name == field || field == null && it.type == owner) }
                .forEach {
                    it.isAccessible = true
                    it.set(null, if (it.type == Boolean::class.javaPrimitiveType) false else null)
                }
        }
        // The Realm stand-in's stores, which the next app would find under the same file paths, or through realms kept open.
        runCatching {
            val stores = Class.forName("io.realm.kotlin.StandInStore", false, loader)
            val map = stores.getDeclaredField("stores").apply { isAccessible = true }.get(stores.getField("INSTANCE").get(null)) as MutableMap<*, *>
            // Emptied first: the app's realm holders keep the realms that the first app opened.
            map.values.forEach { store -> runCatching { store!!.javaClass.getMethod("deleteAll").invoke(store) } }
            map.clear()
        }
        // The app's feature flags, which a new process starts with off until the store's profile turns them on.
        runCatching {
            val flags = Class.forName("featureflags.FeatureFlags", false, loader)
            flags.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == java.util.concurrent.atomic.AtomicBoolean::class.java }
                .forEach { (it.apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
        }
        runCatching { Class.forName("org.koin.core.context.GlobalContext", true, loader).let { it.getMethod("stopKoin").invoke(it.getField("INSTANCE").get(null)) } }
    }

    private companion object {
        /** Classes whose static field of that name (of the class's own type when null) holds a process-wide state. */
        val SINGLETONS = listOf<Pair<String, String?>>(
            "com.google.mlkit.common.sdkinternal.MlKitContext" to null,
            "androidx.work.impl.WorkManagerImpl" to null,
            "chat.support.SessionManager" to "loggedIn",
            "org.greenrobot.eventbus.EventBus" to null,
        )
    }
}
