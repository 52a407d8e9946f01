/*
 * Builds a Retrofit client for the IP lookup host, with a Gson converter built from the owner's
 * source config, and returns its IpApi implementation.
 */
package ip

import retrofit2.converter.gson.GsonConverterFactory as JsonConverters
import retrofit2.Retrofit

class IpApiFactory(
    private val owner: IpService,
) : () -> IpService.IpApi {

    override fun invoke(): IpService.IpApi =
        Retrofit.Builder()
            .baseUrl("https://api.ipify.org/")
            .addConverterFactory(JsonConverters.create(owner.source.converter))
            .build()
            .create(IpService.IpApi::class.java)
}
