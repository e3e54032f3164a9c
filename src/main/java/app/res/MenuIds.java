package app.res;

import com.dorrelix.android.R;

/**
 * Resource ids read by name; static but not final, like the other holders.
 */
public abstract class MenuIds {
    public static int chatRoomMenu = R.menu.chat_room_menu;
    public static int gallery = R.menu.gallery;
    public static int managePhoto = R.menu.manage_photo;
    public static int manageProfile = R.menu.manage_profile;
    public static int orderDetail = R.menu.order_detail;
    public static int professionalCalendar = R.menu.professional_calendar;
}
