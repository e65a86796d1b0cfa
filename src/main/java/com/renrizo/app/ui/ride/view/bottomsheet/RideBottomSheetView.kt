/*
 * Hosts a bottom sheet whose pager shows one page per current rental, with a tab strip under it.
 * The host must call setCallback before any page change or button event, since callback is
 * lateinit. Then setRideRentals builds the pager on first use and later only refreshes its
 * adapter. Page swipes, page button clicks and page height changes flow out through
 * BottomSheetCallback. setSelectedRental moves the pager to the page of a rental chosen elsewhere.
 */
package com.renrizo.app.ui.ride.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renrizo.app.binding.RideBottomSheetViewBinding
import com.renrizo.app.ui.ride.model.RideCurrentRentals
import com.renrizo.app.ui.ride.model.RideRental
import com.renrizo.app.ui.ride.model.RideRentalSelected

class RideBottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    private val binding: RideBottomSheetViewBinding = RideBottomSheetViewBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var callback: BottomSheetCallback
    /**
     * Takes the sheet behaviour from the inner linear layout, so collapse, isExpanded and the peek
     * height all act on that layout and not on this coordinator.
     */
    private val behavior = BottomSheetBehavior.from(binding.bottomSheetLinearLayout)

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions the adapter cannot map to a rental are dropped, and so is a pager whose
            // adapter is not RideBottomSheetPagerAdapter; the callback gets the rental id, not the
            // page index.
            binding.rentalsViewPager.rentalAtPosition(position)?.let {
                callback.onPageChanged(it.rentalId)
            }
        }
    }

    private val adapterListener = object : RideBottomSheetPagerAdapter.PagerCallback {
        // Each page button passes only the page position that raised it, and it goes to the
        // callback method named below.
        override fun onHoldBikeClicked(position: Int) {
            callback.onSheetStateChanged(position)
        }

        override fun onReportRepairClicked(position: Int) {
            callback.onSheetSlide(position)
        }

        override fun onEndRideClicked(position: Int) {
            callback.onSheetHidden(position)
        }

        override fun onUnlockClicked(position: Int) {
            callback.onSheetExpanded(position)
        }

        override fun onResumeHoldClicked(rental: RideRental) {
            callback.onResumeHoldClicked(rental)
        }

        override fun onMaxPageHeightChanged(padding: Int) {
            // peek height of the sheet: given content offset plus handle and tab heights
            val height = binding.handlerImageView.height + padding + binding.rentalsTabLayout.height
            // Example: handle 24 px, padding 300 px and tabs 40 px give a peek height of 364 px,
            // and the host gets the same value.
            behavior.peekHeight = height
            callback.onSheetHeightChanged(height)
        }
    }

    private fun setupRentals(rentals: RideCurrentRentals) {
        binding.rentalsViewPager.adapter = RideBottomSheetPagerAdapter(rentals, adapterListener)
        // Runs only when the pager has no adapter yet, so the page listener and the tab mediator
        // are attached a single time.
        binding.rentalsViewPager.registerOnPageChangeCallback(pageChangeListener)
        TabLayoutMediator(binding.rentalsTabLayout, binding.rentalsViewPager, TabConfigurator)
            .attach()
    }

    fun collapse() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun isExpanded() = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    private object TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // use default tab
        }
    }

    private fun ViewPager2.rentalAtPosition(position: Int): RideRental? {
        return (adapter as? RideBottomSheetPagerAdapter)?.getRental(position)
    }

    private fun ViewPager2.updateSelectedRental(rentalSelected: RideRentalSelected) {
        // do not update when event was triggered by page change
        if (rentalSelected.type == RideRentalSelected.Event.PAGE_CHANGED) return

        // Any other adapter type, or no adapter, leaves the current page as it is.
        when (val ad = adapter) {
            is RideBottomSheetPagerAdapter -> currentItem = ad.indexOfRental(rentalSelected.rentalId)
        }
    }

    private fun ViewPager2.applyRentals(rentals: RideCurrentRentals) {
        // The adapter is kept and given the new rentals, so the page listener and the tab mediator
        // stay attached.
        when (val ad = adapter) {
            is RideBottomSheetPagerAdapter -> ad.updateRentals(rentals)
        }
    }

    fun setCallback(bottomSheetCallback: BottomSheetCallback) {
        callback = bottomSheetCallback
    }

    fun setRideRentals(rentals: RideCurrentRentals?) {
        // A null list is ignored and the pager keeps its last rentals.
        rentals?.let {
            if (binding.rentalsViewPager.adapter == null) {
                setupRentals(it)
            } else {
                binding.rentalsViewPager.applyRentals(it)
            }
        }
    }

    fun setSelectedRental(rentalSelected: RideRentalSelected?) {
        // A null selection is ignored.
        rentalSelected?.let {
            binding.rentalsViewPager.updateSelectedRental(rentalSelected)
        }
    }

    interface BottomSheetCallback {
        fun onSheetExpanded(position: Int)
        fun onSheetHidden(position: Int)
        fun onSheetSlide(position: Int)
        fun onSheetStateChanged(state: Int)
        fun onResumeHoldClicked(rental: RideRental)
        fun onSheetHeightChanged(height: Int)
        fun onPageChanged(position: Int)
    }
}
