package com.ecwid.android.data.categories.api.network.objects

import com.ecwid.android.data.common.network.ImageDeletionResponse

/** The reply to deleting a category's image: the shared image deletion reply. */
typealias DeleteCategoryImageResponse = ImageDeletionResponse
