/*
 * Request body for creating a discount coupon, with the discount type converted to its JSON name.
 */
package com.ecwid.android.data.discountcoupons.api.network.create;

import androidx.annotation.Keep;

import com.ecwid.android.data.discountcoupons.objects.coupon.DiscountType;

import java.util.Date;

/**
 * New discount coupon dto
 */
@Keep
public class NewDiscountCouponDto {
    public final String name;
    public final String code;
    public final String discountType;
    public final Date launchDate;
    public final double discount;

    public NewDiscountCouponDto(DiscountType discountType,
                                Date launchDate,
                                double discount,
                                String name) {
        this.discountType = discountType.getJsonName();
        this.launchDate = launchDate;
        this.discount = discount;
        this.name = name;
        // The code is set from the name, so a new coupon's code always equals its name.
        this.code = name;
    }
}
