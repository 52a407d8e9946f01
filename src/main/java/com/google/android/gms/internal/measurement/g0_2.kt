package com.google.android.gms.internal.measurement

/**
 * The coupons list's reload signal (CouponsViewModel's reloadSignal, the list fragment's tracker). Its users only
 * hold it, so it carries no state.
 */
class g0_2
