/*
 * Base screen for the map filter panel, acting both as the presenter's view and as the listener
 * for every filter item. onCreate binds the layout, wires the six item views to report toggles,
 * creates the presenter and restores state from the intent. The presenter then calls back to set
 * up dragging and run the slide-in animation. Dragging moves the panel down with the finger, and
 * releasing it either closes the panel or snaps it back. Closing animates out, and finish then
 * stores the presenter's mode and enabled set as the result.
 */
package com.renrizo.app.ui.mainmap.filters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;

import com.cdphpcycle.R;
import com.renrizo.app.binding.ContentLayoutBinding;
import com.renrizo.app.ui.mainmap.filters.item.MapFilterItemView;
import com.renrizo.app.uicore.base.LocalizedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public abstract class MapFiltersBaseActivity extends LocalizedActivity
        implements FilterActivityView, FilterItemListener {

    protected ContentLayoutBinding binding;

    private ArrayList<MapFilterItemView> filterItems = new ArrayList<>();

    /**
     * Minimum movement in pixels for a release to count as a drag rather than a tap; it is set in
     * setupDragHandling.
     */
    private int touchSlop;
    private float touchDownY;
    private float dragOffset;

    protected FilterActivityPresenter presenter;

    /**
     * Once created it is never cleared, so only the first animateOut call runs and later close
     * requests are ignored.
     */
    private AnimatorSet hideAnimator;
    private ObjectAnimator snapBackAnimator;

    private int measureContentHeight() {
        // UNSPECIFIED specs make the panel report its natural height, whatever size its parent
        // currently has.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.topLayout.measure(widthMeasureSpec, heightMeasureSpec);
        return binding.topLayout.getMeasuredHeight();
    }

    private void onCloseClick(View view) {
        presenter.closeFromOffset(0);
    }

    private void onToggleClick(View view) {
        presenter.toggleFilterType();
    }

    @Override
    public void setBikeFiltersVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.body.defaultItems.hubBikeLayout.setVisibility(visibility);
    }

    @Override
    public void onItemEnabledChanged(int type, boolean enabled) {
        presenter.onItemEnabledChanged(type, enabled);
    }

    @Override
    public void setPanelTranslationY(float y) {
        binding.topLayout.setTranslationY(y);
    }

    @Override
    public void animateIn(int startOffset) {
        AnimatorSet set = new AnimatorSet();

        // The panel moves from startOffset pixels below its resting place up to it, while the
        // bottom layout fades in.
        set.playTogether(
                ObjectAnimator.ofFloat(binding.topLayout, "translationY", startOffset, 0),
                ObjectAnimator.ofFloat(binding.bottomLayout, "alpha", 0, 1)
        );

        set.setDuration(getResources().getInteger(R.integer.switch_view_default_animation_duration));
        set.start();
    }

    @Override
    public void animateOut(float offset) {
        if (hideAnimator != null) {
            return;
        }

        hideAnimator = new AnimatorSet();
        // Slides the panel from its current drag offset down by the bottom layout's height, and
        // fades that layout out at the same time.
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(binding.topLayout, "translationY",
                        offset, binding.bottomLayout.getHeight()),
                ObjectAnimator.ofFloat(binding.bottomLayout, "alpha", 1, 0)
        );

        hideAnimator.setDuration(getResources().getInteger(R.integer.switch_view_default_animation_duration));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the inherited back handling directly and skips this class's onBackPressed,
                // which would only request another close.
                MapFiltersBaseActivity.super.onBackPressed();
            }
        });

        hideAnimator.start();
    }

    @Override
    public void returnResult(int filterType, HashSet<Integer> enabledSet) {
        Intent data = new Intent();
        data.putExtra("MapCurrentFilterType", filterType);
        data.putExtra("MapFilterItemsEnabled", enabledSet);
        setResult(RESULT_OK, data);
    }

    @Override
    public void updateItemsEnabled(HashSet<Integer> set) {
        for (MapFilterItemView view : filterItems) {
            // Each setEnabled fires the item's callback, so the presenter's set is edited again
            // with the same value. The loop runs over the views, not over the set.
            boolean enabled = set.contains(view.getType());
            view.setEnabled(enabled);
        }
    }

    @Override
    public void finish() {
        // Records the result before the superclass finishes, so each finish call returns the
        // current mode and enabled set.
        presenter.applyFilters();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void setRackFiltersVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.body.defaultItems.rackLayout.setVisibility(visibility);
    }

    @Override
    public void setSwitcherImage(int imageResourceId) {
        binding.body.switcher.switcherImageView.setImageResource(imageResourceId);
    }

    @Override
    public void animateSnapBack(float offset) {
        // A snap-back that is already running is left to finish instead of being restarted.
        if (snapBackAnimator != null && snapBackAnimator.isRunning()) {
            return;
        }
        // Runs at a third of the standard duration; for example, a 300 ms setting becomes 100 ms
        // through integer division.
        int duration = getResources().getInteger(R.integer.switch_view_default_animation_duration) / 3;
        snapBackAnimator = ObjectAnimator.ofFloat(binding.topLayout, "translationY", offset, 0);
        snapBackAnimator.setDuration(duration);
        snapBackAnimator.start();
    }

    @Override
    public void setupDragHandling() {
        touchSlop = ViewConfiguration.get(this).getScaledPagingTouchSlop();
        binding.contentFrame.setOnTouchListener(touchListener);

        // The measured panel height becomes the entry animation's start offset, so the panel
        // begins shifted down by its own height.
        int dragHeight = measureContentHeight();
        presenter.showIn(dragHeight);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once. It starts the close animation, and the end of that
        // animation triggers the inherited back handling.
        presenter.closeFromOffset(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.map_filters_activity);

        binding.header.arrowImageView.setOnClickListener(this::onCloseClick);
        binding.body.switcher.switcherImageView.setOnClickListener(this::onToggleClick);

        String label = getResources().getString(R.string.im_looking_for_a) + " ";
        binding.body.switcher.labelTextView.setText(label);

        // Each of these views gets this activity as its callback before restoreState runs, so the
        // restored enabled states are echoed back to the presenter.
        List<MapFilterItemView> views = Arrays.asList(
                binding.body.defaultItems.hubAvailableFilterItem,
                binding.body.defaultItems.hubEmptyFilterItem,
                binding.body.defaultItems.freeFloatingBikeFilterItem,
                binding.body.defaultItems.rackAvailableFilterItem,
                binding.body.defaultItems.rackFullFilterItem,
                binding.body.defaultItems.rackPublicFilterItem
        );

        filterItems = new ArrayList<>(views);
        for (MapFilterItemView itemView : filterItems) {
            itemView.setCallback(this);
        }

        presenter = new FilterActivityPresenterImpl(this);
        presenter.restoreState(getIntent());
    }

    /**
     * Tracks a vertical drag relative to the touch-down point. Returning true for every event
     * keeps the rest of the gesture coming to this listener.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    dragOffset = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragOffset = event.getY() - touchDownY;
                    // Upward movement holds the panel at its resting place instead of lifting it.
                    if (dragOffset > 0) {
                        presenter.onDrag(dragOffset);
                    } else {
                        presenter.onDrag(0);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Movement smaller than the slop, in either direction, counts as a tap and
                    // closes the panel.
                    if (Math.abs(dragOffset) < touchSlop) {
                        // Close by click
                        presenter.closeFromOffset(dragOffset);
                        break;
                    }

                    // A downward drag past the panel height divided by 2.5 closes the panel, and a
                    // shorter one snaps it back. For a 500 px panel the threshold is 200 px.
                    // Upward drags beyond the slop do nothing.
                    if (dragOffset > 0) {
                        if (dragOffset > (binding.topLayout.getHeight() / 2.5)) {
                            presenter.closeFromOffset(dragOffset);
                        } else {
                            presenter.snapBack(dragOffset);
                        }
                    }
                    break;
            }

            return true;
        }
    };
}
