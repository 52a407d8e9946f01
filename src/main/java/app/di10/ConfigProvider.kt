/*
 * Returns FormatterRegistry.INSTANCE on every call, so all callers share one registry.
 */
package app.di10

import app.format.FormatterRegistry

class ConfigProvider : Function0<FormatterRegistry> {
    override fun invoke(): FormatterRegistry {
        return FormatterRegistry.INSTANCE
    }

    companion object {
        val instance = ConfigProvider()
    }
}
