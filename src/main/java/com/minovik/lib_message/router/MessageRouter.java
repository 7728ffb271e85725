/*
 * Opens the screen that matches a push notification or a system-message row. navigate takes the
 * type key from JpushMessage.busType or RecordListBean.judgeType. dispatch then copies url, busId
 * and detailOrderId from the same object, maps the key to a small flag and builds an ARouter
 * navigation for that flag. Objects of any other class, and null, are ignored.
 */
package com.minovik.lib_message.router;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_message.bean.JpushMessage;
import com.minovik.lib_message.bean.SystemMsg;

public class MessageRouter {
    public static final String TAG = "a";


    public static MessageRouter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder, and with it INSTANCE, only on the first getInstance call, and
     * class initialization is thread-safe.
     */
    private static class Holder {
        private static final MessageRouter INSTANCE = new MessageRouter();
    }

    public <T> void navigate(T msg) {
        if (msg instanceof JpushMessage) {
            dispatch(((JpushMessage) msg).getBusType(), msg);
        } else if (msg instanceof SystemMsg.RecordListBean){
            dispatch(((SystemMsg.RecordListBean) msg).judgeType, msg);
        }
    }

    /**
     * A system-message row routes like a push by its judgeType; MESSAGE_SYSTEM stays on the list.
     */
    public void navigateToRecord(SystemMsg.RecordListBean record) {
        navigate(record);
    }

    private <T>void dispatch(String type, T msg) {
        String url,busId,detailOrderId;
        url = busId = detailOrderId = "";
        int flag;
        // 来自系统消息列表时不再跳转到系统消息页
        boolean fromList = false;

        if (msg instanceof JpushMessage) {
            url = ((JpushMessage) msg).getUrl();
            busId =((JpushMessage) msg).getBusId();
            detailOrderId =((JpushMessage) msg).getDetailOrderId();
        } else if (msg instanceof SystemMsg.RecordListBean){
            url = ((SystemMsg.RecordListBean) msg).url;
            busId =((SystemMsg.RecordListBean) msg).busId;
            detailOrderId =((SystemMsg.RecordListBean) msg).detailOrderId;

            fromList = true;
        }

        Log.e(TAG, "url=" + url +",id="+busId + ",detailOrderId=" + detailOrderId);
        // This is a two-step switch: strings map to flags, then flags map to routes. An unknown
        // type gets -1, which matches no case below, so nothing opens.
        switch (type) {
            case "h5":
                flag = 0;
                break;
            case "MESSAGE_SYSTEM":

                flag = 1;
                break;
            case "FBC_FARMER_AUDIT":
                flag = 2;
                break;
            case "FBC_FARMER_PROMOTION_DETAIL":
                flag = 3;
                break;
            case "FBC_FARMER_ACCOUNT_CENTER":
                flag = 4;
                break;
            default:
                flag = -1;
                break;
        }


        switch (flag) {
            case 0:
                // Only this route adds FLAG_ACTIVITY_NEW_TASK.
                ARouter.getInstance().build("/common/WebActivity")
                        .withString("url", url)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case 1:
                // From the list, MESSAGE_SYSTEM does nothing. From a push, it opens the system
                // message fragment inside the shared single-fragment activity.
                if (!fromList) {
                    ARouter.getInstance()
                            .build("/common/SingleFragmentActivity")
                            .withString("FragmentPath", "/message/SystemMsgFragment")
                            .navigation();
                }
                break;
            case 2:
                // Opens the audit result screen and asks it to check the settlement audit status;
                // no message field is passed.
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/home/FarmSettlementResultFm")
                        .withBoolean("check_settle_auditStatus", true)
                        .navigation();
                break;
            case 3:
                // busId must be decimal text: "1024" gives commodityMainId 1024, while null or ""
                // gives 0.
                long id = TextUtils.isEmpty(busId) ? 0 : Long.valueOf(busId);
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/CrowdPromoteDetailsFragment")
                        .withLong("commodityMainId", id)
                        .navigation();
                break;
            case 4:
                // Opens the main activity on tab position 2; greenChannel skips ARouter
                // interceptors for this jump.
                ARouter.getInstance()
                        .build("/main/MainActivity")
                        .withInt("position", 2)
                        .greenChannel()
                        .navigation();
                break;
        }
    }
}
