/*
 * A banner view that slides in from the top by animating its own layout height between zero and
 * its measured height. It fills in its message, background, action icon and loading indicator from
 * a TopNotificationParams. show stores the params, refreshes each part and starts an auto-hide
 * timer when the params are hideable; hide animates out unless the params force the banner to stay
 * while the network is down. The host must call onAttach and onDetach in pairs, because they
 * register and unregister the view on the default EventBus, whose check events hide the banner or
 * show a network error.
 */
package com.renrizo.app.uitopnotification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.check.CheckRequest;
import com.renrizo.app.check.CheckStatus;
import com.renrizo.app.uicore.view.LoadingIcon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopNotification extends LinearLayout {

  /**
   * Lets the host react to the banner. onAction receives the shown params' action and
   * actionDetails when the close button is tapped, and onDismiss runs after a CheckRequest event.
   */
  public interface Callback {
    void onAction(int action, int actionDetails);
    void onDismiss();
  }

  private FrameLayout backgroundView;
  private ImageView closeButton;

  private Callback callback;

  private ValueAnimator hideAnimator;
  private LoadingIcon loadingIcon;
  /**
   * Natural height, captured once in init. Both animators and the snap-to-full-height path in show
   * size the view from it.
   */
  private int measuredHeight;
  private TextView messageView;
  /**
   * Pending auto-hide subscription. It is disposed before a new one starts and when the view
   * leaves the window.
   */
  private Disposable timer;
  private ValueAnimator showAnimator;

  /**
   * The params currently shown. Null means nothing has been shown since creation or since the last
   * onDetach, which makes hide do nothing.
   */
  private TopNotificationParams params = null;

  public TopNotification(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void createHideAnimator() {
    // Offsets run from 0 down to minus the height, and onAnimationUpdate adds them to
    // measuredHeight. With a height of 120, the view shrinks from 120 to 0 and is then set GONE
    // when the animation ends.
    hideAnimator = ValueAnimator.ofInt(0, -measuredHeight);
    hideAnimator.setDuration(getResources().getInteger(IntegerIds.animationDuration));
    hideAnimator.addUpdateListener(this::onAnimationUpdate);
    hideAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        setVisibility(GONE);
      }
    });
  }

  private void createShowAnimator() {
    // The reverse range grows the height from 0 to full. Visibility switches to VISIBLE at the
    // start so the growing view is drawn.
    showAnimator = ValueAnimator.ofInt(-measuredHeight, 0);
    showAnimator.setDuration(getResources().getInteger(IntegerIds.animationDuration));
    showAnimator.addUpdateListener(this::onAnimationUpdate);
    showAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        setVisibility(VISIBLE);
      }
    });
  }

  private void measureHeight() {
    // Measuring with UNSPECIFIED in both directions gives the inflated content its natural size,
    // whatever limits a parent would impose.
    this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    measuredHeight = this.getMeasuredHeight();
  }

  private void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(LayoutIds.topNotificationLayout, this);
    messageView = findViewById(ViewIds.messageView);
    backgroundView = findViewById(ViewIds.backgroundView);
    loadingIcon = findViewById(ViewIds.loadingIcon);
    closeButton = findViewById(ViewIds.closeButton);
    closeButton.setOnClickListener(this::onCloseClick);
    // Must run after inflation, so there are children to measure, and before the animators are
    // built, because ofInt captures measuredHeight when it is called.
    measureHeight();
    createShowAnimator();
    createHideAnimator();
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when there is no active network, which counts as offline.
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    boolean connected = false;
    if (netInfo != null) {
      try {
        connected = netInfo.isConnected();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
    return connected;
  }

  private void onCloseClick(View view) {
    // Tapping close only dispatches the action; the view itself does not hide here.
    dispatchAction();
  }

  private void onTimerTick(Long aLong) throws Exception {
    // The tick value is unused. hide still applies its own checks, so a forced network error stays
    // up while the device is offline.
    hide();
  }

  private void onAnimationUpdate(ValueAnimator animation) {
    Integer value = (Integer) animation.getAnimatedValue();
    // Requires the view to already have layout params from its parent. With a measuredHeight of
    // 120 and a value of -30, the height becomes 90.
    getLayoutParams().height = measuredHeight + value;
    requestLayout();
  }

  private void dispatchAction() {
    if (callback != null && params != null) {
      int action = params.action;
      // An action of -1, the Builder default, means there is nothing to report.
      if (action != -1) {
        this.callback.onAction(action, params.actionDetails);
      }
    }
  }

  private void updateIcon() {
    int action = params.action;
    // Action 1 shows the info icon and action 2 the warning icon. Any other action hides the close
    // button, which leaves nothing to tap.
    switch (action) {
      case 1:
        closeButton.setImageResource(IconRes.iconInfo);
        closeButton.setVisibility(VISIBLE);
        return;

      case 2:
        closeButton.setImageResource(IconRes.iconWarning);
        closeButton.setVisibility(android.view.View.VISIBLE);
        return;

      default:
        closeButton.setVisibility(GONE);
    }
  }

  private void updateBackground() {
    // Types 1 to 3 set a background and a text colour. Any other type keeps whatever the previous
    // params applied.
    switch (params.type) {
      case 1:
        backgroundView.setBackgroundResource(NotificationRes.typeOneBackground);
        messageView.setTextColor(getContext().getResources().getColor(NotificationRes.defaultTextColor));
        break;

      case 2:
        backgroundView.setBackgroundResource(NotificationRes.typeTwoBackground);
        messageView.setTextColor(getContext().getResources().getColor(NotificationRes.defaultTextColor));
        break;

      case 3:
        backgroundView.setBackgroundResource(NotificationRes.typeThreeBackground);
        messageView.setTextColor(getContext().getResources().getColor(NotificationRes.typeThreeTextColor));
        break;

      default:
    }
  }

  private void startAutoHide() {
        // Cancelling first means each show restarts the countdown, and non-hideable params leave
        // no timer running from earlier params.
        cancelTimer();
        if (params.isHideable) {
            // The timer emits off the main thread, so observeOn moves the hide onto it; errors are
            // dropped.
            timer = io.reactivex.Single.timer(4000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerTick, error -> {});
        }
    }

  private void updateLoading() {
    // stop is called whenever the icon is hidden, and start whenever it is shown.
    if (params.isLoadingIconVisible) {
      loadingIcon.setVisibility(android.view.View.VISIBLE);
      loadingIcon.start();
    } else {
      loadingIcon.setVisibility(GONE);
      loadingIcon.stop();
    }
  }

  private void updateMessage() {
    String messageStr;

    // A non-empty literal message wins, then messageResId unless it is -1, and otherwise the text
    // is blank. For example, the Builder defaults of an empty message and -1 give an empty label.
    if (params.message != null && params.message.length() > 0) {
      messageStr = params.message;
    } else {
      if (params.messageResId != -1) {
        messageStr = getContext().getString(params.messageResId);
      } else {
        messageStr = "";
      }
    }
    // toUpperCase without arguments follows the device's default locale.
    messageView.setText(messageStr.toUpperCase());
  }

  private void showNetworkError() {
    // Preset 32 gives type 1, the network error text, no auto-hide and
    // forceShowOnNetworkUnavailable. As a result, show accepts it while offline and hide refuses
    // to remove it until the network is back.
    show(
        new Builder()
            .setType(32)
            .build()
    );
  }

  private void cancelTimer() {
    if (timer != null && !timer.isDisposed()) {
      timer.dispose();
    }
  }

  public void hide() {
    // Does nothing when the view is not visible, when nothing is shown or when a hide is already
    // running. It neither clears params nor cancels the timer.
    if (!(getVisibility() != VISIBLE || params == null || hideAnimator == null || hideAnimator.isRunning())) {
      if (params.forceShowOnNetworkUnavailable && !isNetworkAvailable()) {
        return;
      }
      hideAnimator.start();
    }
  }

  public void onAttach() {
    // EventBus throws if the same object is registered twice, so onAttach must not be called again
    // before onDetach.
    EventBus.getDefault().register(this);
    if (!isNetworkAvailable()) {
      showNetworkError();
    } else if (params == null) {
      // When the device is online and there is nothing to show, the banner collapses at once
      // without animating.
      setVisibility(GONE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Only the timer is cancelled here; the EventBus registration stays until onDetach.
    cancelTimer();
  }

  /**
   * MAIN delivery keeps these view updates on the UI thread. onDismiss is called even when hide
   * had nothing to do.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CheckRequest checkRequest) {
    hide();
    if (callback != null) {
      callback.onDismiss();
    }
  }

  /**
   * The event's contents are not read. Any CheckStatus shows the network error banner, online or
   * not, because that preset is forced.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CheckStatus checkRequest) {
    showNetworkError();
  }

  public void onDetach() {
    EventBus.getDefault().unregister(this);
    // Clearing params makes the next onAttach treat the banner as empty and hide it when the
    // network is up.
    this.params = null;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setParams(TopNotificationParams params) {
    // A null argument hides the current banner but keeps its params.
    if (params != null) {
      show(params);
    } else {
      hide();
    }
  }

  public void show(TopNotificationParams params) {
    if(params != null) {
      // Params with type -1, the Builder default, are ignored. Any other params are also ignored
      // while offline unless they are forced.
      if (params.type != -1) {
        if (isNetworkAvailable() || params.forceShowOnNetworkUnavailable) {
          this.params = params;
          updateBackground();
          updateMessage();
          updateLoading();
          updateIcon();
          startAutoHide();
          // The banner slides in only from a fully hidden, idle state; otherwise a running hide is
          // cancelled and the banner snaps to full height. The order matters: cancel ends the hide
          // animator, whose end listener sets GONE, so VISIBLE must be set after it.
          if (!hideAnimator.isRunning() && getVisibility() != android.view.View.VISIBLE) {
            showAnimator.start();
          } else {
            hideAnimator.cancel();
            setVisibility(android.view.View.VISIBLE);
            getLayoutParams().height = measuredHeight;
            requestLayout();
          }
        }
      }
    }
    }

  public static final class Builder {
    private int action;
    private int actionDetails;
    private boolean hideable;
    private boolean loadingIconVisible;
    private String message;
    private int messageResId;
    private int type;
    private boolean forceShowOnNetworkUnavailable;

    /**
     * The defaults are type -1, which show ignores, action -1 meaning no action, an empty message,
     * no message resource, no loading icon, hideable and not forced.
     */
    public Builder() {
      this.type = -1;
      this.action = -1;
      this.actionDetails = -1;
      this.message = "";
      this.messageResId = -1;
      this.loadingIconVisible = false;
      this.hideable = true;
      this.forceShowOnNetworkUnavailable = false;
    }

    /**
     * Stores the type number directly, unlike setType, which maps a notification code to a preset.
     */
    public Builder(int type) {
      this();
      this.type = type;
    }

    public TopNotificationParams build() {
      return new TopNotificationParams(type, action, actionDetails, message, messageResId, loadingIconVisible, hideable, forceShowOnNetworkUnavailable);
    }

    public Builder setActionDetails(int actionDetails) {
      this.actionDetails = actionDetails;
      return this;
    }

    // Applies the preset that belongs to the given notification code; unknown codes change nothing.
    public Builder setType(int code) {
      // Each case overwrites only the fields it names, so call order matters.
      // setMessageResId(x).setType(13) ends with messageDefault, while
      // setType(13).setMessageResId(x) keeps x. Only code 21 sets an action, which shows the info
      // icon.
      switch (code) {
        case 21:
          type = 1;
          action = 1;
          actionDetails = -1;
          messageResId = MessageIds.messageRetry;
          loadingIconVisible = false;
          hideable = false;
          break;

        case 22:
          type = 1;
          messageResId = MessageIds.messageRetry;
          loadingIconVisible = false;
          hideable = true;
          break;

        case 32:
          type = 1;
          messageResId = MessageIds.messageNetworkError;
          loadingIconVisible = false;
          hideable = false;
          forceShowOnNetworkUnavailable = true;
          break;

        case 10:
          type = 2;
          messageResId = MessageIds.messageLoading;
          loadingIconVisible = true;
          hideable = false;
          break;

        case 11:
          type = 2;
          loadingIconVisible = true;
          hideable = false;
          break;

        case 12:
          type = 2;
          loadingIconVisible = false;
          hideable = false;
          break;

        case 13:
          type = 1;
          messageResId = MessageIds.messageDefault;
          loadingIconVisible = false;
          hideable = true;
          break;

        default:
          break;
      }
      return this;
    }

    public Builder setHideable(boolean hideable) {
      this.hideable = hideable;
      return this;
    }

    public Builder setLoadingIconVisible(boolean loadingIconVisible) {
      this.loadingIconVisible = loadingIconVisible;
      return this;
    }

    public Builder setMessageResId(int messageResId) {
      this.messageResId = messageResId;
      return this;
    }

    /**
     * A non-empty message takes precedence over messageResId when shown; a null or empty message
     * falls back to the resource.
     */
    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }
  }

  }
