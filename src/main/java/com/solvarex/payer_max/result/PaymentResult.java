package com.solvarex.payer_max.result;

import java.util.HashMap;
import java.util.Map;

/*Result back to outside by this class*/
public class PaymentResult {
    private String orderId;

    private String tradeNo;

    private String bizCode;

    private String message;

    /**
     * orderId and tradeNo stay null until their setters are called.
     */
    public PaymentResult(String bizCode, String message) {
        this.bizCode = bizCode;
        this.message = message;
    }

    /**
     * All four keys are always present in the map, with null values for any field that has not
     * been set.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizCode", bizCode);
        map.put("message", message);
        map.put("orderId", orderId);
        map.put("tradeNo", tradeNo);
        return map;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
