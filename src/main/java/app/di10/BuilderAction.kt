/*
 * Sets the owner's cache TTL on a remote-config settings builder passed untyped.
 */
package app.di10

import app.remoteconfig.RemoteConfigSettings as ConfigSettings

class BuilderAction(val owner: RemoteFlags) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        (p1 as ConfigSettings.Builder).setCacheTtlSeconds(owner.cacheTtlSeconds)
    }
}
