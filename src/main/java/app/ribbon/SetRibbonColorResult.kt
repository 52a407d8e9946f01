/*
 * View command wrapping a ribbon event, posted on selection and on successful saves.
 */
package app.ribbon

data class SetRibbonColorResult(
    val ribbonColorAction: RibbonEvent
) : ViewCommand
