/*
 * Hosts the walkthrough pager and ends it with a result code that tells which page action closed
 * it. onCreate inflates the binding, installs the adapter with this activity as its action
 * listener, registers the page callback and links the tab strip. When a page that requests
 * permission is selected, the activity asks for location permission. The isOnStart flag decides
 * both whether back can leave the first page and which pair of transitions finish plays.
 */
package com.renrizo.app.uiwalkthrough;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.renrizo.app.uiwalkthrough.databinding.WalkthroughLayoutBinding;

public final class WalkthroughActivity extends FragmentActivity
        implements WalkthroughPagerAdapter.OnPageActionListener {

    /**
     * Reads binding, so it must only be registered after onCreate has assigned it. Only a page
     * whose requestsPermission flag is set (P6) leads to a request, and only while neither
     * location permission is held on API 23 or later.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int positoin) {
            WalkthroughPagerAdapter walkthroughPagerAdapter =
                    (WalkthroughPagerAdapter) binding.pageViewPager.getAdapter();

            if (walkthroughPagerAdapter != null &&
                    walkthroughPagerAdapter.needsLocationPermission(positoin)) {
                if (!hasLocationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestLocationPermission();
                }
            }
        }
    };

    /**
     * True when the walkthrough is shown at start. In that mode, back on the first page does
     * nothing and finish uses the forward transitions.
     */
    private boolean isOnStart = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent or a missing extra both fall back to true.
        isOnStart = getIntent() != null ? getIntent().getBooleanExtra("WalkthroughIsOnStart", true) : true;

        // The binding has to exist before the adapter and callback are attached to its pager.
        binding = DataBindingUtil.setContentView(this, WalkthroughLayouts.walkthroughActivityLayout);
        binding.pageViewPager.setAdapter(new WalkthroughPagerAdapter(isOnStart, this));
        binding.pageViewPager.registerOnPageChangeCallback(pageChangeCallback);

        // TabLayoutMediator.attach requires the pager to already have an adapter, so this runs
        // after setAdapter.
        new TabLayoutMediator(binding.tabLayout, binding.pageViewPager, TabConfigurator.INSTANCE)
                .attach();
    }


    @Override
    public void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults
    ) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length == 0) {
                    // The result is not acted upon.
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On any page after the first, back steps one page to the left with animation, for example
        // from 3 to 2. On the first page it leaves only when not shown at start.
        final int position = binding.pageViewPager.getCurrentItem();
        if (position > 0) {
            selectPage(position - 1);
        } else {
            if (!isOnStart) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onFinish() {
        // Result codes tell the caller which action ended the walkthrough: 1011 for finish, 1012
        // for skip, 1013 for later.
        finishWithResult(1011);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(
                isOnStart ? WalkthroughAnimations.enterAnim : WalkthroughAnimations.enterAnimBack,
                isOnStart ? WalkthroughAnimations.exitAnim : WalkthroughAnimations.exitAnimBack);
    }

    @Override
    public void onLater() {
        finishWithResult(1013);
    }

    @Override
    public void onSkip() {
        finishWithResult(1012);
    }

    /**
     * Activity.requestPermissions exists only from API 23, which is why the caller checks SDK_INT
     * first.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public void requestLocationPermission() {
        requestPermissions(
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                },
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Holding either coarse or fine location counts as having permission.
     */
    private boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void selectPage(final int pageIndex) {
        binding.pageViewPager.setCurrentItem(pageIndex, true);
    }

    private void finishWithResult(final int result) {
        setResult(result);
        finish();
    }

    /**
     * Must match the case in onRequestPermissionsResult for the result to be recognised.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 101;
    private WalkthroughLayoutBinding binding;

}
