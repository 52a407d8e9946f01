package files

/** What the file screen offers for a [FileItem]. */
enum class FileItemType {
    /** The file's address, shared as text. */
    SHARE_LINK,
    /** The file itself. */
    SHARE_FILE,
}
