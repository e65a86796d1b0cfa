package com.renrizo.app.uiabout;

public final class AnimIds {

    /**
     * Raw animation resource id passed to AnimationUtils.loadAnimation.
     */
    public static final int slideInAnimation = 2130771980;
}
