package app.local

/** The service for the data kept on the device that the storage module registers as one Koin single; its users call no member of it yet. */
class LocalDataService
