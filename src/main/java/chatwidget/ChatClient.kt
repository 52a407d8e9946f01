package chatwidget

/** The support chat's client, as the chat session holds it. */
typealias ChatClient = widget.ChatWidgetProvider
