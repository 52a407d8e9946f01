package com.ecwid.android.coupons

/**
 * The body of a PUT that changes a coupon or a cart: only the fields that the implementing object
 * sets are sent, as Gson writes them.
 */
interface CouponUpdateRequest
