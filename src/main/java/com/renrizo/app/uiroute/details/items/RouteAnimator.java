package com.renrizo.app.uiroute.details.items;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uiroute.RouteDetailsCodes;
import com.renrizo.app.uiroute.details.RouteDetailsAdapter;

import java.util.List;

/**
 * Plays the public-route item's enter and exit animations when that item changes with the matching
 * String payload.
 */
public class RouteAnimator extends androidx.recyclerview.widget.c {

    private Animation enterAnimation;
    private Animation exitAnimation;

    public RouteAnimator(Context context) {
        // Both animations are loaded once and shared by every holder that plays them.
        enterAnimation = AnimationUtils.loadAnimation(context, RouteDetailsCodes.ENTER_ANIMATION);
        exitAnimation = AnimationUtils.loadAnimation(context, RouteDetailsCodes.EXIT_ANIMATION);
    }

    private void playAnimations(RouteDetailsAdapter.PublicRouteViewHolder holder) {
        holder.playAnimation(enterAnimation, exitAnimation);
    }

    @Override
    public boolean b(RecyclerView.e0 oldViewHolder, RecyclerView.e0 newViewHolder, RecyclerView.m_2.c preInfo, RecyclerView.m_2.c postInfo) {
        // Only the "animation_public_route" tag on a PublicRouteViewHolder triggers the
        // animations. The method always returns false.
        if (preInfo instanceof AnimationTag) {
            AnimationTag animTag = (AnimationTag) preInfo;

            if (animTag.tag.equals("animation_public_route")
                    && newViewHolder instanceof RouteDetailsAdapter.PublicRouteViewHolder) {
                playAnimations(((RouteDetailsAdapter.PublicRouteViewHolder) newViewHolder));
            }
        }

        return false;
    }

    @Override
    public RecyclerView.m_2.c t(RecyclerView.b0 state, RecyclerView.e0 viewHolder, int changeFlags, List<Object> payloads) {
        // For change flag 2, the first String payload becomes the tag. Every other case gets the
        // default info from super.
        if (changeFlags == 2) {

            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new AnimationTag((String) payload);
                }
            }
        }

        return super.t(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Carries the payload string from t() to b().
     */
    public static class AnimationTag extends RecyclerView.m_2.c {
        public String tag;

        public AnimationTag(String tag) {
            this.tag = tag;
        }
    }
}
