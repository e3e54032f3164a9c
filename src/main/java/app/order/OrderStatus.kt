package app.order

import com.google.gson.annotations.SerializedName

/**
 * Trip status of a medical-companion order, as the server names it in status_name.
 * Unknown has no wire name and serves as OrderStatusDto's default status.
 */
enum class OrderStatus {
    @SerializedName("start_traveling")
    StartTraveling,

    @SerializedName("reach_hospital")
    ReachHospital,

    @SerializedName("meet_doctor")
    MeetDoctor,

    @SerializedName("on_the_way_back")
    OnTheWayBack,

    @SerializedName("complete")
    Complete,

    Unknown
}
