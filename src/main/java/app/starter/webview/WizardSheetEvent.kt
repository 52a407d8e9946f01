package app.starter.webview

/** An event of the product wizard's bottom sheet, handed to the callbacks that listen to it. */
class WizardSheetEvent
