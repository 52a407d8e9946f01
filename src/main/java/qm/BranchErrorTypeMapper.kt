package qm

import androidx.annotation.StringRes
import branch.BranchCodeError
import com.ionos.ecommerce.R

/** The message that tells the merchant why a sign-in code or link did not work. */
object BranchErrorTypeMapper {

    @StringRes
    fun toMessageRes(error: BranchCodeError): Int = when (error) {
        BranchCodeError.EXPIRED_BRANCH_CODE -> R.string.branch_error_expired_code
        BranchCodeError.EXPIRED_BRANCH_LINK -> R.string.branch_error_expired_link
        BranchCodeError.WRONG_BRANCH_CODE -> R.string.branch_error_wrong_code
        BranchCodeError.CONNECTION_ERROR -> R.string.error_network_absent
    }
}
