/*
 * Holds the report screen's logic behind the view interface, keeping the vehicle id set by the
 * activity and a submitting flag. It decides whether submission is allowed from the selected items
 * and the description. On submit, it joins the selected item keys into a comma-separated list and
 * sends it through the vehicle service. It uses the issue call when a description exists and the
 * problem call otherwise. Results come back as view calls that close the screen or show a message.
 */
package com.renrizo.app.uireport;

import com.renrizo.app.vehicle.service.VehicleService;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uireport.view.ReportItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReportPresenter extends BasePresenter<ReportView> {

    private VehicleService reportService;
    private int vehicleId;

    /**
     * Blocks duplicate submits; it is reset only on error, because a successful submit closes the
     * screen.
     */
    private boolean submitting = false;

    public ReportPresenter(VehicleService reportService) {
        this.reportService = reportService;
    }

    /**
     * Example: with brakes and lock selected, the result is the brakes key, a comma, then the lock
     * key, in list order; no selection gives an empty string.
     */
    private String buildReportTypes(List<ReportItem> items) {
        StringBuilder sb = new StringBuilder();
        for(ReportItem item : items) {
            if(item.isSelected()) {
                if(sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getType().getKey());
            }
        }
        return sb.toString();
    }

    /**
     * OTHER counts only when there is text. Example: only OTHER selected with empty input returns
     * false, while any other selected type returns true.
     */
    private boolean hasSelection(List<ReportItem> items, String inputText) {
        for(ReportItem item : items) {
            if(item.isSelected()) {
                if(item.getType() != ReportItem.ReportType.OTHER || inputText.length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onReportSuccess(Vehicle vehicle) {
        view.close();
        view.showMessage(StringIds.vehicle_report_message_success);
    }

    private void onReportError(Throwable error) {
        // Any exception from resetting or showing the message is printed rather than thrown back
        // into the subscriber.
        try {
            submitting = false;
            view.showMessage(StringIds.general_error);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //**********************************************************************************************
    //
    // Public methods:
    //
    //**********************************************************************************************

    public void cancel() {
        view.hideKeyboard();
        view.close();
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void onInputFocusChanged(boolean gotFocus) {
        view.setInputHighlighted(gotFocus);
    }

    public void submit(List<ReportItem> items, String inputText) {
        if(submitting) {
            return;
        }
        submitting = true;

        String reportTypes = buildReportTypes(items);
        io.reactivex.Observable<Vehicle> apiCall;
        Consumer<Vehicle> successConsumer;
        Consumer<Throwable> errorConsumer;

        // Null or empty text selects the call that carries no description.
        if(inputText != null && inputText.length() > 0) {
            apiCall = reportService.reportVehicleIssue(vehicleId, reportTypes, inputText);
            successConsumer = (vehicle) -> onReportSuccess(vehicle);
            errorConsumer = (error) -> onReportError(error);
        } else {
            apiCall = reportService.reportVehicleProblem(vehicleId, reportTypes);
            successConsumer = (vehicle) -> onReportSuccess(vehicle);
            errorConsumer = (error) -> onReportError(error);
        }
        // No scheduler is set here, so the callbacks run on whatever thread the returned
        // observable delivers on.
        apiCall.subscribe(
                successConsumer,
                errorConsumer
        );
    }

    /**
     * Updates the submit buttons.
     *
     * @param items a list of items.
     * @param inputText text inside of input field.
     * @param itemChanged whether a report item changed rather than the input text.
     */
    public void updateSubmitState(List<ReportItem> items, String inputText, boolean itemChanged) {

        // Only item changes move focus off the description and hide the keyboard; typing leaves
        // both unchanged.
        if(itemChanged) {
            view.requestInputFocus();
            view.hideKeyboard();
        }

        // The submit button and the clear icon always share one state.
        if(hasSelection(items, inputText)) {
            view.setSubmitEnabled(true);
            view.setClearButtonVisible(true);
        } else {
            view.setSubmitEnabled(false);
            view.setClearButtonVisible(false);
        }
    }
}
