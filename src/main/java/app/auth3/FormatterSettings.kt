package app.auth3

/** Marks the holder of the app's shared formatters (FormatterRegistry), whose formats follow the store's settings. */
interface FormatterSettings
