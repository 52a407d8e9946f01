package com.ecwid.android.thirdparty.branch

/**
 * Why a Branch link or code did not sign in: the tree's BranchCodeError under the name the Branch classes use.
 */
typealias BranchErrorType = branch.BranchCodeError
