package com.solvarex.payer_max.request;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/*PaymentRequest part to provider code depend data */
public class PaymentRequest implements Serializable {
    private static final long serialVersionUID = -1851210116335038216L;
    private String countryCode;

    private String payeeAccount; //收款方银行账户号/电子钱包账户号

    private String sign;

    /**
     * The params object, not the fields, holds the request body; each setter writes one key, and
     * calling a setter again overwrites that key.
     */
    private JSONObject params = new JSONObject();

    private String version = "2.0";

    public PaymentRequest() {
        this.params = new JSONObject();
        try {
            // Every request starts with "version" set to "2.0" in params, so the key is present
            // even when no setter is called.
            params.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setAddress(String address) throws JSONException {
        // With org.json, putting a null value removes the key, so passing null to any of these
        // setters clears that field from params.
        this.params.put("address", address);
    }

    public void setTransactionNote(String transactionNote) throws JSONException {
        this.params.put("transactionNote", transactionNote);
    }

    public void setCurrency(String currency) throws JSONException {
        this.params.put("currency", currency);
    }

    public void setPayeeBankCity(String payeeBankCity) throws JSONException {
        this.params.put("payeeBankCity", payeeBankCity);
    }

    public void setPayeeName(String payeeName) throws JSONException {
        this.params.put("payeeName", payeeName);
    }

    public void setEmail(String email) throws JSONException {
        this.params.put("email", email);
    }

    public void setPayeeBirthDate(String payeeBirthDate) throws JSONException {
        this.params.put("payeeBirthDate", payeeBirthDate);
    }

    public void setCallbackUrl(String callbackUrl) throws JSONException {
        this.params.put("callbackUrl", callbackUrl);
    }

    public void setPayer(String payer) throws JSONException {
        this.params.put("payer", payer);
    }

    public void setBizType(String bizType) throws JSONException {
        this.params.put("bizType", bizType);
    }

    public void setOrderId(String orderId) throws JSONException {
        this.params.put("orderId", orderId);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setPayeeDocumentId(String payeeDocumentId) throws JSONException {
        this.params.put("payeeDocumentId", payeeDocumentId);
    }

    public void setPayeeAccount(String payeeAccount) throws JSONException {
        // payeeAccount is kept both as a field and in params; getPayeeAccount reads the field, so
        // it stays in step only through this setter.
        this.payeeAccount = payeeAccount;
        this.params.put("payeeAccount", payeeAccount);
    }

    public void setPayeePhone(String payeePhone) throws JSONException {
        this.params.put("payeePhone", payeePhone);
    }

    public void setPayeeDocumentDate(String payeeDocumentDate) throws JSONException {
        this.params.put("payeeDocumentDate", payeeDocumentDate);
    }

    public void setCity(String city) throws JSONException {
        this.params.put("city", city);
    }


    public void setSign(String sign) throws JSONException {
        // Like countryCode and payeeAccount, sign is stored twice: the field backs getSign, and
        // the params copy goes out with the request.
        this.sign = sign;
        this.params.put("sign", sign);
    }

    public void setCountryCode(String countryCode) throws JSONException {
        // countryCode is kept both as a field and in params; getCountryCode reads the field only.
        this.countryCode = countryCode;
        this.params.put("countryCode", countryCode);
    }

    public void setPassBackParams(String passBackParams) throws JSONException {
        this.params.put("passBackParams", passBackParams);
    }

    public void setPayeeAccountType(String payeeAccountType) throws JSONException {
        this.params.put("payeeAccountType", payeeAccountType);
    }

    public void setPayeeBankCode(String payeeBankCode) throws JSONException {
        this.params.put("payeeBankCode", payeeBankCode);
    }

    public void setPayeePostCode(String payeePostCode) throws JSONException {
        this.params.put("payeePostCode", payeePostCode);
    }

    /**
     * Returns the live object, so changes made through it also change this request.
     */
    public JSONObject getParams() {
        return params;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setExpiryDays(String expiryDays) throws JSONException {
        this.params.put("expiryDays", expiryDays);
    }

    public void setPayType(String payType) throws JSONException {
        this.params.put("payType", payType);
    }

    public void setAmount(BigDecimal amount) throws JSONException {
        // The amount goes out as BigDecimal.toString(), which keeps its scale, so 10.50 becomes
        // "10.50". A null amount throws NullPointerException and leaves params unchanged.
        this.params.put("amount", amount.toString());
    }

    public void setPayeeDocumentType(String payeeDocumentType) throws JSONException {
        this.params.put("payeeDocumentType", payeeDocumentType);
    }

    public void setNotifyAddress(String notifyAddress) throws JSONException {
        this.params.put("notifyAddress", notifyAddress);
    }

    public void setMerchantId(String merchantId) throws JSONException {
        this.params.put("merchantId", merchantId);
    }

    public String getSign() {
        return sign;
    }

    public void setPayeeBankName(String payeeBankName) throws JSONException {
        this.params.put("payeeBankName", payeeBankName);
    }

    public void setCheckDigit(String checkDigit) throws JSONException {
        this.params.put("checkDigit", checkDigit);
    }

    public void setPayeeBankBranch(String payeeBankBranch) throws JSONException {
        this.params.put("payeeBankBranch", payeeBankBranch);
    }

    public void setBizModel(String bizModel) throws JSONException {
        this.params.put("bizModel", bizModel);
    }

    public void setPayeeCorAccount(String payeeCorAccount) throws JSONException {
        this.params.put("payeeCorAccount", payeeCorAccount);
    }

}
