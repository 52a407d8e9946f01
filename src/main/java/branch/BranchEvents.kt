package branch

/** What handling a branch link came to, as the onboarding screen hears it on the event bus. */
object BranchEvents {
    class Loading

    /** The link is handled; [account] is the error that it met, or null. */
    class Loaded(@JvmField val account: BranchCodeError?)

    class FreeAccount

    class LimitedAccountAccess

    class OpenApplication
}
