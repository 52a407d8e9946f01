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
        handOnApplication(loader!!)
        renewApiClient(loader!!)
        // The app hands uncaught throws to Crashlytics, which ends the process: here the test's own failure reports them.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in $thread: $error") }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        loader?.let {
            // The test's screens end while the main looper still holds their work (AppDriver.endAll).
            runCatching { Class.forName("com.ecwid.android.testing.AppDriver", true, it).let { driver -> driver.getMethod("endAll").invoke(driver.getField("INSTANCE").get(null)) } }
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

    /**
     * The orders model's mail sender keeps the application it was made with, as a process has only one: where an earlier
     * test's app made it, it is handed this test's application.
     */
    private fun handOnApplication(loader: ClassLoader) = runCatching {
        val model = Class.forName("app.orders4.OrdersModel", false, loader)
        if (notSetUp(model)) return@runCatching
        val sender = model.getField("emailSender").get(null)
        val application = Class.forName("org.robolectric.RuntimeEnvironment", true, loader).getMethod("getApplication").invoke(null)
        sender.javaClass.getField("application").apply { isAccessible = true }.set(sender, application)
    }.also {
        // Likewise the plan's holder (PlanManager.planPreferenceHolder) and its status (planStatusChecker) keep the
        // preferences of the app that made them.
        runCatching {
            val manager = Class.forName("app.core2.PlanManager", false, loader)
            if (notSetUp(manager)) return@runCatching
            for ((name, fieldName) in listOf("planPreferenceHolder" to "storage", "planStatusChecker" to "a")) {
                val holder = manager.getField(name).get(null)
                val storage = holder.javaClass.getField(fieldName).apply { isAccessible = true }
                storage.set(holder, storage.type.getConstructor().newInstance())
            }
        }
    }

    /**
     * The store API's client, whose error handling (ErrorInterceptor) keeps the app and the store state of the app that
     * made it: made anew for this test's app, as a new process makes it (the app's log-out step: clients dropped, reset).
     */
    private fun renewApiClient(loader: ClassLoader) = runCatching {
        val holder = Class.forName("app.core2.RetrofitHolder", false, loader)
        if (notSetUp(holder)) return@runCatching
        val lazy = holder.getField("client").get(null)
        val factory = Class.forName("kotlin.Lazy", false, loader).getMethod("getValue").invoke(lazy)
        (factory.javaClass.getField("clientCache").get(factory) as MutableMap<*, *>).clear()
        holder.getMethod("reset").invoke(null)
    }

    private fun resetSingletons(loader: ClassLoader) {
        // The feature flags, the account manager, the order editor's event bridge and the number formatters (each store's
        // formats) register themselves on the bus once, when they are made, as a new process's do on its own bus: they are
        // taken from the bus before it is emptied (none when no app ran) and registered on it again.
        val bus = runCatching { Class.forName("org.greenrobot.eventbus.EventBus", false, loader) }.getOrNull()
        val flags = runCatching {
            val old = bus!!.getDeclaredField("defaultInstance").apply { isAccessible = true }.get(null)
            (bus.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(old) as Map<*, *>).keys.filter { it?.javaClass?.name in setOf("featureflags.FeatureFlags", "order.editor.OrderEditorEventBridge", "app.settings.AccountManager") ||
                Class.forName("app.format2.SettingsAwareListener", false, loader).isInstance(it) }
        }.getOrNull()
        for ((name, field) in SINGLETONS) {
            val owner = runCatching { Class.forName(name, false, loader) }.getOrNull() ?: continue
            owner.declaredFields.filter { Modifier.isStatic(it.modifiers) && (it.name == field || field == null && it.type == owner) }
                .forEach {
                    it.isAccessible = true
                    it.set(null, if (it.type == Boolean::class.javaPrimitiveType) false else null)
                }
        }
        // The default bus, which a new process starts with no subscribers and no sticky events: emptied in place, as the app
        // keeps the bus that it first found (promo.instagram.EventHub.bus, a static final field that compiled code holds as
        // a constant; app.events.EventBus's wrapper), which a new bus put in its place would not reach.
        runCatching {
            val old = bus!!.getDeclaredField("defaultInstance").apply { isAccessible = true }.get(null)!!
            synchronized(old) {
                listOf("subscriptionsByEventType", "typesBySubscriber", "stickyEvents").forEach {
                    (bus.getDeclaredField(it).apply { isAccessible = true }.get(old) as MutableMap<*, *>).clear()
                }
            }
            // Its poster of other threads' events to the main thread, which waits for the main looper's message that
            // the test's end dropped with the looper's other messages: it would hand on no such event again. A new
            // process's has none waiting.
            val poster = bus.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(old)!!
            synchronized(poster) {
                val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
                val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
                while (poll.invoke(queue) != null) Unit
                poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
            }
        }
        // The Realm stand-in's stores, which the next app would find under the same file paths, or through realms kept open.
        runCatching {
            val stores = Class.forName("io.realm.kotlin.StandInStore", false, loader)
            val map = stores.getDeclaredField("stores").apply { isAccessible = true }.get(stores.getField("INSTANCE").get(null)) as MutableMap<*, *>
            // Emptied first: the app's realm holders (RealmHelper's user realm) keep the realms that the first app opened,
            // whose stores this map no longer holds after that test: they are kept here and emptied after every test.
            keptStores.addAll(map.values)
            keptStores.forEach { store -> runCatching { store!!.javaClass.getMethod("deleteAll").invoke(store) } }
            map.clear()
        }
        // The signed-in store (id, token) that StoreStateHolder keeps as read from the settings realm: a new process reads it from
        // the realm just emptied (no store), where the earlier test's store kept would have the next app load that store's profile.
        runCatching {
            val holder = Class.forName("app.account2.StoreStateHolder", false, loader)
            if (notSetUp(holder)) return@runCatching
            holder.superclass.getDeclaredField("cachedEntity").apply { isAccessible = true }.set(holder.getField("INSTANCE").get(null), null)
        }
        flags?.forEach { runCatching { bus!!.getMethod("register", Any::class.java).invoke(bus.getMethod("getDefault").invoke(null), it) } }
        // The app's feature flags, which a new process starts with off until the store's profile turns them on.
        runCatching {
            val flags = Class.forName("featureflags.FeatureFlags", false, loader)
            flags.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == java.util.concurrent.atomic.AtomicBoolean::class.java }
                .forEach { (it.apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
        }
        // The profile's loader: a load that the test's end cut short (its status answer was due on the main looper, which
        // Robolectric empties) keeps its flag set, so no later app would load its store's profile. A new process starts
        // with no load running, no callers waiting and no settings.
        runCatching {
            val manager = Class.forName("app.profile3.AccountSettingsManager", false, loader)
            (manager.getDeclaredField("loadingFlag").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
            (manager.getDeclaredField("pendingCallbacks").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            manager.getField("currentSettings").set(null, Class.forName("app.profile3.AccountSettings", false, loader).getField("EMPTY").get(null))
        }
        // The categories', customers' and carts' sync flags, which the sync's end clears through the main looper that a test's end
        // empties: a new process starts with no sync running (a class that no app has set up yet is left so).
        listOf("app.orders.callbacks.CategorySync" to "started", "app.network2.CustomerSync" to "syncStarted", "ralrelio.AbandonedCartSync" to "syncRunning").forEach { (name, field) ->
            runCatching {
                val sync = Class.forName(name, false, loader)
                if (notSetUp(sync)) return@runCatching
                (sync.getDeclaredField(field).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
            }
        }
        // The syncs that callers join while one runs (SyncService's caches), which a sync cut short by the test's end
        // would keep: cleared, once SyncService is set up, as a new process has none running.
        runCatching {
            val unsafeType = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeType.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val sync = Class.forName("app.sync2.SyncService", false, loader)
            if (!(unsafeType.getMethod("shouldBeInitialized", Class::class.java).invoke(unsafe, sync) as Boolean)) {
                sync.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type.name == "app.cache2.SyncCache" }.forEach {
                    val cache = it.apply { isAccessible = true }.get(null)
                    cache.javaClass.getDeclaredField("observable").apply { isAccessible = true }.set(cache, null)
                }
            }
        }
        // The app's module tree: its init2 and start run once a process and would keep the first app.
        runCatching {
            val type = Class.forName("app.auth3.AppModule", false, loader)
            fun reset(module: Any) {
                if (!type.getField("initialized").getBoolean(module) && !type.getField("started").getBoolean(module)) return
                type.getField("initialized").setBoolean(module, false)
                type.getField("started").setBoolean(module, false)
                (type.getField("modules").get(module) as List<*>).forEach { reset(it!!) }
            }
            reset(Class.forName("app.di10.SiteCardType", false, loader).getField("INSTANCE").get(null))
        }
        runCatching { Class.forName("org.koin.core.context.GlobalContext", true, loader).let { it.getMethod("stopKoin").invoke(it.getField("INSTANCE").get(null)) } }
    }

    private companion object {
        /** Whether no app has set up [type] yet (its static initializer not run). */
        fun notSetUp(type: Class<*>): Boolean {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            return unsafe.javaClass.getMethod("shouldBeInitialized", Class::class.java).invoke(unsafe, type) == true
        }

        /** Every realm stand-in store that an app opened in this JVM (see resetSingletons). */
        val keptStores: MutableSet<Any?> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())

        /** Classes whose static field of that name (of the class's own type when null) holds a process-wide state. */
        val SINGLETONS = listOf<Pair<String, String?>>(
            "com.google.mlkit.common.sdkinternal.MlKitContext" to null,
            "androidx.work.impl.WorkManagerImpl" to null,
            "chat.support.SessionManager" to "loggedIn",
        )
    }
}
