/*
 * Thin static pass-throughs onto Android's content capture API: each nested helper forwards its
 * arguments unchanged to the matching ContentCaptureSession call and returns its result. The
 * helpers hold no state and share none, so they can be called in any order. The outer class only
 * pairs a session with a view.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public final class ContentCaptureWrapper {
    /**
     * Stored as Object even though the constructor takes a ContentCaptureSession, so it must be
     * cast back before it is passed to the helpers below.
     */
    public final Object session;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public static final class AppearedNotifier {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
            session.notifyViewsAppeared(structures);
        }
    }

    public static final class ViewStructureExtras {
        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }
    }

    public static final class SessionApi {
        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId autofillId, CharSequence charSequence) {
            session.notifyViewTextChanged(autofillId, charSequence);
        }

        /**
         * virtualIds names the virtual children under the host autofillId that have left the
         * screen.
         */
        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId autofillId, long[] virtualIds) {
            session.notifyViewsDisappeared(autofillId, virtualIds);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        /**
         * Builds an id for one virtual child under the host id; pair it with
         * newVirtualViewStructure to describe that child.
         */
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId autofillId, long virtualChildId) {
            return session.newAutofillId(autofillId, virtualChildId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }
    }

}
