package app.reports2

/** A command that the reports view model sends to its screen (show the selected values, open a link, set up a view). */
abstract class AppStyles
