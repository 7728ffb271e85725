/*
 * Handles the audit-status request for the settlement result screen. An error shows either the
 * network-error view or the generic load-error view. Success clears every placeholder view, copies
 * the status, payment flag and deposit from the bean into the fragment, and then shows the audit
 * status.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_home.bean.AuditStatusBean;

class ResultCallback implements ModelCallback {
  final FarmSettlementResultFm fragment;

  ResultCallback(FarmSettlementResultFm fragment) { this.fragment = fragment;}

  @Override
  public void onError(String errorCode, String errorMsg) {
    // "8001" signals a network failure
    if (errorCode.equals(ErrorCode.NET_ERROR)) {
      fragment.showNetWorkErrView();
    } else {
      fragment.showLoadErrorView();
    }
  }

  @Override
  public void onSuccess(Object data) {
    // Every placeholder is cleared first, so after a successful response only the audit status or
    // the no-data view remains.
    fragment.dismissLoadingView();
    fragment.hideLoadErrorView();
    fragment.hideNetWorkErrView();
    fragment.hideNoDataView();
    // A null payload, or one of any other type, is treated as empty and shows the no-data view.
    if (data != null && data instanceof AuditStatusBean) {
      fragment.auditStatusBean = (AuditStatusBean) data;
      fragment.auditStatus = fragment.auditStatusBean.status;
      fragment.havePay = fragment.auditStatusBean.havePay;
      fragment.deposit = fragment.auditStatusBean.deposit;
      fragment.showAuditStatus();
    } else {
      fragment.showNoDataView();
    }

  }
}
