package com.google.android.gms.internal.measurement

/**
 * The data store's analytics events (configuration) component. Its users only hold it, so it carries no state.
 */
class a5_2
