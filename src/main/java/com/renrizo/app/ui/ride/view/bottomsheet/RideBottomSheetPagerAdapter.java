/*
 * Supplies one page per current rental to a RecyclerView, binds each page's views and routes its
 * button clicks to a PagerCallback by click id. Each bind also measures the page and records its
 * height under the rental id in a shared map. Whenever the tallest recorded height changes, the
 * adapter reports it to the callback so the host can size itself to the tallest page.
 * updateRentals swaps in a new rental list, prunes the heights of rentals that are gone and
 * rebinds every page.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.RideBottomSheetViewPagerItemBinding;
import com.renrizo.app.ui.ride.model.RideCurrentRentals;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RideBottomSheetPagerAdapter extends
        RecyclerView.Adapter<RideBottomSheetPagerAdapter.RideRentalViewHolder> {

    /**
     * Last measured page height, keyed by rental id. Insertion order decides which entry wins a
     * tie for the maximum.
     */
    private final Map<Integer, Integer> heights;
    private RideCurrentRentals rentals;
    private final PagerCallback callback;

    /**
     * Last height sent to onMaxPageHeightChanged. It starts at 0, so a maximum of 0 is never
     * reported.
     */
    private int maxPageHeight;

    public RideBottomSheetPagerAdapter(
            RideCurrentRentals rentals,
            PagerCallback callback
    ) {
        super();

        this.rentals = rentals;
        this.callback = callback;

        heights = new LinkedHashMap<>();
    }

    @Override
    public RideRentalViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        RideBottomSheetViewPagerItemBinding binding = RideBottomSheetViewPagerItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new RideRentalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            RideRentalViewHolder holder,
            int position
    ) {
        final RideRental rental = rentals.getItems().get(position);
        holder.bindRental(rental);
        // Measuring right after binding reads View.getHeight, which reflects the last layout pass,
        // so a page not yet laid out measures 0.
        updateMaxHeight(rental.getRentalId(), heights, holder);
    }

    public final RideRental getRental(int position) {
        // Returns null for a position outside the list instead of throwing.
        return CollectionsKt.getOrNull(rentals.getItems(), position);
    }

    /**
     * Scans for the first rental with this id and returns its position, or -1 when no rental
     * matches.
     */
    public final int indexOfRental(int rentalId) {
        RideRental rental = null;
        for (RideRental item : rentals.getItems()) {
            if (item.getRentalId() == rentalId) {
                rental = item;
                break;
            }
        }
        return rental != null ? rentals.getItems().indexOf(rental) : -1;
    }

    public final void updateRentals(@NonNull RideCurrentRentals rentals) {
        List<Integer> removedIds = findRemovedIds(rentals.getItems(), heights);
        // Pruning before the swap stops a removed tall page from holding the maximum. The maximum
        // itself is only recomputed as pages rebind after notifyDataSetChanged.
        heights.keySet().removeAll(removedIds);
        this.rentals = rentals;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rentals.getItems().size();
    }

    private int visibleHeight(@NonNull View view) {
        return view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
    }

    /**
     * Sums the child sections. rentalInfo and routeInfo always count, while vehicleInfo and the
     * on-hold and end-ride panels count only when VISIBLE. For example, 120 + 80 + a visible 60 +
     * a GONE hold panel + a visible 90 gives 350.
     */
    private int measureHeight(RideBottomSheetViewPagerItemBinding binding) {
        View bindingRoot = binding.rentalInfo.getRoot();
        int totalHeight = bindingRoot.getHeight();
        bindingRoot = binding.routeInfo.getRoot();
        totalHeight += bindingRoot.getHeight();
        bindingRoot = binding.vehicleInfo.getRoot();
        totalHeight += visibleHeight(bindingRoot);
        RideBottomSheetOnHoldView onHoldView = binding.onHoldView;
        totalHeight += visibleHeight(onHoldView);
        RideBottomSheetEndRideView endRideMessageView = binding.endRideView;
        totalHeight += visibleHeight(endRideMessageView);
        return totalHeight;
    }

    private List<Integer> findRemovedIds(
            List<RideRental> rentals,
            Map<Integer, Integer> heights
    ) {
        // Example: heights keys 1, 2 and 3 with new rentals of ids 2, 3 and 4 give removed ids
        // [1]. The new id 4 gets a height on its first bind.
        List<Integer> rentalIds = new ArrayList<Integer>(
                CollectionsKt.collectionSizeOrDefault(rentals, 10));
        for (RideRental rental : rentals) {
            rentalIds.add(rental.getRentalId());
        }
        List<Integer> removedIds = new ArrayList<>();
        for (Integer rentalId : heights.keySet()) {
            if (!rentalIds.contains(rentalId.intValue())) {
                removedIds.add(rentalId);
            }
        }
        return removedIds;
    }

    // Stores the page height and reports the tallest one when it changes.
    private void updateMaxHeight(
            int rentalId,
            Map<Integer, Integer> heights,
            RideRentalViewHolder holder
    ) {
        heights.put(rentalId, measureHeight(holder.getBinding()));
        // Strict less-than keeps the earlier entry on ties. With heights {7: 300, 9: 450},
        // rebinding rental 7 at 500 makes the maximum 500, which is reported. Rebinding it at 400
        // keeps 450, and nothing is reported.
        Map.Entry<Integer, Integer> maxEntry = null;
        for (Map.Entry<Integer, Integer> entry : heights.entrySet()) {
            if (maxEntry == null || maxEntry.getValue() < entry.getValue()) {
                maxEntry = entry;
            }
        }
        int maxHeight = maxEntry != null && maxEntry.getValue() != null ? maxEntry.getValue() : 0;
        if (this.maxPageHeight == maxHeight) {
            return;
        }
        this.maxPageHeight = maxHeight;
        this.callback.onMaxPageHeightChanged(maxHeight);
    }

    /**
     * One host interface for all page clicks and for height changes. The int passed to each click
     * method is the value onClick reads from the bound rental.
     */
    public interface PagerCallback {
        void onResumeHoldClicked(RideRental rental);
        void onEndRideClicked(int rentalID);
        void onHoldBikeClicked(int rentalID);
        void onReportRepairClicked(int rentalID);
        void onUnlockClicked(int rentalID);
        void onMaxPageHeightChanged(int height);
    }

    public final class RideRentalViewHolder extends RecyclerView.ViewHolder implements
            OnViewClickListener {

        private final RideBottomSheetViewPagerItemBinding binding;

        /**
         * Rental last passed to bindRental. onClick reads it, so clicks act on the rental this
         * holder currently shows.
         */
        private RideRental rental;

        public RideRentalViewHolder(RideBottomSheetViewPagerItemBinding pagerItemBinding) {
            super(pagerItemBinding.getRoot());
            binding = pagerItemBinding;
        }

        public final void bindRental(RideRental rideRental) {
            rental = rideRental;
            binding.setRideRental(rideRental);
            binding.setClickListener(this);
            // Setting buttons enabled on every bind replaces any disabled state a recycled holder
            // kept from an earlier rental. The next call sets a single red report-repair button in
            // the first slot.
            binding.setButtonsEnabled(true);
            binding.buttonsView.setButtons(
                    new BottomSheetButtonsView.ButtonPair(
                            new BottomSheetButtonsView.ButtonModel(
                                    R.string.report_repair,
                                    40,
                                    R.drawable.btn_red_rounded_complementary,
                                    R.color.btn_red_rounded_complementary_text
                            ),
                        null
                    )
            );
            // Applies pending binding changes now rather than on the next frame, so the child
            // views hold the new rental's values before onBindViewHolder measures the page.
            binding.executePendingBindings();
        }

        public final RideBottomSheetViewPagerItemBinding getBinding() {
            return binding;
        }

        // Click ids: 10 unlock, 20 hold bike, 22 extend hold, 30 end ride, 40 report repair
        @Override
        public void onClick(int viewId) {
            // Ids not listed here are ignored.
            switch (viewId) {
                case 22:
                    callback.onResumeHoldClicked(rental);
                    break;
                case 30:
                    callback.onEndRideClicked(rental.getRentalId());
                    break;
                case 20:
                    callback.onHoldBikeClicked(rental.getRentalId());
                    break;
                case 40:
                    callback.onReportRepairClicked(rental.getVehicleId());
                    break;
                case 10:
                    callback.onUnlockClicked(rental.getRentalId());
                    break;
            }
        }

    }

}
