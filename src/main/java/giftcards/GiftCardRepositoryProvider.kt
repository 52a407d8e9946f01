package giftcards

/** The product options repository under the name that some of its users import. */
typealias GiftCardRepositoryProvider = optionrepository.GiftCardRepositoryProvider
