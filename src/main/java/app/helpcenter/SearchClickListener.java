/*
 * Follows the same pattern for HelpCenterSection.SEARCH: each click reads the fragment's current
 * presenter and asks it to show that section.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

public final class SearchClickListener implements View.OnClickListener{
     public SearchClickListener(HelpCenterFragment helpCenterFragment){
         this.fragment = helpCenterFragment;
     }

     @Override
     public void onClick(View view){
         this.fragment.presenter.showSection(HelpCenterSection.SEARCH);
     }

    public final HelpCenterFragment fragment;

}
