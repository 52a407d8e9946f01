package com.parse;

import android.content.Context;

/**
 * The callback of the installation's save: hands its outcome to {@link ParseProcessor#b}.
 */
final class a implements SaveCallback {

    private final ParseProcessor processor;
    private final Context context;

    a(ParseProcessor processor, Context context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public void done(ParseException e) {
        processor.b(context, e);
    }
}
