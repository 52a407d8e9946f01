/*
 * On click, asks the presenter held by the stored fragment to show
 * HelpCenterSection.VIEW_RECEIPTS, reading that presenter afresh each time.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

public final class ViewReceiptsClickListener implements View.OnClickListener{
     public ViewReceiptsClickListener(HelpCenterFragment helpCenterFragment){
         this.fragment = helpCenterFragment;
     }

     @Override
     public void onClick(View view){
         this.fragment.presenter.showSection(HelpCenterSection.VIEW_RECEIPTS);
     }

    public final HelpCenterFragment fragment;

}
