/*
 * Wraps the support screen: three ButtonMenu entries and a networks container, which bind wraps in
 * its own NetworksContainerBinding. The lookups run in order; the first missing ID ends the
 * labelled block and is named in the thrown NullPointerException. Otherwise the holder is built
 * with all four fields set.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SupportFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ButtonMenu faqHelpButton;

  public final ButtonMenu gettingStartedButton;

  public final ButtonMenu howItWorksButton;

  public final NetworksContainerBinding networks;

  private SupportFragmentBinding(FragmentSlideFrameLayout rootView,
      ButtonMenu faqHelpButton, ButtonMenu gettingStartedButton,
      ButtonMenu howItWorksButton, NetworksContainerBinding networks) {
    this.rootView = rootView;
    this.faqHelpButton = faqHelpButton;
    this.gettingStartedButton = gettingStartedButton;
    this.howItWorksButton = howItWorksButton;
    this.networks = networks;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SupportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent false applies the parent's layout params; the addView below
    // attaches the root only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.faq_help_button;
      ButtonMenu faqHelpButton = rootView.findViewById(id);
      if (faqHelpButton == null) {
        break missingId;
      }

      id = R.id.getting_started_button;
      ButtonMenu gettingStartedButton = rootView.findViewById(id);
      if (gettingStartedButton == null) {
        break missingId;
      }

      id = R.id.how_it_works_button;
      ButtonMenu howItWorksButton = rootView.findViewById(id);
      if (howItWorksButton == null) {
        break missingId;
      }

      id = R.id.networks;
      // networks is looked up as a plain View and checked here before it is wrapped, so a missing
      // container is reported with this method's message.
      View networks = rootView.findViewById(id);
      if (networks == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what the networks field holds.
      NetworksContainerBinding binding_networks = NetworksContainerBinding.bind(networks);

      // The cast requires the layout root to be a FragmentSlideFrameLayout and throws
      // ClassCastException otherwise.
      return new SupportFragmentBinding((FragmentSlideFrameLayout) rootView, faqHelpButton,
          gettingStartedButton, howItWorksButton, binding_networks);
    }
    // Reached only via break; getResourceName converts the failing ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
