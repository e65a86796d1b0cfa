/*
 * Shows a sponsorship either as a web page or as an image with a description, with a top
 * notification for loading and errors. onCreate binds the layout, registers itself as the
 * notification callback, injects and attaches the presenter and passes it the launching intent;
 * the presenter then drives the view methods. Web page events, notification dismissal and
 * notification actions go to the presenter, which decides what to show next. The notification is
 * attached in onStart and detached in onStop, and the presenter is detached in onDestroy.
 */
package com.renrizo.app.uisponsorship;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uicore.view.TextViewUtilsKt;
import com.renrizo.app.uisponsorship.binding.SponsorshipLayoutBinding;
import com.renrizo.app.uisponsorship.di.DaggerSponsorshipComponent;
import com.renrizo.app.uitopnotification.TopNotification;

public class SponsorshipActivity extends LocalizedActivity implements SponsorshipView, TopNotification.Callback {

    /**
     * Package-visible so the injector can set it; it stays null until initDependencies runs.
     */
    SponsorshipPresenter presenter;

    private SponsorshipLayoutBinding binding;

    private void initDependencies() {
        DaggerSponsorshipComponent.Builder builder = DaggerSponsorshipComponent.builder();

        builder.appComponent(DataComponents.fromContext(getApplicationContext()));
        builder.build().inject(this);

        presenter.attachView(this);
    }

    private void onCloseClicked(View view) {
        presenter.onClose();
    }

    /**
     * Events for about:blank are ignored because the error handler loads that page itself, and a
     * start event from it would otherwise replace the error message with the loading notification.
     */
    private WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if ("about:blank".equals(url)) {
                return;
            }

            // Exceptions from the presenter or view are caught and printed here, so they do not
            // propagate out of the WebView callback.
            try {
                presenter.onPageLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if ("about:blank".equals(url)) {
                return;
            }

            presenter.onPageStarted();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Replaces the WebView's error page with a blank one before the error is reported.
            view.loadUrl("about:blank"); // show blank page
            try {
                presenter.onPageError();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void showError() {
        Toast.makeText(this, SponsorshipStrings.ERROR_MESSAGE, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNotificationMessage(int messageId) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(21);
        builder.setActionDetails(messageId);
        binding.topNotification.show(builder.build());
    }

    @Override
    public void loadImage(String imageUrl) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, binding.contentBinding.icon);
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, SponsorshipAttrs.EXIT_ANIMATION);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void showLoadingNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        binding.topNotification.show(builder.build());
    }

    @Override
    public void showTitle(String title) {
        binding.contentBinding.messageText.setText(title);
    }

    @Override
    public void onDismiss() {
        // Dismissing the notification retries: the presenter reapplies the stored details or
        // reloads the vehicle.
        presenter.retry();
    }

    @Override
    public void loadPage(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void onAction(int actionType, int actionId) {
        // Only action type 1 is forwarded, carrying its action id; other types are ignored.
        if (actionType == 1) {
            presenter.onAction(actionId);
        }
    }

    @Override
    public void onBackPressed() {
        // The notification is hidden before the screen closes.
        binding.topNotification.hide();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, SponsorshipLayouts.SPONSORSHIP_ACTIVITY);
        binding.topNotification.setCallback(this);

        initDependencies();
        // handleIntent calls view methods that use the binding and may call finish, so it needs
        // the binding set and the presenter attached first.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        binding.topNotification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();

        binding.topNotification.onDetach();
    }

    @Override
    public void setWebViewVisible(boolean visible) {
        binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupWebView() {
        binding.toolbarBinding.startIcon.setVisibility(View.GONE);
        binding.toolbarBinding.actionIcon.setVisibility(View.GONE);
        binding.toolbarBinding.endIcon.setVisibility(View.VISIBLE);
        binding.toolbarBinding.endIcon.setOnClickListener(view -> onCloseClicked(view));

        TextViewUtilsKt.applyTermsStyle(binding.toolbarBinding.titleText);

        binding.webView.setWebViewClient(webClient);
        // JavaScript is enabled for the sponsorship page loaded into this WebView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Toggles the container that holds the icon and the message text.
        binding.contentBinding.container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
