/*
 * Base class for the help screens, which must be hosted by HelpActivity: every helper casts the
 * activity to it, and any other host throws ClassCastException. It forwards toolbar label,
 * fragment and notification requests to that activity. It also gives no-op layout and back hooks
 * for subclasses.
 */
package com.renrizo.app.ui.support.help

import androidx.fragment.app.Fragment
import com.renrizo.app.uitopnotification.TopNotificationParams

abstract class HelpBaseFragment : Fragment() {

    private fun updateToolbarLabel() {
        // Needs a "ToolbarLabel" string argument, and without one the current label is left
        // unchanged.
        arguments?.getString("ToolbarLabel")?.let {
            (activity as HelpActivity).setToolbarLabel(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the label comes back when the user returns to this fragment.
        updateToolbarLabel()
    }

    open fun onLayoutChanged(w: Int, h: Int) {

    }

    /**
     * The label goes with the new fragment, which gets null and false as the other two arguments.
     */
    fun openHelpFragment(helpFragment: HelpBaseFragment, toolbarLabel: String) {
        (activity as HelpActivity).showFragment(helpFragment, toolbarLabel, null, false)
    }

    fun showNotification(notificationParams: TopNotificationParams) {
        (activity as HelpActivity).showNotification(notificationParams)
    }

    fun hideNotification() {
        (activity as HelpActivity).hideNotification()
    }

    open fun onBackPressed() {

    }

}
