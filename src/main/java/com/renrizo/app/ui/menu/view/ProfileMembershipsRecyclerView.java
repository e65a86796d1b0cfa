/*
 * A horizontal carousel of membership cards that creates and owns its MembershipsAdapter, snaps to
 * one card at a time, and advances every five seconds while there are two or more memberships.
 * Because the adapter's count is endless, the view starts at the middle position, leaving room to
 * scroll either way. Touch pauses the timer on down and restarts it on up. Hosts drive it with
 * pauseAutoScroll, resumeAutoScroll, onVisibilityChanged and detachAutoScroll. Data and the tap
 * listener pass through setMemberships and setCallback to the adapter.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.model.network.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProfileMembershipsRecyclerView extends RecyclerView {

    public interface ItemSelectListener  {
        void onItemSelected(int networkId);
    }

    /**
     * Holds the auto-advance timer. At most one is live at a time, because startAutoScroll cancels
     * any earlier one first.
     */
    private Disposable refreshDisposable;

    public ProfileMembershipsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        // Makes every scroll settle on a single card, like a pager.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this);
        setHasFixedSize(true);
        setLayoutManager(new MembershipsLayoutManager(getContext()));
        setAdapter(new MembershipsAdapter());
    }

    private void advanceScroll(long tick)
    {
        // The tick value is not used. Each tick simply moves one card past the first visible
        // position.
        LinearLayoutManager lm = (MembershipsLayoutManager) getLayoutManager();
        int curPos = lm.findFirstVisibleItemPosition();
        // This goes through MembershipsLayoutManager.smoothScrollToPosition, so the slowed
        // scroller performs the move.
        smoothScrollToPosition(curPos + 1);
    }

    private void centerScrollPosition()
    {
        int position = 0;
        // Centring happens only for the endless count. The middle is 1073741823, and with 3
        // memberships 1073741823 % 3 = 0, so the first card is shown.
        if (getAdapter() != null && getAdapter().getItemCount() == Integer.MAX_VALUE)
        {
            position = Integer.MAX_VALUE / 2;
        }
        scrollToPosition(position);
    }

    private void startAutoScroll()
    {
        cancelTimer();
        // With zero or one membership the count is at most 1, so no timer is created.
        if (getAdapter() != null && getAdapter().getItemCount() > 1)
        {
            // The first tick comes after 5 s and then every 5 s. Ticks are observed on the main
            // thread because they scroll views, and errors are swallowed.
            refreshDisposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::advanceScroll, error -> {});
        }
    }

    private void stopAutoScroll()
    {
        cancelTimer();
    }

    private void cancelTimer()
    {
        // Disposes only a live subscription, so repeated calls are harmless.
        if (refreshDisposable != null && !refreshDisposable.isDisposed())
        {
            refreshDisposable.dispose();
        }
    }


    public void pauseAutoScroll()
    {
        stopAutoScroll();
    }

    public void resumeAutoScroll()
    {
        // Resuming jumps back to the middle position before restarting the timer.
        centerScrollPosition();
        startAutoScroll();
    }

    /**
     * Only starts the timer; a value of false does nothing, so hiding does not stop it.
     */
    public void onVisibilityChanged(boolean isVisible)
    {
        if (isVisible)
        {
            startAutoScroll();
        }
    }

    public void detachAutoScroll()
    {
        stopAutoScroll();
    }

    public void setMemberships(List<Network> list) {
        if (getAdapter() instanceof MembershipsAdapter) {
            ((MembershipsAdapter)getAdapter()).setMemberships(list);
            // Recentres after new data, so the view does not keep an offset that applied to the
            // old list.
            centerScrollPosition();
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        double relVelocity = 0.3;
        // Horizontal fling speed is cut to 30%, so 2000 px/s becomes 600, while vertical speed is
        // passed through unchanged.
        return super.fling((int)(velocityX*relVelocity), velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // onTouchEvent runs on every intercept check, so the pause and restart logic sees the
        // touch even while a child card is handling it. super.onInterceptTouchEvent runs only when
        // onTouchEvent returns true.
        return onTouchEvent(e) && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger restarts the timer, which also cancels any old one.
                startAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null)
                {
                    // Once a drag starts, this asks the parents not to intercept, so the
                    // horizontal swipe stays with the carousel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setCallback(ItemSelectListener listener)
    {
        if (getAdapter() instanceof MembershipsAdapter)
        {
            ((MembershipsAdapter)getAdapter()).setCallback(listener);
        }
    }

    private class MembershipsLayoutManager extends LinearLayoutManager
    {
        public MembershipsLayoutManager(Context context) {
            // Horizontal and not reversed, so the next position lies to the right.
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(ProfileMembershipsRecyclerView.this.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Lets the scroller ask the layout manager which direction the target lies in.
                    return MembershipsLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The base value is time per pixel, so multiplying it by 5 makes these scrolls
                    // five times slower than the default.
                    return super.calculateSpeedPerPixel(displayMetrics) * 5;
                }
            };

            smoothScroller.setTargetPosition(position);
            // Every smooth scroll, including each auto-advance, uses this slowed scroller.
            startSmoothScroll(smoothScroller);
        }
    }
}
