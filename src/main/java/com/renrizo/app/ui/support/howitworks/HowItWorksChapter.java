/*
 * The five how-it-works chapters, each mapped to its own pages by the adapter.
 */
package com.renrizo.app.ui.support.howitworks;

public enum HowItWorksChapter {
    ABOUT_BIKE_SHARE,
    HOW_TO_SIGN_UP,
    RESERVING_BIKE,
    LOCKING_BIKE,
    RIDING_SAFELY
}
