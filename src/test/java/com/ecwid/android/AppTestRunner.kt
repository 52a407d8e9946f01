package com.ecwid.android

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.TestEnvironment
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts the app: the content providers of the manifest (Firebase's init provider among them)
 * are installed before the application's onCreate. Robolectric has the step but leaves it off by default; it is turned
 * off again after each test, since the sandbox is shared with the other tests.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: TestEnvironment? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment.also { installContentProviders(it, true) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        environment?.let { installContentProviders(it, false) }
    }

    private fun installContentProviders(environment: TestEnvironment, install: Boolean) {
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }
}
