package app.dto

import com.google.gson.annotations.SerializedName

enum class SelmeVioOrderStatus{
    @SerializedName("pending")
    Pending ,

    @SerializedName("confirm_order")
    Confirm ,

    @SerializedName("start_traveling")
    Traveling ,

    @SerializedName("reach_destination")
    ReachDestination ,

    @SerializedName("start_cleaning")
    Start ,

    @SerializedName("complete_cleaning")
    Complete,
    /**
     * Unknown has no wire name and serves as SelmeVioOrderStatusDto's default status.
     */
    Unknown

}
