/*
 * Result of a Branch code lookup. Success carries the mapped BranchObject and Failure carries the
 * error. Callers tell the two apart by their subclass.
 */
package com.ecwid.android.thirdparty.branch;

import branch.BranchCodeError;

public abstract class BranchResult {

    public static final class Failure extends BranchResult {
        public final BranchCodeError error;

        public Failure(BranchCodeError error) {
            this.error = error;
        }
    }

    public static final class Success extends BranchResult {
        public final BranchObject branchObject;

        public Success(BranchObject branchObject) {
            this.branchObject = branchObject;
        }
    }
}
