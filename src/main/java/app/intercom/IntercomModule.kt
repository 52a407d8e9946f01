/*
 * Koin bindings: a fresh UserHashApi per lookup and one shared AnalyticsTracker.
 */
package app.intercom

import org.koin.dsl.module

val intercomModule = module {
    factory<UserHashApi> { UserHashServiceFactory.instance(this, it) }
    single<AnalyticsTracker> { IntercomSessionFactory.instance(this, it) }
}
