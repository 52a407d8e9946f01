/*
 * Routes a click to HelpCenterSection.PLANS_AND_FEATURES through the fragment's presenter, which
 * is read on each click rather than captured when the listener is built.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

public final class PlansAndFeaturesClickListener implements View.OnClickListener{
     public PlansAndFeaturesClickListener(HelpCenterFragment helpCenterFragment){
         this.fragment = helpCenterFragment;
     }

     @Override
     public void onClick(View view){
         this.fragment.presenter.showSection(HelpCenterSection.PLANS_AND_FEATURES);
     }

    public final HelpCenterFragment fragment;

}
