package app.store

/** The service for the store's own data that the storage module registers as one Koin single; its users call no member of it yet. */
class StoreService
