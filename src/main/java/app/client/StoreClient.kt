package app.client

/** The service for the store's server calls that the storage module registers as one Koin single; its users call no member of it yet. */
class StoreClient
