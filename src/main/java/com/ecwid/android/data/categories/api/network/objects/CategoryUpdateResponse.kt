package com.ecwid.android.data.categories.api.network.objects

import com.ecwid.android.data.common.network.UpdateResponse

/** The reply to a category update: the shared update count reply. */
typealias CategoryUpdateResponse = UpdateResponse
