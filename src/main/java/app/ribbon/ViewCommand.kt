package app.ribbon

/** A command that the ribbon colour picker's view model sends to its screen. */
interface ViewCommand
