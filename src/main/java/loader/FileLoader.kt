package loader

/**
 * Loads a file that a share needs and hands it to a Callback.
 */
interface FileLoader {

    interface Callback<T> {
        fun onLoad(result: T)

        fun onError()
    }
}
