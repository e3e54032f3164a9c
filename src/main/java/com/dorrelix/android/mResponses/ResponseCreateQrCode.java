/*
 * Holds a QR payment reply whose gateway fields use camelCase keys such as statusCode, errorCode
 * and qrCode. A snake_case qr_payment object sits beside them.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.QrPayment;

import com.google.gson.annotations.SerializedName;

public class ResponseCreateQrCode {

    /**
     * A String rather than a number, so callers compare it as text.
     */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorDesc")
    private String errorDesc;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("accountName")
    private String accountName;

    @SerializedName("partnerTxnUid")
    private String partnerTxnUid;

    /**
     * Null when the gateway returns no "qrCode".
     */
    @SerializedName("qrCode")
    private String qrCode;

    /**
     * Read from a snake_case key unlike the fields above, and null when it is absent.
     */
    @SerializedName("qr_payment")
    private QrPayment qrPayment;

    public String getAccountName() {
        return accountName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getMessage() {
        return message;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerTxnUid() {
        return partnerTxnUid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public QrPayment getQrPayment() {
        return qrPayment;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
