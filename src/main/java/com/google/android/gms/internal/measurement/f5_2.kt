package com.google.android.gms.internal.measurement

/**
 * The data store's logger (checkout store) component. Its users only hold it, so it carries no state.
 */
class f5_2
