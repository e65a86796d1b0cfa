/*
 * Shows a full-screen confirmation dialog for unsubscribing from a network, with an optional
 * reason the user can type. Tapping unsubscribe locks both buttons and shows progress, then calls
 * the repository: `updateItem(networkId, reason)` when text was entered, otherwise
 * `deleteItem(networkId)`. On success the dialog closes and then notifies the listener. On error
 * the buttons unlock and a toast appears. The dialog needs a repository from its constructor and a
 * "NetworkId" argument, and `setListener` must be called before the user can confirm for the
 * callback to fire.
 */
package com.renrizo.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cdphpcycle.R;
import com.renrizo.app.binding.UnsubscribeDialogBinding;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.payment2.PaymentPlan;

public class UnsubscribeDialog extends DialogFragment {
    public interface UnsubscribeListener {
        void onSuccess();
    }

    /**
     * Null when the framework recreates the dialog through the no-arg constructor; `onCreate`
     * dismisses in that case.
     */
    private ItemRepository repository;

    private UnsubscribeDialogBinding binding;

    /**
     * A plain field that is lost when the framework recreates the dialog, so the caller must set
     * it again.
     */
    private UnsubscribeListener listener;
    /**
     * Holds -1 when the "NetworkId" argument is missing, and that -1 is passed unchanged to the
     * repository.
     */
    private int networkId;

    public UnsubscribeDialog(ItemRepository repository) {
        this.repository = repository;
    }

    /** The framework's, on restoring a dialog it had shown: with no repository it closes. */
    public UnsubscribeDialog() {
    }

    /**
     * The request can finish after the fragment has been detached, so this returns early then and
     * neither dismisses nor notifies.
     */
    private void onRequestSuccess() {
        if (getActivity() == null) {
            return;
        }

        dismiss();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void readArguments() {
        networkId = getArguments().getInt("NetworkId", -1);
        PaymentPlan plan = getArguments().getParcelable("PaymentPlan");
    }

    private void bindMessage() {
        // The first paragraph comes from `getMessageRes`, followed by a blank line and a prompt
        // asking for the reason.
        String message = getResources().getString(getMessageRes()) + "\n\n" + getResources().getString(R.string.tell_us_why_you_are_unsubscribing);
        binding.messageTextView.setText(message);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onUnsubscribeClicked(View v) {
        submitUnsubscribe();
    }

    private void submitUnsubscribe() {
        // Both buttons stay disabled while the request runs, so a second tap cannot start a second
        // request; only the error path enables them again.
        binding.buttons.progress.setVisibility(View.VISIBLE);
        binding.buttons.progress.start();
        binding.buttons.cancelButton.setEnabled(false);
        binding.buttons.unsubscribeButton.setEnabled(false);

        final String reason = binding.reasonEditText.getText().toString();
        // Any non-empty text counts as a reason, so three spaces still go through `updateItem`.
        if (reason.length() > 0) {
            unsubscribeWithReason(reason);
        } else {
            unsubscribe();
        }
    }

    private void onRequestError(Throwable e) {
        // Returns early for the same late-callback case as on success, before touching the views.
        if (getActivity() == null || binding.buttons.cancelButton == null) {
            return;
        }
        binding.buttons.cancelButton.setEnabled(true);
        binding.buttons.unsubscribeButton.setEnabled(true);
        binding.buttons.progress.stop();
        binding.buttons.progress.setVisibility(View.GONE);

        Toast.makeText(getActivity(), R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();

    }

    private void unsubscribe() {
        repository.deleteItem(networkId)
                .subscribe(() -> onRequestSuccess(), e -> onRequestError(e));
    }

    private void unsubscribeWithReason(String reason) {
        repository.updateItem(networkId, reason)
                .subscribe(() -> onRequestSuccess(), e -> onRequestError(e));
    }

    /**
     * Subclasses override this to change the first paragraph of the message.
     */
    protected int getMessageRes() {
        return R.string.payments_made_towards_a_previous_plan;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fades the backdrop in over 200 ms while the panel plays its own popup animation.
        int animationDuration = 200;

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.containerFrameLayout, "alpha", 0, 1);
        fadeIn.setDuration(animationDuration);
        fadeIn.start();

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_popup_info);
        binding.panelFrameLayout.startAnimation(animation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog);
        // A dialog recreated without a repository cannot submit anything, so it closes at once.
        if (repository == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UnsubscribeDialogBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.buttons.cancelButton.setOnClickListener((v) -> onCancelClicked(v));
        binding.buttons.unsubscribeButton.setOnClickListener((v) -> onUnsubscribeClicked(v));

        // A full-size, transparent window lets the layout's own container act as the backdrop that
        // `onActivityCreated` fades in.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Arguments must be set before the dialog is shown, because `readArguments` reads them
        // without a null check and `networkId` must be set before any click.
        readArguments();
        bindMessage();
        return binding.getRoot();
    }


    public void setListener(UnsubscribeListener listener) {
        this.listener = listener;
    }


}
