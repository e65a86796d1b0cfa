/*
 * Binds the three social icon image views in a section, looking up Facebook, Instagram, then
 * Twitter in that order. The first missing icon stops the lookup and throws a NullPointerException
 * naming that view's resource.
 */
package com.renrizo.app.uiabout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrizo.app.uiabout.ViewIds;

public final class SocialLinksBinding {
  public final ImageView facebookIcon;

  public final ImageView instagramIcon;

  public final ImageView twitterIcon;

  private SocialLinksBinding(LinearLayout rootView, ImageView facebookIcon,
      ImageView instagramIcon, ImageView twitterIcon) {
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.twitterIcon = twitterIcon;
  }

  public static SocialLinksBinding bind(View rootView) {
    int id;
    // Success returns from inside the labeled block, so the throw after it runs only after a
    // break, with id still set to the missing icon.
    missingId:
    {
      id = ViewIds.facebookIcon;
      ImageView facebookIcon = rootView.findViewById(id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = ViewIds.instagramIcon;
      ImageView instagramIcon = rootView.findViewById(id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = ViewIds.twitterIcon;
      ImageView twitterIcon = rootView.findViewById(id);
      if (twitterIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the section root is not a LinearLayout.
      return new SocialLinksBinding((LinearLayout) rootView, facebookIcon, instagramIcon,
          twitterIcon);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
