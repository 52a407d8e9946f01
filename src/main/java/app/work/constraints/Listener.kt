package app.work.constraints

/** Is told each new value of an observed value (a constraint's state: network, battery, storage). */
interface Listener<T> {
    fun onChanged(value: T)
}
