/*
 * Shows a legal menu with two buttons, each passing a numeric type to an injected navigator that
 * opens the matching details screen. Dependencies are injected at the start of onCreateView,
 * before the click listeners that use legalNavigator are set. The components come from the
 * application context, and the host activity is cast to FragmentNavigator when a button is
 * pressed.
 */
package com.renrizo.app.uilegal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrizo.app.data.di.DataComponents
import com.renrizo.app.uicore.base.FragmentNavigator
import com.renrizo.app.uilegal.databinding.LegalFragmentBinding
import com.renrizo.app.uilegal.di.LegalInjectorImpl
import com.renrizo.app.uinavigation.NavigationComponents
import com.renrizo.app.uinavigation.legal.Navigator
import javax.inject.Inject

class LegalFragment : Fragment() {

    private lateinit var binding: LegalFragmentBinding

    @Inject
    lateinit var legalNavigator: Navigator

    /**
     * Builds the injector from the data and navigation components and fills legalNavigator. It
     * must run before any openDetails call, or the lateinit field throws.
     */
    private fun setupDependencies() {
        val appComponent = DataComponents.fromContext(requireActivity().applicationContext)
        val navigationComponent = NavigationComponents.from(requireActivity().applicationContext)
        val legalInjector = LegalInjectorImpl.builder().appComponent(appComponent)
            .navigationComponent(navigationComponent).build()
        legalInjector.injectLegalFragment(this)
    }

    private fun openDetails(type: Int) {
        // The cast throws at click time if the host activity is not a FragmentNavigator.
        legalNavigator.navigateTo(activity as FragmentNavigator, type);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDependencies()
        binding = LegalFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        // The second button sends type 1 and the first button sends type 2.
        binding.secondButtonMenu.setOnClickListener {
            openDetails(1)
        }
        binding.firstButtonMenu.setOnClickListener {
            openDetails(2)
        }

        return binding.root
    }

}
