package cache

import app.cache2.SingleEntryCache

object CacheRegistry {

	val cache = SingleEntryCache<String, FieldHolder>()

	@JvmStatic
	fun obtain(key: String): FieldHolder {
		// A missing key yields a fresh FieldHolder, which is returned whether or not it ends up
		// stored.
		val value = cache.get(key) ?: FieldHolder()
		// Only store the value when the cache currently holds another key
		synchronized(cache.lock) {
			if (cache.key != key) {
				cache.put(key, value)
			}
		}
		return value
	}
}
