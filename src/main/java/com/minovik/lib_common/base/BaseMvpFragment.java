/*
 * Presenter wiring for fragments. Presenters from createPresenters get this fragment as their view
 * in onCreate and again in onViewCreated, and lose it in onDestroyView. In onDestroy they are
 * destroyed when the host is changing configurations or finishing, or when the fragment is being
 * removed. Each getPresenter call runs createPresenters again.
 */
package com.minovik.lib_common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.root.IMvpView;

public abstract class BaseMvpFragment<V extends IMvpView, P extends IMvpPresenter<V>> extends BaseFragment implements IMvpView {
    private void attachPresenters() {
        P[] presenters = getPresenter();
        if (presenters != null) {
            // views has one slot per presenter, each holding this fragment, as long as
            // createPresenters returns arrays of equal length on both calls.
            V[] views = getMvpView();
            for (int i = 0; i < presenters.length; i++) {
                P presenter = presenters[i];
                V view = views[i];
                if (presenter != null && view != null) {
                    presenter.attachView(view);
                }
            }
        }
    }

    protected abstract P[] createPresenters();

    private void detachPresenters() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Throws when the fragment is no longer attached to a host, since the alive check
            // needs the activity.
            throw new NullPointerException("Activity returned by Fragment.getActivity() is null");
        }
        P[] presenters = getPresenter();
        if (presenters != null) {
            for (int i = 0; i < presenters.length; i++) {
                P presenter = presenters[i];
                if (presenter != null) {
                    // Only destroy is called here, because detachView already ran in
                    // onDestroyView, which comes before onDestroy.
                    if (!isFragmentAlive(activity, this)) {
                        presenter.destroy();
                    }
                }
            }
        }
    }

    private static boolean isFragmentAlive(Activity hostActivity, Fragment fragment) {
        if (hostActivity.isChangingConfigurations()) {
            return false; // We know the activity is going to be recreated
        } else if (hostActivity.isFinishing()) {
            return false; // The activity is finishing, so it's definitely not alive
        } else {
            return !fragment.isRemoving();
        }
    }

    public V[] getMvpView() {
        P[] presenter = getPresenter();
        IMvpView[] mvpViews = null;
        if (presenter != null) {
            mvpViews = new IMvpView[presenter.length];
            for (int i = 0; i < presenter.length; i++) {
                mvpViews[i] = this;
            }
        }
        return (V[]) mvpViews;
    }

    public P[] getPresenter() {
        return createPresenters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Attached before super.onCreate, so presenters have their view before BaseFragment
        // injects ARouter fields and registers for events.
        attachPresenters();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Re-attach when the view is recreated, since onDestroyView detached the presenters. This
        // comes before super, which loads the page's data.
        attachPresenters();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are detached but presenters are kept, so onViewCreated can attach them again if
        // the view is rebuilt.
        P[] presenters = getPresenter();
        if (presenters != null) {
            for (int i = 0; i < presenters.length; i++) {
                P presenter = presenters[i];
                if (presenter != null) {
                    presenter.detachView();
                }
            }
        }
    }
}
