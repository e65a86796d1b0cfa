/*
 * Copies the walkthrough page's view ids into constants: the pager and its tab indicator, the back
 * button and the container around it, and the next, skip and title views.
 */
package com.renrizo.app.uiwalkthrough;

import com.cdphpcycle.R;

/**
 * View ids the walkthrough bindings map by id.
 */
public final class ViewIds {
    public static final int viewPager = R.id.view_pager;
    public static final int tabLayout = R.id.tab_layout;
    public static final int backButtonContainer = R.id.back_button_container;
    public static final int backButton = R.id.back_button;
    public static final int nextButton = R.id.next_button;
    public static final int skipButton = R.id.skip_button;
    public static final int titleView = R.id.title_view;
}
