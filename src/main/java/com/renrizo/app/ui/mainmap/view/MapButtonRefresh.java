/*
 * A frame that inflates its refresh layout and spins the image inside it with one animation loaded
 * once from resources. startAnimation and stopAnimation hand the start or clear to runOnUiThread,
 * which runs it at once on the UI thread and posts it from other threads. Both cast the Context to
 * Activity.
 */
package com.renrizo.app.ui.mainmap.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MapButtonRefreshBinding;

public class MapButtonRefresh extends FrameLayout {

    private MapButtonRefreshBinding binding;
    private Animation animation;


    public MapButtonRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initAnimation() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.map_button_update_animation);
        // Setting the interpolator here replaces any interpolator the resource set, so each spin
        // slows toward its end.
        animation.setInterpolator(new DecelerateInterpolator());
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout to this frame as its child.
        binding = MapButtonRefreshBinding.inflate(inflater, this, true);

        initAnimation();
    }

    private void startSpinning() {
        binding.refreshImageView.startAnimation(animation);
    }

    private void stopSpinning() {
        // clearAnimation stops the spin at once, and the loaded Animation object is kept, so a
        // later start reuses it.
        binding.refreshImageView.clearAnimation();
    }

    public void startAnimation() {
        if (getContext() != null) {
            ((Activity)getContext()).runOnUiThread(this::startSpinning);
        }
    }

    public void stopAnimation() {
        if (getContext() != null) {
            ((Activity)getContext()).runOnUiThread(this::stopSpinning);
        }
    }
}
