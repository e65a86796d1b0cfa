/*
 * Looks up three child views inside a header layout whose root is a Toolbar and keeps them, with
 * the root cast to Toolbar, in final fields. bind() is the only way to build an instance: it
 * checks each child in turn and either returns a filled holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.renrizo.app.uicore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.renrizo.app.uicore.BindingViewIds;

public final class HeaderBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Every failed lookup breaks to one shared error path after the block. The success path
    // returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = BindingViewIds.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = BindingViewIds.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = BindingViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is itself the toolbar, so this cast throws ClassCastException if bind()
      // receives a view of any other type.
      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderBinding((Toolbar) rootView, leftImage, rightImage, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
