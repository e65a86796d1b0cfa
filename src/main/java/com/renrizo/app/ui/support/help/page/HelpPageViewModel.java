package com.renrizo.app.ui.support.help.page;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

import com.cdphpcycle.R;
import com.renrizo.app.data.api.IssuesException;
import com.renrizo.app.model.SnackBarData;
import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.ui.LiveDataExtensionsKt;
import com.renrizo.app.ui.support.help.page.attachment.HelpPageAttachment;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentFactory;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentStorageCheck;
import com.renrizo.app.ui.support.help.page.usecase.HelpPageRepository;
import com.renrizo.app.ui.support.help.page.usecase.IssueSubmitter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import j.d0.h_2;
import j.t.l_2;
import j.y.c.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * State for one help page: details, attachments, loading flag, notification, dialog message and
 * submission result.
 */
public final class HelpPageViewModel extends y {
    private final HelpPageRepository loadDetailsUseCase;
    private final IssueSubmitter reportIssueUseCase;
    private final AttachmentFactory prepareAttachmentUseCase;
    private final AttachmentStorageCheck removeAttachmentFilesUseCase;
    private h.a.o.a disposables = new h.a.o.a();
    private s<HelpPageDetails> details;
    private s<TopNotificationParams> notification;
    private s<Boolean> loading;
    private s<Boolean> submitted;
    private s<Uri> photoUri;
    private s<SnackBarData> dialogMessage;
    private s<List<HelpPageAttachment>> attachments;

    public HelpPageViewModel(HelpPageRepository loadDetailsUseCase,
                             IssueSubmitter reportIssueUseCase,
                             AttachmentFactory prepareAttachmentUseCase,
                             AttachmentStorageCheck removeAttachmentFilesUseCase) {
        k_2.e(loadDetailsUseCase, "loadDetailsUseCase");
        k_2.e(reportIssueUseCase, "reportIssueUseCase");
        k_2.e(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        k_2.e(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.details = new s<>();
        this.notification = new s<>();
        this.loading = new s<>();
        this.submitted = new s<>();
        this.photoUri = new s<>();
        this.dialogMessage = new s<>();
        // attachments starts as an empty list, so reportIssue normally sends an empty files list
        // rather than null.
        this.attachments = new s<>(new ArrayList<>());
        this.loadDetailsUseCase = loadDetailsUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.prepareAttachmentUseCase = prepareAttachmentUseCase;
        this.removeAttachmentFilesUseCase = removeAttachmentFilesUseCase;
    }

    private final void handleDetailsLoaded(HelpPageDetails it) {
        publishDetails(it);
    }

    private final void handleDetailsError(Throwable it) {
        onDetailsLoadError(it);
    }

    private final void handleAttachmentAdded(HelpPageAttachment attachment) {
        addAttachment(attachment);
    }

    private final void handleAddAttachmentError(Throwable throwable) {
        onAddAttachmentError(throwable);
    }

    private final void handleReportError(Throwable it) {
        onReportError(it);
    }

    private final void handleReportSuccess() {
        onReportSucceeded();
    }

    private final void handleLoadingStarted() {
        showLoading();
    }

    /**
     * Adding an attachment also ends the loading state that began when preparation was subscribed.
     */
    private final void addAttachment(HelpPageAttachment attachment) {
        LiveDataExtensionsKt.addNewItem(this.attachments, attachment);
        resetLoadingState();
    }

    private final void onAddAttachmentError(Throwable throwable) {
        // Posts the dialog message, then a kind-3 notification with isError false, which also sets
        // loading to false.
        this.dialogMessage.n(new SnackBarData(null, Integer.valueOf(R.string.an_error_has_occurred_while_adding_attachment), null, 5, null));
        showNotification(false, 3);
        com.google.firebase.crashlytics.c.a().c(throwable);
    }

    private final void onReportError(Throwable throwable) {
        Object it = null;
        // Only an IssuesException supplies a message. Any other throwable gives null, so only the
        // kind-2 notification is shown and no dialog message is posted.
        showNotification(false, 2);
        if (throwable instanceof IssuesException) {
            it = throwable;
        }
        IssuesException report = (IssuesException) it;
        showErrorMessage(report != null ? report.getDetails() : null);
    }

    private final void onReportSucceeded() {
        resetLoadingState();
        this.submitted.n(true);
    }

    private final void resetLoadingState() {
        // Ends both loading signals: the flag and the notification.
        this.loading.n(false);
        this.notification.n(null);
    }

    public final void removeAttachment(HelpPageAttachment attachment) {
        k_2.e(attachment, "attachment");
        LiveDataExtensionsKt.removeItem(this.attachments, attachment);
    }

    /**
     * Removes the attachment files, ignoring the result
     */
    public final void cleanupAttachmentFiles() {
        // Completion and errors are both dropped through the shared no-op instances.
        this.disposables.c(removeAttachmentFilesUseCase.checkStorageAvailable().n(EmptyAction.INSTANCE, NoOpErrorHandler.INSTANCE));
    }

    public final void reportIssue(int assetId, HelpPageDetails pageDetails, HelpSubCategory subCategory, String description, String phoneNumber) {
        k_2.e(pageDetails, "pageDetails");
        k_2.e(description, "description");
        // subCategory may be null, which gives a null kind. Files are taken in attachment order;
        // for example, two attachments give a two-element list of their files.
        String type = pageDetails.getType();
        String title = pageDetails.getTitle();
        List<File> files = null;
        String kind = subCategory != null ? subCategory.getKind() : null;
        List<HelpPageAttachment> value = getAttachments().e();
        if (value != null) {
            files = new ArrayList<>(l_2.n(value, 10));
            for (HelpPageAttachment attachment : value) {
                files.add(attachment.getFile());
            }
        }
        // Loading starts on subscription. On success the loading state is cleared before submitted
        // becomes true.
        this.disposables.c(
                reportIssueUseCase
                        .submitIssue(assetId, type, title, description, phoneNumber, kind, files)
                        .c(removeAttachmentFilesUseCase.checkStorageAvailable())
                        .j(h.a.n.b.a.a())
                        .g(disposable -> handleLoadingStarted())
                        .n(() -> handleReportSuccess(),
                                throwable -> handleReportError(throwable)));
    }

    @Override
    protected void d() {
        super.d();
        this.disposables.d();
    }

    public final void prepareAttachment(Uri uri, boolean shouldRemoveUri) {
        // A null uri does nothing. Loading starts on subscription and ends when the attachment is
        // added or the error is handled.
        if (uri != null) {
            this.disposables.c(this.prepareAttachmentUseCase.createAttachmentObservable(uri, shouldRemoveUri).i0(h.a.u.a.a()).V(h.a.n.b.a.a()).y(disposable -> handleLoadingStarted()).f0(attachment -> handleAttachmentAdded(attachment), throwable -> handleAddAttachmentError(throwable)));
        }
    }

    public static void prepareAttachment$default(HelpPageViewModel helpPageViewModel, Uri uri, boolean shouldRemoveUri, int mask, Object marker) {
        // Bit value 2 in mask means shouldRemoveUri was not given. It then becomes false, whatever
        // value was passed.
        if ((mask & 2) != 0) {
            shouldRemoveUri = false;
        }
        helpPageViewModel.prepareAttachment(uri, shouldRemoveUri);
    }

    public final void setPhotoUri(Uri uri) {
        // A null uri leaves the last photo uri in place.
        if (uri != null) {
            photoUri.n(uri);
        }
    }

    public final LiveData<List<HelpPageAttachment>> getAttachments() {
        return this.attachments;
    }

    public final LiveData<Uri> getPhotoUri() {
        return this.photoUri;
    }

    public final LiveData<SnackBarData> getDialogMessage() {
        return this.dialogMessage;
    }

    public final LiveData<HelpPageDetails> getDetails() {
        return this.details;
    }

    public final LiveData<TopNotificationParams> getNotification() {
        return this.notification;
    }

    public final LiveData<Boolean> getSubmitted() {
        return this.submitted;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final boolean loadDetails(int assetId, int pageId) {
        // Loading starts on subscription. Success clears it and posts details; failure shows a
        // kind-1 notification with isError true.
        return this.disposables.c(this.loadDetailsUseCase.fetchIssues(assetId, pageId).V(h.a.n.b.a.a()).y(disposable -> handleLoadingStarted()).f0(pageDetails -> handleDetailsLoaded(pageDetails), throwable -> handleDetailsError(throwable)));
    }

    public final void showPermissionDenied(boolean goSettings) {
        this.dialogMessage.n(new SnackBarData(null, Integer.valueOf(R.string.to_take_photo_go_to_settings), goSettings ? Integer.valueOf(R.string.go_to_settings) : null, 1, null));
    }

    /**
     * Kinds: 1 - loading details, 2 - sending report, 3 - adding attachment
     */
    private final void showNotification(boolean isError, int kind) {
        // Every notification posted here ends the loading flag first. Only onDetailsLoadError
        // passes isError true; report and attachment failures pass false.
        this.loading.n(false);
        s<TopNotificationParams> notification = this.notification;
        TopNotification.Builder builder = new TopNotification.Builder();
        // The notification type depends only on isError, and kind goes into the action details.
        builder.setType(isError ? 21 : 22);
        builder.setActionDetails(kind);
        notification.n(builder.build());
    }

    private final void onDetailsLoadError(Throwable throwable) {
        showNotification(true, 1);
    }

    private final void publishDetails(HelpPageDetails it) {
        resetLoadingState();
        this.details.n(it);
    }

    private final void showErrorMessage(String message) {
        // A null message posts nothing. A message is posted only when h_2.r returns false for it.
        if (!(message != null && !h_2.r(message) ? false : true)) {
            this.dialogMessage.n(new SnackBarData(message, null, null, 6, null));
        }
    }

    private final void showLoading() {
        // Sets the flag and a notification of type 10. resetLoadingState or showNotification ends
        // both.
        this.loading.n(true);
        s<TopNotificationParams> notification = this.notification;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        notification.n(builder.build());
    }
}
