/*
 * Shows PreBooking cards in a RecyclerView, in a horizontal mode or a default mode picked by the
 * layoutMode string. A null entry at the end of bookings stands for a loading row: showLoading
 * appends it, hideLoading removes the last entry, and getItemViewType maps null to the loading
 * type. updateBookings diffs the old and new lists, refills the held list in place, then
 * dispatches the changes. In horizontal mode the constructor computes one fixed card width, and
 * binding applies it and marks holders as not recyclable. Each bind rebuilds the pet-type chips
 * and hides the price when the user's preference says income is hidden.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PreBookingBinding2;
import income.IncomeVisibilityKt;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.PreBookingDiffCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public class PreBookingAdapter extends RecyclerView.Adapter {

    private final OnPreBookingClickListener listener;
    private final ContextHelper chipHelper;
    /**
     * Real bookings use 1 and the null placeholder uses 2; onCreateViewHolder tests only for 1.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 2;
    /**
     * Only built in horizontal mode and only read on that path, so it stays null otherwise.
     */
    private FrameLayout.LayoutParams layoutParams;
    private Context context;
    private String layoutMode;
    private ArrayList bookings;
    private boolean selectable;

    public interface OnPreBookingClickListener {
        void onPreBookingClick(PreBooking preBooking, int position);
    }

    public PreBookingAdapter(Context context,
                             String layoutMode,
                             ArrayList bookings,
                             boolean selectable,
                             OnPreBookingClickListener listener) {
        this.bookings = bookings;
        this.selectable = selectable;
        this.listener = listener;
        this.layoutMode = layoutMode;
        this.chipHelper = new ContextHelper(context);
        this.context = context;
        // layoutMode must not be null; only the exact string "horizontal" switches on the
        // narrow-card layout.
        if (layoutMode.equals("horizontal")) {
            // In a horizontal list each card leaves part of the screen free so the next one peeks in
            final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Integer division drops the remainder first: for 1080 px, 1080/100 = 10, 10*36 = 360,
            // so the card is 720 px wide, about 64% of the screen.
            final int resizedWidth = width - ((width / 100)
                    * 36);
            // Converts 4 dp to pixels for this device so the gap between cards is the same
            // physical size on every screen density.
            final int margin = chipHelper.dpToPx(4);
            layoutParams = new FrameLayout.LayoutParams(resizedWidth,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, 0, margin, 0);
        }
    }

    public void showLoading() {
        // bookings must not be null here; each call adds another placeholder, so two calls show
        // two loading rows.
        bookings.add(null);
        notifyDataSetChanged();
    }

    public void hideLoading() {
        if (bookings == null || bookings.isEmpty()) return;
        // Removes the last entry without checking that it is the placeholder, so it must only
        // follow showLoading while nothing has been added after the null.
        bookings.remove(bookings.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one here, so later calls that use bookings without a
        // check find a list.
        if (this.bookings == null) this.bookings = new ArrayList();
        return this.bookings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is not 1, so onCreateViewHolder would build a loading row for it.
        if (this.bookings == null) return -1;
        return (this.bookings.get(position) != null) ? viewTypeItem : viewTypeLoading;
    }

    public void updateBookings(ArrayList bookings) {
        // The diff is calculated while this.bookings still holds the old entries; clearing first
        // would compare an empty list with the new one.
        final PreBookingDiffCallback diffCallback = new PreBookingDiffCallback(
                this.bookings, bookings
        );
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The held list is emptied and refilled in place, so it stays the same object the caller
        // passed in; the argument must be a different list, or clear would also empty it.
        this.bookings.clear();
        this.bookings.addAll(bookings);
        // Dispatched after the refill, so getItemCount already matches the new contents when the
        // RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreBookingViewHolder) {
            if (layoutMode.equals("horizontal")) {
                // In horizontal mode a card holder is thrown away after use instead of being
                // reused.
                holder.setIsRecyclable(false);
            }
            // Skips the null loading entry and empty lists, so only real bookings reach the cast
            // below.
            if (this.bookings != null && !this.bookings.isEmpty() &&
                    this.bookings.get(position) != null) {
                final PreBooking booking = (PreBooking) bookings.get(position);
                if (layoutMode.equals("horizontal")) {
                    ((PreBookingViewHolder) holder).cardView.setLayoutParams(layoutParams);
                }
                ((PreBookingViewHolder) holder).getChipGroup().removeAllViews();
                chipHelper.addPetTypeChips(context, ((PreBookingViewHolder) holder).getChipGroup(),
                        booking.getPetTypes());
                PreBookingViewHolder.bindPreBooking((PreBookingViewHolder) holder,
                        booking);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other value, including -1 from a null list, inflates the loading row.
        if (viewType == viewTypeItem) {
            final PreBookingBinding2 binding = DataBindingUtil.inflate(inflater,
                    LayoutIds.list_pre_booking, parent, false);
            return new PreBookingViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.itemLoading, parent, false);
            return new PreBookingLoadingViewHolder(v);
        }
    }

    private class PreBookingLoadingViewHolder extends RecyclerView.ViewHolder {
        private PreBookingLoadingViewHolder(final View view) {
            super(view);
        }
    }

    private class PreBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Exposed so onBindViewHolder can give it the horizontal-mode width.
         */
        final MaterialCardView cardView;
        private PreBookingBinding2 binding;
        private Context context;
        private ChipGroup chipGroup;

        private PreBookingViewHolder(PreBookingBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            final View rootView = binding.getRoot();
            this.context = rootView.getContext();
            this.chipGroup = rootView.findViewById(ViewIds.chipGroup);
            this.cardView = rootView.findViewById(ViewIds.cardView);
            rootView.setOnClickListener(this);
        }

        public static void bindPreBooking(PreBookingViewHolder holder,
                                          PreBooking preBooking) {
            holder.bindData(preBooking);
        }

        public ChipGroup getChipGroup() {
            return this.chipGroup;
        }

        private void bindData(PreBooking preBooking) {
            binding.setPreBooking(preBooking);
            // The same adapter-wide flag is applied to every row.
            binding.setSelected(selectable);
            // The layout mode string is passed to the binding as its status text.
            binding.setStatusText(layoutMode);
            binding.executePendingBindings();
            // The preference is read again on every bind, so a change shows up the next time a row
            // is bound.
            UserPreferences userPreferences = new UserPreferences(itemView.getContext());
            boolean isHidden = IncomeVisibilityKt.isIncomeHidden(userPreferences);
            // GONE also takes the price out of the layout instead of leaving a blank gap.
            binding.priceView.setVisibility((isHidden) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            try {
                // This is NO_POSITION (-1) while the row is being removed; get then throws, the
                // exception is caught and printed, and the click does nothing.
                final int position = getBindingAdapterPosition();
                final PreBooking preBooking = (PreBooking) bookings.get(position);
                listener.onPreBookingClick(preBooking, position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
