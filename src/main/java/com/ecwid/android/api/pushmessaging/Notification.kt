/*
 * Base Gson model for push payloads: an optional link and a list of event types.
 */
package com.ecwid.android.api.pushmessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal open class Notification {
    var link: String? = null
    var types: List<NotificationType>? = null

    /**
     * Each constant is matched from the JSON string in its SerializedName. A string that matches
     * none of them becomes a null entry in the list, which is why readers skip nulls.
     */
    @Keep
    enum class NotificationType {
        @SerializedName("product.created")
        PRODUCT_CREATE,
        @SerializedName("product.updated")
        PRODUCT_UPDATE,
        @SerializedName("product.deleted")
        PRODUCT_DELETE,
        @SerializedName("order.created")
        ORDER_CREATE,
        @SerializedName("order.updated")
        ORDER_UPDATE,
        @SerializedName("order.deleted")
        ORDER_DELETE,
        @SerializedName("category.created")
        CATEGORY_CREATE,
        @SerializedName("category.updated")
        CATEGORY_UPDATE,
        @SerializedName("category.deleted")
        CATEGORY_DELETE,
        @SerializedName("blog")
        BLOG_ARTICLE,
        @SerializedName("dump")
        SYSTEM_DUMP,
        @SerializedName("requestsLog")
        SYSTEM_REQUESTS_LOG,
        @SerializedName("performanceLog")
        SYSTEM_PERFORMANCE_LOG
    }
}
