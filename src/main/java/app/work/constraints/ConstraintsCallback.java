/*
 * Callback that receives a work spec together with its new constraint state.
 */
package app.work.constraints;

import work.data.WorkSpec;

public interface ConstraintsCallback {
    void onConstraintsStateChanged(WorkSpec workSpec, ConstraintState constraintState);
}
