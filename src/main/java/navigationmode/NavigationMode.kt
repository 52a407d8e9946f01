package navigationmode

/** Which of the app's navigators opens a screen (modal, pushed or dialog), under the name that some screens use. */
typealias NavigationMode = app.modal2.NavigatorType
