/*
 * Five voucher states; the enum holds no rules for moving between them.
 */
package app.enums;

public enum VoucherStatus {
    PENDING,
    READY,
    USED,
    EXPIRED,
    FAILED
}
