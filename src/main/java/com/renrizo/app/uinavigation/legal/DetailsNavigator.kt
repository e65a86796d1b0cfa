/*
 * Opens the legal details screen. It creates the fragment by reflection from a fixed package and
 * class name, stores the type under "LegalType" in its arguments and hands it to the activity with
 * true.
 */
package com.renrizo.app.uinavigation.legal

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renrizo.app.uicore.base.FragmentNavigator

class DetailsNavigator : Navigator {

    private val detailsPackage = "com.renrizo.app.uilegal.details"
    private val detailsClassName = "LegalDetailsFragment"

    private fun instantiateFragment(name: String): Fragment {
        // This needs a public no-argument constructor. A missing class throws
        // ClassNotFoundException.
        return Class.forName("$detailsPackage.$name").newInstance() as Fragment
    }

    override fun navigateTo(navigationActivity: FragmentNavigator, type: Int) {
        val fragment = instantiateFragment(detailsClassName)
        val bundle = Bundle()
        bundle.putInt("LegalType", type)
        fragment.arguments = bundle
        navigationActivity.navigateTo(fragment, true)
    }
}
