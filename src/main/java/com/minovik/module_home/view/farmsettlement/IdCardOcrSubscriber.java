/*
 * Handles the ID card recognition response for the application fragment: it closes the loading
 * view and, on success, fills the name and number fields.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.OcIdCarBean;

class IdCardOcrSubscriber extends LoadingSubscriber {
  final FarmSettlementApplyFm fragment;

  IdCardOcrSubscriber(FarmSettlementApplyFm fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  protected void _onError(String code, String msg, boolean toastErrMsg) {
    super._onError(code, msg, toastErrMsg);
    fragment.dismissLoadingView();
  }

  @Override
  public void _onNext(Object o) {
    fragment.dismissLoadingView();
    // Nothing is filled unless the result is an OcIdCarBean whose success flag is non-null and
    // true.
    if (o != null && o instanceof OcIdCarBean) {
      OcIdCarBean bean = (OcIdCarBean) o;
      if (bean.success != null && bean.success.booleanValue()) {
        // imageIndex picks the target fields: 2 fills mEdName and mEdId, 4 fills the Person
        // fields, and any other slot is ignored.
        if (this.fragment.imageIndex == 2) {
          fragment.mEdName.setText(bean.name);
          fragment.mEdId.setText(bean.num);
        } else if (fragment.imageIndex == 4) {
          fragment.mEdNamePerson.setText(bean.name);
          fragment.mEdIdPerson.setText(bean.num);
        }
      }
    }
  }
}
