package profile

/** The region that the core Koin module registers (the sandbox host's), under the name the variations list asks for. */
typealias RegionSource = app.di15.RegionSource
