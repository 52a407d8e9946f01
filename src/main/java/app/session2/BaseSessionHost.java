/*
 * Keeps the session passed to H0 and hands it back from getSession only when it is non-null and
 * its c() check passes. Each host builds its own ContentKt presenter around itself.
 */
package app.session2;

import g3.q_2;

import i3.w_2;

public abstract class BaseSessionHost extends n2.i_2.c_2 implements h3.f_2, w_2, i3.f_2 {

    public final ContentKt presenter = new ContentKt(this);
    public q_2 session;

    @Override
    public final void H0(q_2 session) {
        this.session = session;
    }

    // Returns the stored session only while it is still attached.
    public final q_2 getSession() {
        q_2 session = this.session;
        if (session == null || !session.c()) {
            return null;
        }
        return session;
    }
}
