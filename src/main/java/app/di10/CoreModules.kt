/*
 * Declares the Koin core module, registering every listed billing, store, pricing and networking
 * dependency as a singleton, so the container builds each once and shares it.
 */
package app.di10

import app.core2.NetworkLogger
import app.core2.RetrofitFactory
import app.core2.RetrofitHolder
import app.network.HttpClientFactory
import app.network.KinesisInterceptors
import billing.AcknowledgeRepository
import modules.ModuleBuilder
import org.koin.core.module.dsl.singleOf
import storeinfo.StoreInfoRepository
import subscriptionprice.SubscriptionPriceFetcher

internal val coreModule = ModuleBuilder.module {
  singleOf(::AcknowledgeRepository)
  singleOf(::StoreInfoRepository)
  singleOf(::SubscriptionPriceFetcher)
  single { NetworkLogger() }
  singleOf(::KinesisInterceptors)
  singleOf(::HttpClientFactory)
  singleOf(::RetrofitFactory)
  // RetrofitHolder is an object, so its definition hands back that object instead of constructing
  // one.
  single<RetrofitHolder>(definition = EmptyObjectFactory.instance)
}
