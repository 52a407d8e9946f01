/*
 * Builds a new default AppViewModelState on every invocation, taking no input.
 */
package app.di3

object ServiceFactoryLambda : Function0<AppViewModel.AppViewModelState> {
    override fun invoke() = AppViewModel.AppViewModelState()
}
