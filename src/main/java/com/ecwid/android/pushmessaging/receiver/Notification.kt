/*
 * Base push payload that the receiver parses first, choosing a handler from types; subclasses add
 * the fields each handler needs from the same JSON.
 */
package com.ecwid.android.pushmessaging.receiver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
open class Notification {

    // Unknown type names are parsed as null entries
    var types: List<NotificationType?>? = null

    /**
     * For new-order pushes this becomes the tapped notification's uri, once its scheme passes the
     * admin app id check and is rewritten.
     */
    var link: String? = null

    /**
     * Each constant maps the wire string in its annotation. In the receiver only ORDER_CREATE and
     * BLOG_ARTICLE have handlers, and any other value is ignored.
     */
    @Keep
    enum class NotificationType {

        @JsonField("product.created")
        PRODUCT_CREATE,

        @JsonField("product.updated")
        PRODUCT_UPDATE,

        @JsonField("product.deleted")
        PRODUCT_DELETE,

        @JsonField("order.created")
        ORDER_CREATE,

        @JsonField("order.updated")
        ORDER_UPDATE,

        @JsonField("order.deleted")
        ORDER_DELETE,

        @JsonField("category.created")
        CATEGORY_CREATE,

        @JsonField("category.updated")
        CATEGORY_UPDATE,

        @JsonField("category.deleted")
        CATEGORY_DELETE,

        @JsonField("blog")
        BLOG_ARTICLE,

        @JsonField("dump")
        SYSTEM_DUMP,

        @JsonField("requestsLog")
        SYSTEM_REQUESTS_LOG,

        @JsonField("performanceLog")
        SYSTEM_PERFORMANCE_LOG;
    }
}
