package order.editor

/** What the order editor's store reduces and hands on: its checkout events and checkout actions. */
abstract class CheckoutStep : Action2()
