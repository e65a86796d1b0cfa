/*
 * Animates a confirmation panel open and closed by growing or shrinking its layout height, while
 * recoloring an attached background and relabeling an attached button to match. The panel measures
 * its full height on the first global layout, builds both animators from that height, and then
 * starts out GONE. show and hide start their animator only when neither animator is running and
 * the visibility is the expected one. Both animators use this view as their update listener. It
 * reads the shared HSV start and end arrays, which each animator's start callback fills.
 * bindSubscription fills the plan, hourly rate and free time or balance rows from a hub.
 */
package com.renrizo.app.ui.mainmap.view.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MapDetailsConfirmInfoBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;

public class MapDetailsConfirmInfoView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Full height captured at the first layout. Each frame sets the layout height to this plus the
     * animated offset, so an offset of minus this value means zero height.
     */
    private int expandedHeight;

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    private MapDetailsConfirmInfoBinding binding;

    private Button actionButton;
    private FrameLayout backgroundLayout;

    /**
     * Endpoints of the background color blend. The animators' callbacks rewrite them before each
     * run, and onAnimationUpdate reads them on every frame.
     */
    float[] startColorHsv = new float[3];
    float[] endColorHsv = new float[3];
    /**
     * Reused on every frame to hold the blended color before it is converted back to an int color.
     */
    final float[] currentColorHsv = new float[3];


    public MapDetailsConfirmInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void setupHideAnimator() {
        // Runs from 0 to minus the full height, shrinking the panel. For example, with a height of
        // 200 the layout height goes from 200, to 100 half way, then to 0.
        hideAnimator = ValueAnimator.ofFloat(0, -expandedHeight);
        hideAnimator.setDuration(getResources().getInteger(R.integer.map_bikes_hub_details_confirm_info_animation_duration));

        hideAnimator.addUpdateListener(this);
        hideAnimator.addListener(
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After collapsing, the endpoints are reset to the show direction, rent color
                    // to confirm color.
                    setVisibility(View.GONE);

                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), startColorHsv);
                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), endColorHsv);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (actionButton != null) {
                        actionButton.setText(R.string.reserve_this_bike);
                    }
                    // Collapsing blends back from the confirm color to the rent color, while the
                    // button reverts to the reserve label.
                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), startColorHsv);
                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), endColorHsv);
                }
            }
        );
    }

    private void setupShowAnimator() {
        // Must run after layout, otherwise getHeight is still 0 and both animators would span no
        // distance. The hide animator's range reads this value as well.
        expandedHeight = getHeight();
        // The panel is collapsed once measured, so hide() does nothing until show() has run.
        setVisibility(View.GONE);

        showAnimator = ValueAnimator.ofFloat(-expandedHeight, 0);
        showAnimator.setDuration(getResources().getInteger(R.integer.map_bikes_hub_details_confirm_info_animation_duration));

        showAnimator.addUpdateListener(this);
        showAnimator.addListener(
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility returns at the start so the growth is seen. The first update sets
                    // the height to the full height plus minus the full height, which is 0.
                    setVisibility(View.VISIBLE);
                    if (actionButton != null) {
                        actionButton.setText(R.string.confirm);
                    }
                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), startColorHsv);
                    Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), endColorHsv);
                }
            }
        );
    }

    private void init() {
        binding = MapDetailsConfirmInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Animator setup waits for the first layout pass, when the height is known.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void hide() {
        // Requests are ignored while either animation is running or when the panel is already
        // collapsed.
        if (!showAnimator.isRunning() && !hideAnimator.isRunning() && getVisibility() == VISIBLE) {
            hideAnimator.start();
        }
    }

    public void show() {
        // Requests are ignored while either animation is running or when the panel is already
        // open.
        if (!showAnimator.isRunning() && !hideAnimator.isRunning() && getVisibility() == GONE) {
            showAnimator.start();
        }
    }

    /**
     * Open means VISIBLE, which holds for the whole show animation and for a hide animation until
     * it ends.
     */
    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Picks one of three layouts. An admin role shows the admin label and hides the rate rows. A
     * payment plan shows the name, hourly rate and a free time or balance row. No plan blanks the
     * plan text and hides the rows. A null hub leaves everything as it was.
     */
    public void bindSubscription(Network hub) {
        if (hub == null) {
            return;
        }

        if (hub.getDetails().hasMatchingRole()) {
            binding.currentPlanValueText.setText(getResources().getString(R.string.admin));

            binding.perHourLayout.setVisibility(View.GONE);
            binding.dailyFreeTimeLayout.setVisibility(View.GONE);
        }
        else if (hub.getDetails().getPaymentPlan() != null) {
            binding.perHourLayout.setVisibility(View.VISIBLE);
            binding.dailyFreeTimeLayout.setVisibility(View.VISIBLE);

            binding.currentPlanValueText.setText(hub.getDetails().getPaymentPlan().getName());
            binding.perHourValueText.setText(AppUtils.formatCurrency(hub.getDetails().getPaymentPlan().getHourly(), hub));

            if (hub.getSubscription() != null) {
                // The second row depends on the plan type. Subscription and seasonal plans show
                // the remaining free time divided by 60 with the minute label, pay as you go shows
                // the balance, and any other type leaves the row as it was.
                switch (hub.getDetails().getPaymentPlan().getType()) {
                    case SUBSCRIPTION:
                    case SEASONAL:
                        binding.dailyFreeTimeLabelText.setText(R.string.free_time_left);
                        binding.dailyFreeTimeValueText.setText(hub.getSubscription().getFreeTimeLeft() / 60 + " " + getResources().getString(R.string.min));
                        binding.dailyFreeTimeValueText.setTextColor(getResources().getColor(R.color.default_text));
                        break;
                    case PAY_AS_YOU_GO:
                        double balance = hub.getSubscription().getBalance();
                        binding.dailyFreeTimeLabelText.setText(R.string.your_balance);
                        binding.dailyFreeTimeValueText.setText(AppUtils.formatCurrency(balance, hub));
                        int balanceColor;
                        // The balance picks the text color: zero keeps the default, above zero
                        // uses the positive color, and below zero uses the negative color, so a
                        // balance of -2.5 shows in the negative color.
                        if (balance == 0) {
                            balanceColor = R.color.default_text;
                        } else if (balance > 0) {
                            balanceColor = R.color.map_bike_hub_confirm_info_balance_positive;
                        } else {
                            balanceColor = R.color.map_bike_hub_confirm_info_balance_negative;
                        }
                        binding.dailyFreeTimeValueText.setTextColor(getResources().getColor(balanceColor));
                        break;
                }
            }
        } else {
            binding.currentPlanValueText.setText("");

            binding.perHourLayout.setVisibility(View.GONE);
            binding.dailyFreeTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Links the external button and background that the animators relabel and recolor. Until this
     * is called both are null, and the animations only change the height.
     */
    public void attachToButton(Button button, FrameLayout backgroundView) {
        actionButton = button;
        backgroundLayout = backgroundView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // The offset runs between minus the full height and 0, so the sum is the current height;
        // requestLayout applies it.
        getLayoutParams().height = expandedHeight + value.intValue();
        requestLayout();

        // Blend the background color between the start and end colors in HSV space
        currentColorHsv[0] = startColorHsv[0] + (endColorHsv[0] - startColorHsv[0]) * animation.getAnimatedFraction();
        // Each HSV component moves linearly with the animated fraction. For example, at fraction
        // 0.25 a saturation going from 0.8 to 0.4 is 0.7.
        currentColorHsv[1] = startColorHsv[1] + (endColorHsv[1] - startColorHsv[1]) * animation.getAnimatedFraction();
        currentColorHsv[2] = startColorHsv[2] + (endColorHsv[2] - startColorHsv[2]) * animation.getAnimatedFraction();

        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(Color.HSVToColor(currentColorHsv));
        }

    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the animators are built once, even though global layout fires on every
        // layout pass.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Show setup comes first because it records expandedHeight, which the hide animator's
        // range depends on.
        setupShowAnimator();
        setupHideAnimator();
    }


}
