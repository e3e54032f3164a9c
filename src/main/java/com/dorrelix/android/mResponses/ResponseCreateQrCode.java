package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.QrPayment;

import tl.c_2;

public class ResponseCreateQrCode {

    /**
     * statusCode is a String, not an int, so compare it as text: "00" and "0" are different
     * values.
     */
    @c_2("statusCode")
    private String statusCode;

    @c_2("message")
    private String message;

    @c_2("errorCode")
    private String errorCode;

    @c_2("errorDesc")
    private String errorDesc;

    @c_2("partnerId")
    private String partnerId;

    @c_2("accountName")
    private String accountName;

    @c_2("partnerTxnUid")
    private String partnerTxnUid;

    @c_2("qrCode")
    private String qrCode;

    /**
     * qrPayment is a separate nested object. It may be null even when qrCode holds a value. This
     * class has no setters.
     */
    @c_2("qr_payment")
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
