/*
 * A recharge order moved to and from the server with single-letter JSON keys. buildJson carries
 * money, user, payType, clientType and remark for an order. buildJson2Hms carries a gold count
 * under i instead of money, and buildJson2UserId carries only the receiver under j. parseJson
 * reads back orderId, money, golds, userId, payType, clientType, remark and orderStatus, but not
 * the receiver. Each builder assigns a new object to the inherited json field and returns it.
 */
package com.cn.melritia.entity;

import com.cn.bravatix.util.YValidateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder extends JsonParseInterface {


    public final static int PAY_STATUS_4 = 4;
    public final static int PAY_STATUS_5 = 5;

    private String orderId;	 // a 订单号
    /**
     * A long read from and written under b. This file does not define its unit.
     */
    private long money; //b 支付金额
    private long golds; //c 充值金币数
    private String userId;	// d 用户id
    private int payType; //e 支付方式
    private int clientType;// f 客户端类型
    private String remark; //g 备注
    private int orderStatus; //h 订单状态
    /**
     * Written under j by all three builders but never read by parseJson.
     */
    private String receiverUserId; // j 接收用户id


    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // Leaves out orderId a, golds c and orderStatus h, so only the request-side fields are
            // sent.
            put("b", this.money);
            put("d", this.userId);
            put("e", this.payType);
            put("f", this.clientType);
            put("g", this.remark);

            // "j" is sent only when YValidateUtil.isEmpty(receiverUserId) returns false; otherwise the
            // key is left out.
            if (!YValidateUtil.isEmpty(receiverUserId))
                put("j", this.receiverUserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2Hms() {
        try {
            json = new JSONObject();
            put("d", this.userId);
            put("f", this.clientType);
            // golds goes out under i, while parseJson reads golds from c.
            put("i", this.golds);

            if (!YValidateUtil.isEmpty(receiverUserId))
                put("j", this.receiverUserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2UserId() {
        try {
            json = new JSONObject();
            // Unlike the other two builders, "j" is written here without the YValidateUtil.isEmpty
            // check.
            put("j", this.receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    public int getClientType() {
        return clientType;
    }

    public long getGolds() {
        return golds;
    }

    public long getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getShortName() {
        return PayOrder.class.getSimpleName().toLowerCase();
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves every field and json unchanged.
        if (json == null)
            return;

        this.json = json;
        this.orderId = getString("a");
        this.money = getLong("b", 0);
        this.golds = getLong("c", 0);
        this.userId = getString("d");
        // Passes 1 for payType and 2 for clientType as getInt's second arguments, while
        // orderStatus passes 0.
        this.payType = getInt("e", 1);
        this.clientType = getInt("f", 2);
        this.remark = getString("g");
        this.orderStatus = getInt("h", 0);
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
