/*
 * A State<Boolean> whose value is fixed at construction and never changes.
 */
package app.text.compat;

import state.State;

public final class ConstantState implements State<Boolean> {
    public final boolean constant;

    public ConstantState(boolean constant) {
        this.constant = constant;
    }

    @Override
    public final Boolean getValue() {
        return constant;
    }
}
