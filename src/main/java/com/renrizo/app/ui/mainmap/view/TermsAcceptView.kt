/*
 * Runs a two-step acceptance screen. The terms text is shown first, the first button tap swaps in
 * the privacy policy, and the second tap accepts. Swapping in the policy disables the button, and
 * a 500 ms main-thread timer then re-enables it and scrolls back to the top. Accepting shows a top
 * notification, disables the button and calls the callback, and showConfirmed later re-enables it.
 * The timer subscription is kept in disposables and cancelled on detach.
 */
package com.renrizo.app.ui.mainmap.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cdphpcycle.R
import com.renrizo.app.binding.TermsAcceptBinding
import com.renrizo.app.uicore.UiUtils
import com.renrizo.app.uitopnotification.TopNotification

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class TermsAcceptView(
    context: Context,
    private val callback: TermsAcceptCallback,
    terms: String,
    private val privacyPolicy: String
) :
    LinearLayout(context) {

    /**
     * Owns the policy timer subscription so that onDetachedFromWindow can cancel it before it
     * touches the view.
     */
    private val disposables = CompositeDisposable()

    private val binding: TermsAcceptBinding =
        TermsAcceptBinding.bind(View.inflate(context, R.layout.map_accept_terms, this))

    /**
     * Holds 1 while the terms are shown and 2 once the policy is shown. It never goes back, so
     * every later enabled tap accepts again.
     */
    private var step = 1

    init {
        applyTopMargins(context)
        binding.acceptButton.setOnClickListener { advanceStep() }
        binding.termsWebView.setText(terms)
    }

    private fun onAccepted() {
        showTopNotification(10)
        // Disabled so that further taps cannot reach the callback until showConfirmed re-enables
        // the button.
        setAcceptEnabled(false)
        callback.onAccepted()
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun applyTopMargins(context: Context) {
        // Both views are pushed down by the status-bar height. The casts require their layout
        // params to be MarginLayoutParams.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            val statusBarSize = UiUtils.getStatusBarHeight(context)

            (binding.termsWebView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarSize
            (binding.topNotification.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarSize
        }
    }

    private fun advanceStep() {
        when (step) {
            1 -> {
                step = 2
                setPrivacyPolicy(privacyPolicy)
            }
            2 -> {
                onAccepted()
            }
            else -> {
            }
        }
    }

    private fun onSetPrivacyPolicy(it: Long) {
        binding.termsWebView.scrollTo(0, 0)
        setAcceptEnabled(true)
    }

    private fun setAcceptEnabled(enabled: Boolean) = binding.acceptButton.apply {
        isEnabled = enabled
        isClickable = enabled
    }

    private fun showTopNotification(messageId: Int) {
        binding.topNotification.show(
            TopNotification.Builder()
                .apply { setType(messageId) }
                .build()
        )
    }

    private fun setPrivacyPolicy(policy: String) {
        binding.termsWebView.setText(policy)
        setAcceptEnabled(false)

        // The button stays disabled for 500 ms after the policy appears, so a quick double tap
        // cannot accept it unseen. The result is observed on the main thread because the handler
        // touches views.
        disposables.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSetPrivacyPolicy)
        )
    }

    fun showConfirmed() {
        showTopNotification(22)
        setAcceptEnabled(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    interface TermsAcceptCallback {
        fun onAccepted()
    }
}
