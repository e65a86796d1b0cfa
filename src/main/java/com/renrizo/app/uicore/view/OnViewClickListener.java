/*
 * Callback that reports a click by an integer button id; BottomInfoView passes it to its binding.
 */
package com.renrizo.app.uicore.view;

public interface OnViewClickListener {
  void onClick(int buttonId);
}
