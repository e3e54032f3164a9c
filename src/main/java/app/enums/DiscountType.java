/*
 * Names three kinds of discount, with no behaviour attached.
 */
package app.enums;

public enum DiscountType {
    WOGI_VOUCHER,
    PERCENTAGE_DISCOUNT,
    PHYSICAL_ITEM,
}
