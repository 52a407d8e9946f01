/*
 * On click, asks the presenter held by the stored fragment to show HelpCenterSection.VIDEO_GUIDES,
 * reading that presenter afresh each time.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

public final class VideoGuidesClickListener implements View.OnClickListener{
     public VideoGuidesClickListener(HelpCenterFragment helpCenterFragment){
         this.fragment = helpCenterFragment;
     }

     @Override
     public void onClick(View view){
         this.fragment.presenter.showSection(HelpCenterSection.VIDEO_GUIDES);
     }

    public final HelpCenterFragment fragment;

}
