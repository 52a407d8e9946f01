/*
 * Holds the id, code and type returned after a coupon is created; @Keep stops code shrinking from
 * stripping or renaming its fields.
 */
package com.ecwid.android.data.discountcoupons.api.network.create;

import androidx.annotation.Keep;

@Keep
public class CreatedCouponResponse {

    public long id;
    public String code;
    public CouponType type;

    public CreatedCouponResponse() {
    }

    public CreatedCouponResponse(String code, CouponType type) {
        this.code = code;
        this.type = type;
    }
}
