/*
 * Two shipment states, pending or shipped, with no transition rules.
 */
package app.enums;

public enum ShipmentStatus {
    PENDING,
    SHIPPED
}
