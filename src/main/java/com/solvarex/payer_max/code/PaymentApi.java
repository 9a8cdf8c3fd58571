package com.solvarex.payer_max.code;

public enum PaymentApi {
    SINGLE_PAYMENT("singlePayment", "single payment"),
    PAYMENT_TRANS_QRY("paymentTransQry", "single payment query order");

    private String apiName;

    /**
     * Only apiName is kept; the description argument is dropped.
     */
    PaymentApi(String apiName, String description) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
