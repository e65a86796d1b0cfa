/*
 * Immutable value object describing one banner, compared by all eight fields. A value of -1 in
 * type, action or messageResId is the none value that TopNotification checks for.
 */
package com.renrizo.app.uitopnotification;

import kotlin.jvm.internal.Intrinsics;

public final class TopNotificationParams {
  public final int action;
  public final int actionDetails;
  public final boolean forceShowOnNetworkUnavailable;
  public final boolean isHideable;
  public final boolean isLoadingIconVisible;
  public final String message;
  public final int messageResId;

  public final int type;

  public TopNotificationParams(int type, int action, int actionDetails, String message, int messageResId, boolean isLoadingIconVisible, boolean isHideable, boolean forceShowOnNetworkUnavailable) {
    this.type = type;
    this.action = action;
    this.actionDetails = actionDetails;
    this.message = message;
    this.messageResId = messageResId;
    this.isLoadingIconVisible = isLoadingIconVisible;
    this.isHideable = isHideable;
    this.forceShowOnNetworkUnavailable = forceShowOnNetworkUnavailable;
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference is equal without comparing fields. Any argument that is not a
    // TopNotificationParams, null included, is unequal.
    if (this != obj) {
      if (obj instanceof TopNotificationParams) {
        TopNotificationParams other = (TopNotificationParams) obj;

        // Intrinsics.areEqual compares message and allows null on either side.
        if (type == other.type && action == other.action && actionDetails == other.actionDetails && Intrinsics.areEqual(message, other.message) && messageResId == other.messageResId && isLoadingIconVisible == other.isLoadingIconVisible && isHideable == other.isHideable && forceShowOnNetworkUnavailable == other.forceShowOnNetworkUnavailable) {
          return true;
        }
        return false;
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
      // Folds the fields in the same order as equals with a multiplier of 31, counting booleans as
      // 1 or 0 and a null message as 0. For example, type 1 with action 2 starts the result at 33.
      int result = (type * 31) + action;
      result = (31 * ((31 * result) + actionDetails)) + (this.message != null ? this.message.hashCode() : 0);
      result = (31 * ((31 * result) + messageResId)) + (this.isLoadingIconVisible ? 1 : 0);
      result = (31 * ((31 * result) + (this.isHideable ? 1 : 0))) + (this.forceShowOnNetworkUnavailable ? 1 : 0);
      return result;
  }

  @Override
  public String toString() {
    // Lists every field by name, in constructor order.
    return "TopNotificationParams(type=" + type + ", action=" + action + ", actionDetails=" + actionDetails + ", message=" + message + ", messageResId=" + messageResId + ", isLoadingIconVisible=" + isLoadingIconVisible + ", isHideable=" + isHideable + ", forceShowOnNetworkUnavailable=" + forceShowOnNetworkUnavailable + ")";
  }

}
