/*
 * Holds four sponsorship strings and a derived hasContent flag, all fixed at construction. The
 * constructor rejects null for any of the four strings and works out hasContent once, so callers
 * read a stored answer. equals, hashCode and toString use only the four strings, and the Parcel
 * form is those four strings in field order.
 */
package com.renrizo.app.domain;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sponsorship content (e.g. url, description, images)
 */
public final class SponsorshipDetails implements Parcelable {
  private final String url;

  public final String getUrl() {
    return this.url;
  }

  private final String description;

  public final String getDescription() {
    return this.description;
  }

  private final String avatarUrl;

  public final String getAvatarUrl() {
    return this.avatarUrl;
  }

  private final String imageUrl;

  public final String getImageUrl() {
    return this.imageUrl;
  }

  /**
   * True when url, description or imageUrl is non-empty; avatarUrl is not consulted, so all three
   * empty with a non-empty avatarUrl gives false.
   */
  private final boolean hasContent;

  public final boolean hasContent() {
    return this.hasContent;
  }

  public static final Parcelable.Creator<SponsorshipDetails> CREATOR = new SponsorshipDetailsCreator();

  public SponsorshipDetails(String url, String description, String avatarUrl, String imageUrl) {
    super();
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    this.url = url;
    this.description = description;
    this.avatarUrl = avatarUrl;
    this.imageUrl = imageUrl;
    this.hasContent = this.url.length() > 0 || this.description.length() > 0 || this.imageUrl.length() > 0;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SponsorshipDetails) {
        SponsorshipDetails other = (SponsorshipDetails)o;
        if (Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.avatarUrl, other.avatarUrl) && Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
          return true;
        }

        return false;
      }

      return false;
    }

    return true;
  }

  /**
   * Folds the four strings with multiplier 31, in the same order equals compares them.
   */
  public int hashCode() {
    String text = this.url;
    int result = (text != null ? text.hashCode() : 0) * 31;
    text = this.description;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.avatarUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.imageUrl;
    return result + (text != null ? text.hashCode() : 0);
  }

  public String toString() {
    return "SponsorshipDetails(url=" + this.url + ", description=" + this.description + ", avatarUrl=" + this.avatarUrl + ", imageUrl=" + this.imageUrl + ")";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes url, description, avatarUrl, imageUrl in that order, which createFromParcel relies on.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.url);
    parcel.writeString(this.description);
    parcel.writeString(this.avatarUrl);
    parcel.writeString(this.imageUrl);
  }

  public static final class SponsorshipDetailsCreator implements Creator<SponsorshipDetails> {
    public SponsorshipDetails createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments left to right, so the four readString calls fill url,
      // description, avatarUrl and imageUrl in turn; a null read makes the constructor throw.
      return new SponsorshipDetails(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public SponsorshipDetails[] newArray(int size) {
      return new SponsorshipDetails[size];
    }
  }
}
