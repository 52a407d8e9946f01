package com.ecwid.android.data.billing.acknowledgement.model

import app.billing2.BillingError

/** The error body of a failed acknowledge request; errorType is null when the server names none. */
data class AcknowledgementError(val errorType: BillingError.BillingErrorCode?)
