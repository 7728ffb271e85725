/*
 * Banner presenter bound to BannerContract.View2 through MvpPresenter, adding no logic of its own.
 */
package com.minovik.module_main.mvp.presenter;

import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_main.mvp.contract.BannerContract;

public class BannerPresenter extends MvpPresenter<BannerContract.View2> implements BannerContract.Presenter {
}
