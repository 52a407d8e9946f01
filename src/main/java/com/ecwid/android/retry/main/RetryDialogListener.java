/*
 * Callback contract that extends the retry dialog's callback with a method that receives a retry
 * outcome and its data.
 */
package com.ecwid.android.retry.main;

import retrydata.RetryData;
import retrydata.RetryEvent;

public interface RetryDialogListener extends RetryDialogFragment.DialogCallback {

    public void onRetryResult(RetryEvent.Outcome.Result result, RetryData data);
}
