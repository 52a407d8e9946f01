package app.profile

import sitesettings.LearnMoreArticle

/**
 * What the store name and address screen shows: the store's name, the kind of address it has (a free or custom
 * domain of the instant site, or a site on another platform) and what is typed for it, whether a custom domain is
 * connected, and the state of the form ([viewState]).
 */
data class NameAddressState(
    val storeName: String = "",
    val domainSuffix: String = "",
    val choiceType: ChoiceType = ChoiceType.INSTANT_SITE_FREE,
    val inputs: Inputs = Inputs(),
    val connectStatus: ConnectStatus = ConnectStatus.NONE,
    val learnMoreArticles: List<LearnMoreArticle> = emptyList(),
    val viewState: ViewState = ViewState(),
) {
    /** The state of the form, as the screen's actions check it. */
    val status: ViewState
        get() = viewState

    enum class ChoiceType {
        INSTANT_SITE_FREE,
        INSTANT_SITE_CUSTOM,
        PLATFORM_CUSTOM,
    }

    enum class ConnectStatus {
        NONE,
        PENDING,
        CONNECTED,
    }

    /** Whether the custom domain can be typed: yes, only after an upgrade, or not at all. */
    enum class NameAddressStateKind {
        FULLY_AVAILABLE,
        NEED_UPGRADE,
        READ_ONLY,
    }

    enum class NameError {
        NO_ERROR,
        ERROR_BLANK,
    }

    /** What is wrong with the typed address, by the kind of address. */
    sealed interface AddressError {
        data object None : AddressError

        sealed interface AddressEmpty : AddressError {
            data object Empty : AddressEmpty
            data object IncorrectSymbols : AddressEmpty
        }

        sealed interface Address : AddressError {
            data object TooShort : Address
            data object IncorrectSymbols : Address
        }

        sealed interface CustomDomain : AddressError {
            data object TooShort : CustomDomain
            data object IncorrectSymbols : CustomDomain
            data class WrongDomain(val domain: String) : CustomDomain
        }

        data class AlreadyTaken(val domain: String) : AddressError
    }

    /** The address typed for each kind of address. */
    data class Inputs(
        val subdomain: String = "",
        val customDomain: String = "",
        val storeUrl: String = "",
    )

    data class ViewState(
        val hasChanges: Boolean = false,
        val isLoading: Boolean = false,
        val nameError: NameError = NameError.NO_ERROR,
        val isInstantSiteSectionVisible: Boolean = true,
        val inputAvailability: NameAddressStateKind = NameAddressStateKind.READ_ONLY,
        val isStoreUrlEditable: Boolean = false,
        val addressError: AddressError = AddressError.None,
    ) {
        val kind: NameAddressStateKind
            get() = inputAvailability
    }

    companion object {
        /** The state before the store's settings are loaded: nothing typed and nothing editable. */
        @JvmStatic
        fun initialState(): NameAddressState = NameAddressState(viewState = ViewState(isLoading = true))
    }
}
