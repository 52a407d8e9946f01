/*
 * Zero-argument function that builds a new ModalNavigation on every call.
 */
package app.di10

import app.navigation.ModalNavigation

class ZeroArgConstructorRef : Function0<ModalNavigation> {
    override fun invoke(): ModalNavigation {
        return ModalNavigation()
    }
}
