package app.di15

import server.endpoints.HostProvider

/** The region of the sandbox environment, bound to the sandbox host that the core module registers. */
class RegionSource(val host: HostProvider)
