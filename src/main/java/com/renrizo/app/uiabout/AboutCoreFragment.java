/*
 * Shows the about screen and carries out what its presenter asks: opening or sharing links and
 * animating the social icons. onCreateView reads the app's package name and version, inflates the
 * binding, and wires each button to a presenter call. It then injects and attaches a presenter and
 * registers a one-shot layout listener. On the first layout pass, onGlobalLayout unregisters
 * itself and tells the presenter the view is ready, and the presenter calls back into onReady and
 * startAnimations. The presenter must be set before any click or layout callback; onDestroyView
 * detaches it.
 */
package com.renrizo.app.uiabout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renrizo.app.uiabout.binding.AboutFragmentBinding;

import java.util.HashMap;

/**
 * Displays an UI for the app's version, website and some other details
 **/

public abstract class AboutCoreFragment extends Fragment implements AboutView,
  ViewTreeObserver.OnGlobalLayoutListener
{
  private HashMap viewCache;

  protected AboutFragmentBinding binding;

  /**
   * Assigned from outside by FragmentInjector.setPresenter; it stays null until attachPresenter
   * runs in onCreateView.
   */
  public AboutPresenter presenter;

  private void attachPresenter() {
    // The cast needs the concrete instance to be an AboutFragment, otherwise it throws
    // ClassCastException; each call injects a new AboutPresenter.
    AboutInjectorImpl.create().inject((AboutFragment) this);
    presenter.attachView(this);
  }

  /**
   * Reads binding, so it must run after the binding is inflated.
   */
  private void registerLayoutListener() {
    binding.parentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onDestroyView() {
    // The view is detached from the presenter before the fragment's view is torn down.
    presenter.detachView();
    super.onDestroyView();
    clearViewCache();
  }

  public void clearViewCache() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  public final AboutPresenter getPresenter() {
    return this.presenter;
  }

  // AboutView
  @Override
  public void startAnimations() {
    // Each icon gets its own Animation instance so it can have its own start offset: Facebook
    // starts at 0 ms, Instagram at 150 ms and Twitter at 300 ms, which staggers the icons.
    int fadeInAnimRes = AnimIds.slideInAnimation;
    binding.socialLinksBinding.facebookIcon.startAnimation(
      AnimationUtils.loadAnimation(getActivity(), fadeInAnimRes)
    );
    Animation instagramAnimation = AnimationUtils.loadAnimation(getActivity(), fadeInAnimRes);
    instagramAnimation.setStartOffset(150L);
    binding.socialLinksBinding.instagramIcon.startAnimation(instagramAnimation);
    Animation twitterAnimation = AnimationUtils.loadAnimation(getActivity(), fadeInAnimRes);
    twitterAnimation.setStartOffset(300L);
    binding.socialLinksBinding.twitterIcon.startAnimation(twitterAnimation);
  }

  @Override
  public void shareUrl(String url) {
    // Launch share menu
    try {
      startActivity(new Intent(Intent.ACTION_SEND)
          .putExtra(Intent.EXTRA_TEXT, url)
          .setType("text/plain"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void openUrl(String url) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // OnGlobalLayoutListener
  @Override
  public void onGlobalLayout() {
      ScrollView parentScrollView = binding.parentScrollView;
      ViewTreeObserver viewTreeObserver = parentScrollView.getViewTreeObserver();
      // Removing the listener first makes onViewReady run once, not on every later layout pass.
      viewTreeObserver.removeOnGlobalLayoutListener(this);
      presenter.onViewReady();
  }

  // Fragment
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Stays null if the activity, its context or its package manager is missing, which leaves the
    // name and version as empty strings.
    PackageInfo packageInfo = null;
    Activity activity = getActivity();
    if (activity != null) {
      Context applicationContext = activity.getApplicationContext();
      if (applicationContext != null) {
        PackageManager packageManager = applicationContext.getPackageManager();
        if (packageManager != null) {
          try {
            packageInfo = packageManager.getPackageInfo(
                requireActivity().getApplicationContext().getPackageName(), 0);
          } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked exception as is; the throw keyword tells the compiler this
            // branch ends.
            throw sneakyThrow(e);
          }
        }
      }
    }
    final String appPackageName;
    final String versionName;
    if (packageInfo != null) {
      appPackageName = packageInfo.packageName;
      versionName = packageInfo.versionName;
    } else {
      // With an empty package name, the store link built by the presenter ends at "details?id="
      // with nothing after it.
      appPackageName = "";
      versionName = "";
    }
    AboutFragmentBinding binding = AboutFragmentBinding.inflate(inflater, container, false);
    this.binding = binding;
    // getPresenter is read when the button is clicked, so the click uses the presenter injected
    // later in this method.
    binding.shareButton.setOnClickListener(view -> getPresenter().sharePlayStoreLink(appPackageName));
    binding.rateButton.setOnClickListener(view -> getPresenter().openPlayStore(appPackageName));
    binding.websiteButton.setOnClickListener(view ->
      getPresenter().openWebsite("https://www.bikeshare.example")
    );
    binding.socialLinksBinding.facebookIcon.setOnClickListener(view ->
      getPresenter().openWebsite("https://www.facebook.com/examplebikeshare")
    );
    binding.socialLinksBinding.instagramIcon.setOnClickListener(view ->
      getPresenter().openWebsite("https://www.instagram.com/examplebikeshare")
    );
    binding.socialLinksBinding.twitterIcon.setOnClickListener(view ->
      getPresenter().openWebsite("https://twitter.com/examplebikeshare")
    );
    TextView appVersionTextView = binding.copyrightsBinding.appVersionTextView;
    // Fills the version format string with versionName, which may be empty.
    appVersionTextView.setText(getString(StringIds.appVersionFormat, versionName));
    // Attaching the presenter before registering the listener ensures it exists when
    // onGlobalLayout calls onViewReady.
    attachPresenter();
    registerLayoutListener();
    return this.binding.getRootScrollView();
  }

  // Rethrows a checked exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is erased at runtime, so the original exception object is thrown; the
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
