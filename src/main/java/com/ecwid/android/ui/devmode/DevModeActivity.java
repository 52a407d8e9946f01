/*
 * Activity that shows a single DevModeFragment inside a generic fragment-holder layout.
 */
package com.ecwid.android.ui.devmode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ionos.ecommerce.R;

import app.transition2.FragmentUtils;

import com.ecwid.android.ui.skeleton.activity.BaseActivity;

public class DevModeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_fragment_holder);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int container_id = R.id.container;
        String TAG_CONTENT = "devmode";
        // After recreation the fragment manager has already restored the fragment under this tag;
        // adding it again without this check would stack a second copy in the container.
        Fragment fragment = FragmentUtils.findFragment(supportFragmentManager, TAG_CONTENT);
        if (fragment == null) {
            Fragment contentFragment = new DevModeFragment();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(container_id, contentFragment, TAG_CONTENT);
            transaction.commit();
        }
    }

}
