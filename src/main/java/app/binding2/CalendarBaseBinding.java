package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;

/**
 * Base for a calendar screen with a month view, separate order and service request lists, and
 * pull-to-refresh. items is a raw ArrayList, so element types are not checked.
 */
public abstract class CalendarBaseBinding extends ViewDataBinding {
   protected ArrayList items;
   public final MaterialCalendarView materialCalendarView;
   public final RecyclerView orderRecyclerView;
   protected String s;
   public final RecyclerView serviceRequestRecyclerView;
   public final SwipeRefreshLayout swipeRefresh;

   protected CalendarBaseBinding(Object component, View root, int localFieldCount, MaterialCalendarView materialCalendarView, RecyclerView orderRecyclerView, RecyclerView serviceRequestRecyclerView, SwipeRefreshLayout swipeRefresh) {
      super(component, root, localFieldCount);
      this.materialCalendarView = materialCalendarView;
      this.orderRecyclerView = orderRecyclerView;
      this.serviceRequestRecyclerView = serviceRequestRecyclerView;
      this.swipeRefresh = swipeRefresh;
   }

   public abstract void setItems(ArrayList items);

   public abstract void setS(String s);
}
