/*
 * Carries a payment order read from a JSON object with fields under keys "a" through "k": product
 * name and description, merchant and application identifiers, a catalog, a channel, a request id,
 * an amount, a signature and a URL. parseJson fills every one of these fields, while buildJson
 * writes back only the product name under "a", so building is not the inverse of parsing.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class HWOrder extends JsonParseInterface{
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品描述
     */
    private String productDesc;
    /**
     * 分配的商户号
     */
    private String merchantId;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * Appid
     */
    private String applicationID;

    /**
     * 商品类型
     */
    private String serviceCatalog;
    /**
     * 支付渠道
     */
    private int sdkChannel;
    /**
     * 订单号
     */
    private String requestId;
    /**
     * 订单金额
     */
    private double amount;
    /**
     * 签名
     */
    private String sign;

    private String url;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            // put is the inherited helper and can throw JSONException, which is caught so the
            // method still returns json, empty if the put failed.
            put("a",productName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public double getAmount() {
        return amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    @Override
    public String getShortName() {
        // Yields "payreqvo", not a name taken from this class, unlike the classes that lower-case
        // their own simple name.
        return "PayReqVo".toLowerCase();
    }

    public String getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        // Null input returns early and keeps values from any earlier parse.
        if (jsonObject == null) {
            return;
        }

        // Stored before the reads below, which are passed only a key.
        json = jsonObject;
        productName = getString("a");
        productDesc = getString("b");
        merchantId = getString("c");
        merchantName = getString("d");
        applicationID = getString("e");
        serviceCatalog = getString("f");
        sdkChannel = getInt("g", 0);
        requestId = getString("h");
        // The only field read with getDouble, passing 0.0 as the second argument; sdkChannel is
        // the only int.
        amount = getDouble("i", 0.0);
        sign = getString("j");
        url = getString("k");
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSdkChannel(int sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
