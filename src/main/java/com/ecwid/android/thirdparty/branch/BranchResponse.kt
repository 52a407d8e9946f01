/*
 * Wrapper for the fetchBranchUrl reply; data is nullable and defaults to null.
 */
package com.ecwid.android.thirdparty.branch

import androidx.annotation.Keep

@Keep
internal data class BranchResponse(val data: BranchObjectResponse? = null)
