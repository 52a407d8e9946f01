package app.applications

/** The service for the store's installed applications that the storage module registers as one Koin single; its users call no member of it yet. */
class ApplicationsService
