/*
 * Connects the presenters returned by setupLayout to this activity as their view. They are
 * attached before super.onCreate and detached after super.onDestroy. Each getPresenter call runs
 * setupLayout again, so attach and detach act on whatever array it returns at that moment.
 */
package com.minovik.lib_common.base;

import android.os.Bundle;

import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.root.IMvpView;

public abstract class BaseMvpAppCompatActivity<V extends IMvpView, P extends IMvpPresenter<V>> extends BaseAppConpatActivity implements IMvpView {
    private void attachPresenters() {
        P[] presenters = getPresenter();
        if (presenters != null) {
            // The views array has one slot per presenter, each holding this activity, so presenter
            // i is paired with this view.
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

    private boolean shouldDestroyPresenters() {
        return isChangingConfigurations() || !isFinishing();
    }

    private void detachPresenters() {
        P[] presenters = getPresenter();
        if (presenters != null) {
            for (int i = 0; i < presenters.length; i++) {
                P presenter = presenters[i];
                if (presenter != null) {
                    presenter.detachView();
                    //旋转屏幕时不销毁presenter
                    if (!shouldDestroyPresenters()) {
                        // Destroy runs only when the activity is finishing and not changing
                        // configurations; otherwise the presenter just loses its view.
                        presenter.destroy();
                    }
                }
            }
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
        return setupLayout();
    }

    protected abstract P[] setupLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        attachPresenters();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachPresenters();
    }
}
