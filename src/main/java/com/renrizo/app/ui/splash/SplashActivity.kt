/*
 * Shows the splash screen from SplashActivityBase and, when the splash_margin_top_status_bar
 * resource flag is on, lays the window out under the status bar. It then pushes the notification
 * and content views down by the status bar height.
 */
package com.renrizo.app.ui.splash

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.cdphpcycle.R
import com.renrizo.app.uicore.UiUtils

class SplashActivity : SplashActivityBase() {

    /**
     * Shift views down if there is enabled flag: R.bool.splash_margin_top_status_bar
     */
    private fun applyTopInset() {
        if (resources.getBoolean(R.bool.splash_margin_top_status_bar)) {
            // With no layout limits the window draws behind the status bar, so without the margins
            // below the top views would sit under it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            val statusBarHeight = UiUtils.getStatusBarHeight(this)

            val paramsLogo = binding.topNotification.layoutParams as ViewGroup.MarginLayoutParams
            val paramsVersion = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams

            // Only the top margins change, and the left, right and bottom margins are reset to
            // zero.
            paramsLogo.setMargins(0, statusBarHeight, 0, 0)
            paramsVersion.setMargins(0, statusBarHeight, 0, 0)
        }
    }

    /**
     * Nothing extra happens here once Play services are ready.
     */
    override fun onPlayServicesReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets are applied after super.onCreate returns.
        applyTopInset()
    }

}
