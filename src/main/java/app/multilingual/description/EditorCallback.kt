package app.multilingual.description

/** What the description editor's view model is handed by Koin along with its repository; one is shared by all. */
class EditorCallback
