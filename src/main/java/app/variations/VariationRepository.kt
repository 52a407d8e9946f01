package app.variations

import app.core2.RetrofitHolder

/**
 * Holds the combinations API that the variation requests build their calls with; the API is
 * created from the shared Retrofit instance on first use.
 */
class VariationRepository {

    val variationApi: VariationApi by lazy { RetrofitHolder.retrofit.create(VariationApi::class.java) }

    companion object {
        @JvmStatic
        fun variationApi(repository: VariationRepository): VariationApi = repository.variationApi
    }
}
