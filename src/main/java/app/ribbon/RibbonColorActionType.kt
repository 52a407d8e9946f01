/*
 * Fixes TypeReference to RibbonEvent by subclassing it.
 */
package app.ribbon

import app.core2.TypeReference

class RibbonColorActionType : TypeReference<RibbonEvent>()
