package sandboxcore

/** The host of the sandbox environment, as the app's Koin core module registers it (app.sandbox.SandboxHost). */
interface SandboxComponent
