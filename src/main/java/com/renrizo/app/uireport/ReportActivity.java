/*
 * Screen where the user marks problems with a vehicle and may type a description before
 * submitting. onCreate inflates the binding, injects the presenter and attaches itself as its
 * view. It then reads the vehicle id from the launching intent, wires listeners and registers the
 * nine report items. Every user event (item toggles, text edits, focus changes, toolbar and submit
 * clicks) is forwarded to the presenter. The presenter calls back through the view interface to
 * enable submit, highlight the input, show messages or close, and it is detached in onDestroy.
 */
package com.renrizo.app.uireport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uireport.binding.ReportBinding;
import com.renrizo.app.uireport.di.ReportComponent;
import com.renrizo.app.uireport.view.ReportItem;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends LocalizedActivity implements ReportView, ReportItemListener {

    /**
     * Assigned in onCreate; every view callback reads its fields.
     */
    private ReportBinding binding;

    /**
     * Passed to the presenter on every update and submit; its order sets the order of the type
     * keys in the submitted report.
     */
    private List<ReportItem> reportItems = new ArrayList<>();

    /**
     * Package-private so the injector helper can assign it; null until injectDependencies runs.
     */
    ReportPresenter presenter;

    /**
     * Routes description focus changes to the presenter, which toggles the input highlight.
     */
    private View.OnFocusChangeListener focusChangeListener = (View view, boolean gotFocus) -> ReportActivity.this.onFocusChanged(view, gotFocus);

    private TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
        // Text edits pass itemChanged false, so typing updates the submit state without moving
        // focus or hiding the keyboard.
        @Override public void afterTextChanged(Editable editable) {
            presenter.updateSubmitState(reportItems, editable.toString(), false);
        }
    };

    /**
     * Builds the component, injects this Activity and attaches it to the presenter.
     */
    private void injectDependencies() {
        ReportComponent.Builder ReportComponentBuilder = ReportComponent.builder();
        ReportComponentBuilder.appComponent(DataComponents.fromContext(this.getApplicationContext()));
        ReportComponentBuilder.build().inject(this);
        // Must follow inject, because the presenter field is only assigned by it.
        presenter.attachView(this);
    }

    private void readVehicleId() {
        Intent initialIntent = getIntent();
        // A missing extra gives -1, which is passed on to the presenter unchanged.
        int vehicleId = initialIntent.getIntExtra("VehicleId", -1);
        presenter.setVehicleId(vehicleId);
    }

    private void initReportItems() {
        reportItems.add(binding.seatItem);
        reportItems.add(binding.frameItem);
        reportItems.add(binding.brakesItem);
        reportItems.add(binding.flatTireItem);
        reportItems.add(binding.otherItem);
        reportItems.add(binding.shiftingItem);
        reportItems.add(binding.lightingItem);
        reportItems.add(binding.keypadItem);
        reportItems.add(binding.lockItem);

        // Changes of any item update the submit state.
        for(ReportItem item : reportItems) {
            item.setReportListener(this);
        }
    }

    private void bindListeners() {
        // The right icon's visibility is driven by setClearButtonVisible, and clicking it submits
        // the report just as the submit button does.
        binding.toolbarBinding.leftIcon.setOnClickListener(this::onCancelClicked);
        binding.toolbarBinding.rightIcon.setOnClickListener(this::onSubmitClicked);
        binding.submitButton.setOnClickListener(this::onEditorSubmit);
        binding.descriptionInput.setOnFocusChangeListener(focusChangeListener);
        binding.descriptionInput.addTextChangedListener(textWatcher);

        UiUtils.setNavigationBarColor(ReportActivity.this, ColorIds.navigationBar);
    }

    private void onCancelClicked(View view) {
        cancelReport();
    }

    private void onSubmitClicked(View view) {
        submitReport();
    }

    private void onEditorSubmit(View view) {
        submitReport();
    }

    private void onFocusChanged(View view, boolean gotFocus) {
        presenter.onInputFocusChanged(gotFocus);
    }

    /**
     * Called when user wants to exit the report view.
     */
    private void cancelReport() {
        presenter.cancel();
    }

    /**
     * Called when the user submits the report. Passes the report items and the
     * description text to the presenter.
     */
    private void submitReport() {
        // The text is read at click time, so the presenter receives whatever the field holds at
        // that moment.
        String input = binding.descriptionInput.getText().toString();
        presenter.submit(reportItems, input);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Background, text colour and the enabled flag change together, so the button looks
        // disabled exactly when it is disabled.
        binding.submitButton.setBackgroundResource(enabled ? DrawableIds.ripple_rounded_blue_overlay : DrawableIds.ripple_rounded_button_grey_overlay);
        binding.submitButton.setTextColor(getResources().getColor(enabled ? ColorIds.white : ColorIds.brightGrey));
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setInputHighlighted(boolean highlighted) {
        binding.descriptionInput.setBackgroundResource(highlighted ? DrawableIds.rounded_rectangle_blue_border_white : DrawableIds.rounded_rectangle_grey_border_white);
    }

    @Override
    public void close() {
        // Closing goes through back navigation, so the slide transition in onBackPressed applies.
        this.onBackPressed();
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void requestInputFocus() {
        binding.contentLayout.requestFocus();
    }

    @Override
    public void setClearButtonVisible(boolean visible) {
        binding.toolbarBinding.rightIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the slide-in-from-left and slide-out-to-right pair
        // replaces the default transition.
        overridePendingTransition(ReportTransitions.ENTER_ANIM, ReportTransitions.EXIT_ANIM);
    }

    //**********************************************************************************************
    //
    // LifeCycle methods:
    //
    //**********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindListeners and initReportItems, which read its fields.
        binding = DataBindingUtil.setContentView(this, ReportLayouts.REPORT_ACTIVITY);
        // Injection precedes readVehicleId and the listeners, since both reach the presenter.
        injectDependencies();
        readVehicleId();
        bindListeners();
        initReportItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in injectDependencies.
        presenter.detachView();
    }

    //**********************************************************************************************
    //
    // Implemented ReportItemListener interface method:
    //
    //**********************************************************************************************

    @Override
    public void onReportItemChanged(ReportItem item) {
        // Item toggles pass itemChanged true, so the presenter also moves focus off the input and
        // hides the keyboard.
        String inputText = binding.descriptionInput.getText().toString();
        presenter.updateSubmitState(reportItems, inputText, true);
    }
}
