package server.endpoints

/** The Koin core module's name for the sandbox host. */
typealias HostProvider = sandboxcore.SandboxComponent
