package selection

/** Holds a screen as a listener while it is started; null while it is not. */
class ListenerHolder {
    var listener: Any? = null
}
