package order.editor

/** Base of every action that the order editor's store takes: its events and its navigation requests. */
abstract class Action2
