package categories3

import app.core2.RetrofitHolder

/** The categories endpoints of the store API, on the app's current Retrofit (built anew on each use). */
class CategoryRemoteDataSource {

    val categoriesApi: CategoriesApi
        get() = RetrofitHolder.retrofit!!.create(CategoriesApi::class.java)
}
