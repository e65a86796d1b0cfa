/*
 * Base for a layout that slides vertically by its own height. Hiding moves translationY from 0 to
 * minus the height and then sets GONE; showing sets VISIBLE and moves from minus the height back
 * to 0. Both animators are built once, on the first global layout, because getHeight is known only
 * then. Subclasses build their children in setupViews and react to the end of a hide in onHidden.
 * Callers use show and showRentOptions, and each starts an animation only while neither animator
 * is running.
 */
package com.renrizo.app.ui.mainmap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.SponsorshipDetails;

public abstract class AnimatedSlideView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    protected int height;

    protected abstract void setupViews();

    protected AnimatedSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setupViews runs inside this constructor, which comes before the subclass's own field
        // initializers, so a subclass's setupViews must not rely on them.
        setupViews();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    protected AnimatedSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void createHideAnimator() {
        hideAnimator = ObjectAnimator.ofFloat(
                this, "translationY", 0, -getHeight());
        hideAnimator.setDuration(getResources().getInteger(R.integer.map_top_view_animation_duration));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is applied only when the slide ends, so the view stays drawn while it
                // moves; onHidden then runs for the subclass.
                setVisibility(GONE);
                onHidden();
            }
        });
    }

    private void createShowAnimator() {
        showAnimator = ObjectAnimator.ofFloat(
                this, "translationY", -getHeight(), 0);
        showAnimator.setDuration(getResources().getInteger(R.integer.map_top_view_animation_duration));
        // After the first layout the view is set to GONE, so it starts hidden until show is
        // called.
        setVisibility(GONE);
    }

    private void startHideAnimation() {
        hideAnimator.start();
    }

    private void startShowAnimation() {
        showAnimator.start();
    }

    protected abstract void onHidden();

    public void showRentOptions() {
        if (getContext() != null) {
            // Starts the hide animation, and only while the view is VISIBLE, both animators exist
            // and neither is running. The Context must be an Activity for the runOnUiThread cast.
            if (getVisibility() == VISIBLE && showAnimator != null && !showAnimator.isRunning()
                    && hideAnimator != null && !hideAnimator.isRunning())
                    ((Activity)getContext()).runOnUiThread(this::startHideAnimation);
        }
    }

    protected void show() {
        // The animators are read here without a null check, so this call expects the first layout
        // to have built them. The Context must also be an Activity.
        if (getVisibility() == GONE && !showAnimator.isRunning() && !hideAnimator.isRunning()) {
            setVisibility(VISIBLE);
            ((Activity)getContext()).runOnUiThread(this::startShowAnimation);
        }
    }

    public int getViewHeight() {
        return height;
    }

    public interface ViewListener {
        void onOpen();
        void onClose();
        void onDismiss();
        void onTopViewSelected(HubInfo info);
        void onInfoClicked(String id, String type);
        void onPositionChanged(int position);
        void onOffsetChanged(int offset);
        void onHeightChanged(int height);
        void onStatusChanged(int status);
        void onVehicleSelected(SponsorshipDetails offer);
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener keeps later layouts from rebuilding the animators, so they keep
        // the height measured in the first pass.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        createShowAnimator();
        createHideAnimator();
    }
}
