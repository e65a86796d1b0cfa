/*
 * Drives a help page screen: it loads page details, collects file attachments and submits an issue
 * report, publishing every outcome through LiveData that the screen observes. Each Rx chain is
 * added to one CompositeDisposable and has its results moved to the main thread. When a chain is
 * subscribed it sets loading to true and posts a loading notification. Success paths reset loading
 * and clear the notification, while error paths go through showNotification and may also post a
 * snackbar message in dialogMessage. After a successful submit the storage check runs, and only
 * then does submitted become true.
 */
package com.renrizo.app.ui.support.help.page;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class HelpPageViewModel extends ViewModel {
    private final HelpPageRepository loadDetailsUseCase;
    private final IssueSubmitter reportIssueUseCase;
    private final AttachmentFactory prepareAttachmentUseCase;
    private final AttachmentStorageCheck removeAttachmentFilesUseCase;
    /**
     * Collects every chain so onCleared can cancel pending loads, submits and attachment work.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private MutableLiveData<HelpPageDetails> details;
    private MutableLiveData<TopNotificationParams> notification;
    /**
     * True from a chain's subscription until its success or error handler sets it back to false.
     */
    private MutableLiveData<Boolean> loading;
    /**
     * Set to true only after both the report and the following storage check complete.
     */
    private MutableLiveData<Boolean> submitted;
    /**
     * Only ever holds non-null URIs, because setPhotoUri ignores null.
     */
    private MutableLiveData<Uri> photoUri;
    /**
     * Snackbar content for attachment errors, report error details and the permission message.
     */
    private MutableLiveData<SnackBarData> dialogMessage;
    /**
     * Starts as an empty list so getValue is non-null before the first attachment is added.
     */
    private MutableLiveData<List<HelpPageAttachment>> attachments;

    public HelpPageViewModel(HelpPageRepository loadDetailsUseCase,
                             IssueSubmitter reportIssueUseCase,
                             AttachmentFactory prepareAttachmentUseCase,
                             AttachmentStorageCheck removeAttachmentFilesUseCase) {
        Intrinsics.checkNotNullParameter(loadDetailsUseCase, "loadDetailsUseCase");
        Intrinsics.checkNotNullParameter(reportIssueUseCase, "reportIssueUseCase");
        Intrinsics.checkNotNullParameter(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        Intrinsics.checkNotNullParameter(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.details = new MutableLiveData<>();
        this.notification = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.submitted = new MutableLiveData<>();
        this.photoUri = new MutableLiveData<>();
        this.dialogMessage = new MutableLiveData<>();
        this.attachments = new MutableLiveData<>(new ArrayList<>());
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

    private final void addAttachment(HelpPageAttachment attachment) {
        // Adds the attachment through the LiveData extension helper, then ends the loading state
        // started by prepareAttachment.
        LiveDataExtensionsKt.addNewItem(this.attachments, attachment);
        resetLoadingState();
    }

    private final void onAddAttachmentError(Throwable throwable) {
        // Posts the attachment error string as a snackbar, ends loading with a kind 3
        // notification, and records the throwable with Crashlytics.
        this.dialogMessage.setValue(new SnackBarData(null, Integer.valueOf(R.string.an_error_has_occurred_while_adding_attachment), null, 5, null));
        showNotification(false, 3);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    private final void onReportError(Throwable throwable) {
        Object it = null;
        showNotification(false, 2);
        // Only an IssuesException supplies details; any other throwable passes null, which
        // showErrorMessage drops, leaving just the notification.
        if (throwable instanceof IssuesException) {
            it = throwable;
        }
        IssuesException report = (IssuesException) it;
        showErrorMessage(report != null ? report.getDetails() : null);
    }

    private final void onReportSucceeded() {
        resetLoadingState();
        // Runs after resetLoadingState, so loading is already false when observers see the
        // submission.
        this.submitted.setValue(true);
    }

    private final void resetLoadingState() {
        this.loading.setValue(false);
        this.notification.setValue(null);
    }

    public final void removeAttachment(HelpPageAttachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        LiveDataExtensionsKt.removeItem(this.attachments, attachment);
    }

    /**
     * Removes the attachment files, ignoring the result
     */
    public final void cleanupAttachmentFiles() {
        // NoOpErrorHandler swallows any failure, so it neither reaches the screen nor goes to
        // RxJava's global error handler.
        this.disposables.add(removeAttachmentFilesUseCase.checkStorageAvailable().subscribe(EmptyAction.INSTANCE, NoOpErrorHandler.INSTANCE));
    }

    public final void reportIssue(int assetId, HelpPageDetails pageDetails, HelpSubCategory subCategory, String description, String phoneNumber) {
        Intrinsics.checkNotNullParameter(pageDetails, "pageDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        String type = pageDetails.getType();
        String title = pageDetails.getTitle();
        // Stays null only if attachments holds null; otherwise it holds one File per attachment in
        // list order, so two attachments give a two-element list.
        List<File> files = null;
        // Without a subcategory the report is sent with a null kind.
        String kind = subCategory != null ? subCategory.getKind() : null;
        List<HelpPageAttachment> value = getAttachments().getValue();
        if (value != null) {
            files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
            for (HelpPageAttachment attachment : value) {
                files.add(attachment.getFile());
            }
        }
        // andThen starts the storage check only after submitIssue completes, and a failure in
        // either goes to handleReportError; showLoading runs on the calling thread when the chain
        // is subscribed.
        this.disposables.add(
                reportIssueUseCase
                        .submitIssue(assetId, type, title, description, phoneNumber, kind, files)
                        .andThen(removeAttachmentFilesUseCase.checkStorageAvailable())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> handleLoadingStarted())
                        .subscribe(() -> handleReportSuccess(),
                                throwable -> handleReportError(throwable)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any chain still running so no handler touches LiveData after the view model is
        // cleared.
        this.disposables.clear();
    }

    public final void prepareAttachment(Uri uri, boolean shouldRemoveUri) {
        if (uri != null) {
            // A null uri does nothing. Attachment creation runs on the computation scheduler and
            // every emitted attachment comes back on the main thread; doOnSubscribe still fires on
            // the calling thread.
            this.disposables.add(this.prepareAttachmentUseCase.createAttachmentObservable(uri, shouldRemoveUri).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> handleLoadingStarted()).subscribe(attachment -> handleAttachmentAdded(attachment), throwable -> handleAddAttachmentError(throwable)));
        }
    }

    /**
     * Bit 2 in mask means shouldRemoveUri was not supplied and becomes false; mask 2 gives
     * prepareAttachment(uri, false), mask 0 keeps the passed value; marker is not read.
     */
    public static void prepareAttachment$default(HelpPageViewModel helpPageViewModel, Uri uri, boolean shouldRemoveUri, int mask, Object marker) {
        if ((mask & 2) != 0) {
            shouldRemoveUri = false;
        }
        helpPageViewModel.prepareAttachment(uri, shouldRemoveUri);
    }

    public final void setPhotoUri(Uri uri) {
        // A null uri leaves the previous value in place.
        if (uri != null) {
            photoUri.setValue(uri);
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

    /**
     * Returns the result of CompositeDisposable.add, which is false only for a disposed container;
     * this class only ever calls clear on it.
     */
    public final boolean loadDetails(int assetId, int pageId) {
        return this.disposables.add(this.loadDetailsUseCase.fetchIssues(assetId, pageId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> handleLoadingStarted()).subscribe(pageDetails -> handleDetailsLoaded(pageDetails), throwable -> handleDetailsError(throwable)));
    }

    public final void showPermissionDenied(boolean goSettings) {
        // The go to settings action is attached only when goSettings is true.
        this.dialogMessage.setValue(new SnackBarData(null, Integer.valueOf(R.string.to_take_photo_go_to_settings), goSettings ? Integer.valueOf(R.string.go_to_settings) : null, 1, null));
    }

    /**
     * Kinds: 1 - loading details, 2 - sending report, 3 - adding attachment
     */
    private final void showNotification(boolean isError, int kind) {
        // Loading is switched off first so the new notification replaces the loading state.
        this.loading.setValue(false);
        MutableLiveData<TopNotificationParams> notification = this.notification;
        TopNotification.Builder builder = new TopNotification.Builder();
        // The notification type depends only on isError, while kind goes into the action details.
        builder.setType(isError ? 21 : 22);
        builder.setActionDetails(kind);
        notification.setValue(builder.build());
    }

    private final void onDetailsLoadError(Throwable throwable) {
        // The throwable is not inspected; every details failure gives an error notification of
        // kind 1.
        showNotification(true, 1);
    }

    private final void publishDetails(HelpPageDetails it) {
        resetLoadingState();
        this.details.setValue(it);
    }

    private final void showErrorMessage(String message) {
        // Posts only a non-null, non-blank message; for example "  " is dropped and "Invalid
        // phone" is shown.
        if (!(message != null && !StringsKt.isBlank(message) ? false : true)) {
            this.dialogMessage.setValue(new SnackBarData(message, null, null, 6, null));
        }
    }

    private final void showLoading() {
        // Paired with resetLoadingState, which undoes both the flag and the notification.
        this.loading.setValue(true);
        MutableLiveData<TopNotificationParams> notification = this.notification;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        notification.setValue(builder.build());
    }
}
