/*
 * Declares an empty view, controller and model trio that adds nothing to the MVP base types.
 */
package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;

public interface StubContract {
  interface StubView extends MvpView {
  }

  interface StubController {
  }

  interface StubModel extends IMvpModel {
  }
}
