package adapters;

import android.content.Context;

import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

import app.adapters.OrderAdapter2;

/**
 * The home screen's list of new orders, drawn like the professional's order list: order rows,
 * service-request rows, and a null entry as the loading row at the end of a page.
 */
public class NewOrderAdapter extends OrderAdapter2 {

    private final ArrayList<Order> orders;

    /**
     * The list is kept by reference; the home screen appends pages to it directly.
     */
    public NewOrderAdapter(Context context, ArrayList<Order> orders, OnOrderClickListener listener) {
        super(context, orders, listener);
        this.orders = orders;
    }

    /**
     * Replaces the contents of the shared list with the first page. The caller notifies the
     * change.
     */
    public void setOrders(ArrayList<Order> firstPage) {
        orders.clear();
        orders.addAll(firstPage);
    }
}
