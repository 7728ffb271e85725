/*
 * MVP contract for banners whose Model, Presenter and View2 declare no methods beyond the shared
 * base types.
 */
package com.minovik.module_main.mvp.contract;

import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;

public interface BannerContract {
   public interface Model extends IMvpModel {
   }

   public interface Presenter {
   }

   public interface View2 extends MvpView {
   }
}
