/*
 * Route target that shows the single BaseFragment registered under mFragmentPath and passes every
 * activity result down the whole fragment tree. The toolbar and immersion bar are turned off, so
 * the hosted fragment handles its own.
 */
package com.minovik.lib_common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.R;
import com.minovik.lib_common.router.RouteNavigator;

import java.util.List;

@Route(path = "/common/SingleFragmentActivity")
public class SingleFragmentActivity extends BaseAppConpatActivity {
    public static final String FRAGMENT_PATH = "FragmentPath";
    private static final String TAG = SingleFragmentActivity.class.getSimpleName();

    @Autowired(name = FRAGMENT_PATH)
    public String mFragmentPath;

    /**
     * Depth-first: a fragment gets the result before its children, and each child recurses into
     * its own children, so nested fragments at any depth receive it.
     */
    private void dispatchActivityResult(Fragment fragment, int reauestCode, int resultCode, Intent data) {
        fragment.onActivityResult(reauestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, reauestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_single_fragment;
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // A null or empty path closes the activity at once, since there is no fragment to show.
        if (TextUtils.isEmpty(mFragmentPath)) {
            finish();
            return;
        }
        Log.e(TAG, "SingleFragmentActivity >> " + mFragmentPath);
        Bundle extras = getIntent().getExtras();
        // The full extras, FragmentPath included, are passed to RouteNavigator along with the
        // path.
        BaseFragment fragment = RouteNavigator.getFragment(mFragmentPath, extras);
        // The fragment is tagged with its path; commitAllowingStateLoss avoids an exception if
        // state was already saved, but the transaction is then lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, mFragmentPath).commitAllowingStateLoss();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            if (fragment != null) {
                dispatchActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }
}
