/*
 * A mutable bean that holds one push notification's data. MessageRouter reads busType to pick a
 * destination, and reads url, busId and detailOrderId as navigation arguments.
 */
package com.minovik.lib_message.bean;

public class JpushMessage {
    private String id;
    private String regId;
    private String pushMessage;

    private String detailOrderId;
    /**
     * MessageRouter opens this in the web activity when busType is "h5".
     */
    private String url;
    /**
     * MessageRouter reads this as decimal text only for FBC_FARMER_PROMOTION_DETAIL, where null or
     * empty becomes 0.
     */
    private String busId;
    /**
     * This is the routing key passed to MessageRouter.dispatch. It is matched against "h5",
     * "MESSAGE_SYSTEM", "FBC_FARMER_AUDIT", "FBC_FARMER_PROMOTION_DETAIL" and
     * "FBC_FARMER_ACCOUNT_CENTER", and any other value opens nothing.
     */
    private String busType;
    private String busStatus;

    private String isRead;

    public String getBusId() {
        return busId;
    }

    public String getBusStatus() {
        return busStatus;
    }

    public String getBusType() {
        return busType;
    }

    public String getDetailOrderId() {
        return detailOrderId;
    }

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public String getRegId() {
        return regId;
    }

    public String getUrl() {
        return url;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusStatus(String busStatus) {
        this.busStatus = busStatus;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setDetailOrderId(String detailOrderId) {
        this.detailOrderId = detailOrderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
