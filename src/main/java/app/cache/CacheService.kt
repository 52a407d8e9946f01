package app.cache

/** The service for the cached data that the storage module registers as one Koin single; its users call no member of it yet. */
class CacheService
