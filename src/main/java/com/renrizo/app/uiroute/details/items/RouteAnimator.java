/*
 * Plays enter and exit animations on a public route row when an adapter change carries a String
 * payload, and leaves other changes to the default item animator. recordPreLayoutInformation turns
 * the first String payload of a change with flags 2 into an AnimationTag. animateChange then
 * receives that tag as preInfo. For the tag "animation_public_route" on a PublicRouteViewHolder,
 * it plays the two animations loaded in the constructor.
 */
package com.renrizo.app.uiroute.details.items;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uiroute.RouteDetailsCodes;
import com.renrizo.app.uiroute.details.RouteDetailsAdapter;

import java.util.List;

public class RouteAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    /**
     * Loaded once in the constructor and passed to the holder on every play.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;

    public RouteAnimator(Context context) {
        enterAnimation = AnimationUtils.loadAnimation(context, RouteDetailsCodes.ENTER_ANIMATION);
        exitAnimation = AnimationUtils.loadAnimation(context, RouteDetailsCodes.EXIT_ANIMATION);
    }

    private void playAnimations(RouteDetailsAdapter.PublicRouteViewHolder holder) {
        holder.playAnimation(enterAnimation, exitAnimation);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldViewHolder, RecyclerView.ViewHolder newViewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Only the "animation_public_route" tag on a PublicRouteViewHolder triggers the
        // animations. A tagged change reuses its holder and finishes at once; others go to super.
        if (preInfo instanceof AnimationTag) {
            AnimationTag animTag = (AnimationTag) preInfo;

            if (animTag.tag.equals("animation_public_route")
                    && newViewHolder instanceof RouteDetailsAdapter.PublicRouteViewHolder) {
                playAnimations(((RouteDetailsAdapter.PublicRouteViewHolder) newViewHolder));
            }
            // Tagged changes with other text or holder types also end here without animating;
            // returning false tells RecyclerView that no pending animation needs to run.
            dispatchAnimationFinished(newViewHolder);
            return false;
        }

        return super.animateChange(oldViewHolder, newViewHolder, preInfo, postInfo);
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        // Only payloads of a change whose flags equal 2 are inspected; the first String wins and
        // non-String payloads are skipped.
        if (changeFlags == 2) {

            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new AnimationTag((String) payload);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Carries the payload string from pre-layout to animateChange in place of the usual position
     * info.
     */
    public static class AnimationTag extends RecyclerView.ItemAnimator.ItemHolderInfo {
        public String tag;

        public AnimationTag(String tag) {
            this.tag = tag;
        }
    }
}
