/*
 * Clicking the bound view calls showSection with HelpCenterSection.FREEZE_SUBSCRIPTION on the
 * fragment's presenter, which is looked up at click time and so must be set by then.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

public final class FreezeSubscriptionClickListener implements View.OnClickListener{
     public FreezeSubscriptionClickListener(HelpCenterFragment helpCenterFragment){
         this.fragment = helpCenterFragment;
     }

     @Override
     public void onClick(View view){
         this.fragment.presenter.showSection(HelpCenterSection.FREEZE_SUBSCRIPTION);
     }

    public final HelpCenterFragment fragment;

}
