/*
 * Lists the branch code and link failures, plus connection errors.
 */
package branch

enum class BranchCodeError {
    EXPIRED_BRANCH_CODE,
    EXPIRED_BRANCH_LINK,
    WRONG_BRANCH_CODE,
    CONNECTION_ERROR
}
