package arguments

import java.io.File

/** A file fragment argument under [key], kept as a Serializable; null while none was stored. */
class FileArgument<T : File>(key: String) : ArgumentProperty<T?>(key)
