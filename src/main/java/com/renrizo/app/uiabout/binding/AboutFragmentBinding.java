package com.renrizo.app.uiabout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrizo.app.uiabout.LayoutIds;
import com.renrizo.app.uiabout.ViewIds;
import com.renrizo.app.uicore.view.ButtonMenu;

public final class AboutFragmentBinding {
  private final ScrollView rootView;

  public final ButtonMenu rateButton;

  public final ButtonMenu shareButton;

  public final ButtonMenu websiteButton;

  public final CopyrightsBinding copyrightsBinding;

  public final ScrollView parentScrollView;

  public final SocialLinksBinding socialLinksBinding;

  private AboutFragmentBinding(ScrollView rootView, ButtonMenu rateButton,
      ButtonMenu shareButton, ButtonMenu websiteButton, CopyrightsBinding copyrightsBinding,
      FrameBinding frameBinding, ScrollView parentScrollView, SocialLinksBinding socialLinksBinding) {
    this.rootView = rootView;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.websiteButton = websiteButton;
    this.copyrightsBinding = copyrightsBinding;
    this.parentScrollView = parentScrollView;
    this.socialLinksBinding = socialLinksBinding;
  }

  public static AboutFragmentBinding bind(View rootView) {
    int id;
    // A successful lookup returns from inside this block, so the code after it runs only after a
    // break, with id holding the view that was missing.
    missingId:
    {
      id = ViewIds.rateButton;
      ButtonMenu rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = ViewIds.shareButton;
      ButtonMenu shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.websiteButton;
      ButtonMenu websiteButton = rootView.findViewById(id);
      if (websiteButton == null) {
        break missingId;
      }

      id = ViewIds.copyrights;
      View copyrights = rootView.findViewById(id);
      if (copyrights == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a missing child view.
      CopyrightsBinding copyrightsBinding = CopyrightsBinding.bind(copyrights);

      id = ViewIds.frame;
      View frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      FrameBinding frameBinding = FrameBinding.bind(frame);

      // Throws ClassCastException if the inflated root is not a ScrollView.
      ScrollView parentScrollView = (ScrollView) rootView;

      id = ViewIds.socialLinks;
      View socialLinks = rootView.findViewById(id);
      if (socialLinks == null) {
        break missingId;
      }
      SocialLinksBinding socialLinksBinding = SocialLinksBinding.bind(socialLinks);

      return new AboutFragmentBinding((ScrollView) rootView, rateButton, shareButton,
          websiteButton, copyrightsBinding, frameBinding, parentScrollView, socialLinksBinding);
    }
    // For example, if the website button is absent, id is still ViewIds.websiteButton and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AboutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new view itself rather than the parent, while still
    // using the parent's layout params.
    View root = inflater.inflate(LayoutIds.aboutFragmentLayout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @return The root view of this layout.
   */
  public ScrollView getRootScrollView() {
    return rootView;
  }
}
