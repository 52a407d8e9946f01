package melmevel.events

/** Sticky event posted when a variation is picked in the variation selection screen. */
class VariationSelectedEvent
