/*
 * Shows one legal document. On view creation it injects a presenter, inflates the binding, then
 * hands the fragment's arguments to the presenter, which loads the text. The presenter calls back
 * through LegalDetailsView to render HTML into the terms web view and to show or hide the top
 * notification. The notification's callback returns control to the presenter, retrying the load on
 * dismiss or on action 1. onStart and onStop attach and detach the notification, and onDestroyView
 * detaches the presenter.
 */
package com.renrizo.app.uilegal.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.uilegal.databinding.LegalDetailsFragmentBinding;
import com.renrizo.app.uilegal.di.LegalInjectorImpl;
import com.renrizo.app.uinavigation.NavigationComponents;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.HashMap;

public final class LegalDetailsFragment extends Fragment implements LegalDetailsView {

  public LegalDetailsPresenter presenter;
  private LegalDetailsFragmentBinding binding;
  private HashMap viewCache;

  /**
   * Dismissing the notification reloads only while no terms have been shown, whereas action
   * message 1 always starts a fresh load.
   */
  private final TopNotification.Callback topNotificationCallback = new TopNotification.Callback() {

    @Override
    public void onDismiss() {
      LegalDetailsFragment.this.getPresenter().loadTermsIfNeeded();
    }

    @Override
    public void onAction(int actionMessage, int actionButtonMessage) {
      if (actionMessage == 1) {
        LegalDetailsFragment.this.getPresenter().loadTerms();
      }

    }
  };

  private final void initPresenterWithArguments() {
    Bundle arguments = this.getArguments();
    // Both values stay -1 when the fragment has no arguments or lacks a key, and the presenter's
    // loadTerms does nothing for a legalType of -1.
    int legalType = -1;
    int networkId = -1;
    if (arguments != null) {
      legalType = this.requireArguments().getInt("LegalType", -1);
      networkId = this.requireArguments().getInt("NetworkId", -1);
    }

    LegalDetailsPresenter detailsPresenter = this.presenter;
    detailsPresenter.setLegalParams(legalType, networkId);
    detailsPresenter.loadTerms();
  }

  private final void injectDependencies() {
    LegalInjectorImpl.LegalInjectorBuilder builder = LegalInjectorImpl.builder();
    Activity activity = this.requireActivity();
    Context applicationContext = activity.getApplicationContext();
    builder.appComponent(DataComponents.fromContext(applicationContext));
    activity = this.requireActivity();
    applicationContext = activity.getApplicationContext();
    builder.navigationComponent(NavigationComponents.from(applicationContext));
    builder.build().injectLegalDetailsFragment(this);

    // Attached before the binding is inflated, because the presenter needs a view once
    // initPresenterWithArguments calls loadTerms.
    this.presenter.attachView(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // detachView clears the presenter's pending loads, so their results no longer reach this
    // fragment's released views.
    this.presenter.detachView();
    this.clearViewCache();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.binding.topNotification.onAttach();
  }

  @Override
  public void onStop() {
    super.onStop();
    this.binding.topNotification.onDetach();
  }

  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  public final LegalDetailsPresenter getPresenter() {
    return this.presenter;
  }

  @Override
  public void showNotification(TopNotificationParams notificationParams) {
    this.binding.topNotification.show(notificationParams);
  }

  @Override
  public void hideNotification() {
    this.binding.topNotification.hide();
  }

  @Override
  public void showTerms(String terms) {
    this.binding.termsWebView.setText(terms);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters here. Injection sets presenter first. binding must then be assigned before
    // initPresenterWithArguments, because loadTerms may call showNotification straight away, and
    // that reads binding.
    injectDependencies();
    LegalDetailsFragmentBinding inflated = LegalDetailsFragmentBinding.inflate(LayoutInflater.from(this.getContext()), container, false);
    this.binding = inflated;
    inflated.topNotification.setCallback(this.topNotificationCallback);
    this.initPresenterWithArguments();
    return this.binding.getRoot();
  }
}
