package com.solvarex.payer_max.code;

public enum WithdrawResult {
    WITHDRAW_SUCCESS("0000", "Interface call succeeded"),        //请求接口成功
    WITHDRAW_REQ_PARAM_ERROR("1000", "Incorrect/illegal parameters in the interface request"),        //接口请求中的参数错误/非法
    WITHDRAW_REQ_ERROR("2000", "Interface call failed"),        //接口调用失败
    WITHDRAW_REQ_INSUFFICIENT_PERMISSIONS ("3000", "Insufficient permissions"),        //权限不足
    WITHDRAW_ORDER_PROCESSING_FAILED ("4000", "Order processing failed");        //订单处理失败

    private String code;

    /**
     * Only the code is kept; the description argument is not stored, so getCode returns just the
     * four-digit code string.
     */
    WithdrawResult(String code, String description) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


}
