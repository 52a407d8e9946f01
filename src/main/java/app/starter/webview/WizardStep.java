/*
 * Serializable pair of a layout id and a SetupStep, with value equality.
 */
package app.starter.webview;

import java.io.Serializable;

public final class WizardStep implements Serializable {
    public final int layoutId;
    public final SetupStep state;

    public WizardStep(int layoutId, SetupStep state) {
        this.layoutId = layoutId;
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WizardStep)) {
            return false;
        }
        WizardStep otherWizardStep = (WizardStep) other;
        // state is compared with ==, so two steps are equal only when they hold the same SetupStep
        // instance.
        return this.layoutId == otherWizardStep.layoutId && this.state == otherWizardStep.state;
    }

    public int hashCode() {
        // Throws on a null state. For layoutId 2 and a state hash of 5, the result is 5 + 2 * 31 =
        // 67.
        return this.state.hashCode() + (Integer.hashCode(this.layoutId) * 31);
    }

    public String toString() {
        return "WizardStep(layout=" + this.layoutId + ", state=" + this.state + ")";
    }
}
