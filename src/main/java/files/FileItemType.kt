package files

/** What the file screen offers for a [FileItem]. */
enum class FileItemType {
    SHARE_FILE,
}
