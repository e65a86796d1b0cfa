/*
 * Holds the five menu buttons of the how-it-works support screen, whose root is a
 * FragmentSlideFrameLayout. inflate builds the screen layout unattached, adds it to parent when
 * requested and passes it to bind. bind looks up the buttons in field order and throws
 * NullPointerException with the resource name of the first absent one. The binding keeps no state
 * beyond these view references.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class HowItWorksFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonMenu aboutBikeShareButton;

  @NonNull
  public final ButtonMenu howToSignUpButton;

  @NonNull
  public final ButtonMenu lockingABikeButton;

  @NonNull
  public final ButtonMenu reservingABikeButton;

  @NonNull
  public final ButtonMenu ridingSafelyButton;

  /**
   * Takes views that are already resolved. Only bind calls it, so every field is non-null once a
   * binding exists.
   */
  private HowItWorksFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonMenu aboutBikeShareButton, @NonNull ButtonMenu howToSignUpButton,
      @NonNull ButtonMenu lockingABikeButton, @NonNull ButtonMenu reservingABikeButton,
      @NonNull ButtonMenu ridingSafelyButton) {
    this.rootView = rootView;
    this.aboutBikeShareButton = aboutBikeShareButton;
    this.howToSignUpButton = howToSignUpButton;
    this.lockingABikeButton = lockingABikeButton;
    this.reservingABikeButton = reservingABikeButton;
    this.ridingSafelyButton = ridingSafelyButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a FragmentSlideFrameLayout for the cast in bind. parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.support_how_it_works_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    // If about_bike_share_button and riding_safely_button are both missing, the error names
    // about_bike_share_button, since the block exits at the first null.
    missingId: {
      id = R.id.about_bike_share_button;
      ButtonMenu aboutBikeShareButton = rootView.findViewById(id);
      if (aboutBikeShareButton == null) {
        break missingId;
      }

      id = R.id.how_to_sign_up_button;
      ButtonMenu howToSignUpButton = rootView.findViewById(id);
      if (howToSignUpButton == null) {
        break missingId;
      }

      id = R.id.locking_a_bike_button;
      ButtonMenu lockingABikeButton = rootView.findViewById(id);
      if (lockingABikeButton == null) {
        break missingId;
      }

      id = R.id.reserving_a_bike_button;
      ButtonMenu reservingABikeButton = rootView.findViewById(id);
      if (reservingABikeButton == null) {
        break missingId;
      }

      id = R.id.riding_safely_button;
      ButtonMenu ridingSafelyButton = rootView.findViewById(id);
      if (ridingSafelyButton == null) {
        break missingId;
      }

      // The cast to FragmentSlideFrameLayout runs after all five lookups, so a mismatched root
      // type surfaces as ClassCastException only once every button is present.
      return new HowItWorksFragmentBinding((FragmentSlideFrameLayout) rootView,
          aboutBikeShareButton, howToSignUpButton, lockingABikeButton, reservingABikeButton,
          ridingSafelyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
