/*
 * Holds the four use cases that HelpPageViewModel needs and passes the same instances to every
 * view model it creates. Creation goes through ViewModelProvider, which calls create with the
 * requested class.
 */
package com.renrizo.app.ui.support.help.page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrizo.app.ui.support.help.page.usecase.AttachmentFactory;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentStorageCheck;
import com.renrizo.app.ui.support.help.page.usecase.HelpPageRepository;
import com.renrizo.app.ui.support.help.page.usecase.IssueSubmitter;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPageViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These references are kept for the factory's lifetime and shared by every view model it
     * builds.
     */
    private final HelpPageRepository loadDetailsUseCase;
    private final IssueSubmitter reportIssueUseCase;
    private final AttachmentFactory prepareAttachmentUseCase;
    private final AttachmentStorageCheck removeAttachmentFilesUseCase;

    public HelpPageViewModelFactory(HelpPageRepository loadDetailsUseCase,
                                    IssueSubmitter reportIssueUseCase,
                                    AttachmentFactory prepareAttachmentUseCase,
                                    AttachmentStorageCheck removeAttachmentFilesUseCase) {
        // The null checks fail at construction, before create is ever called.
        Intrinsics.checkNotNullParameter(loadDetailsUseCase, "loadDetailsUseCase");
        Intrinsics.checkNotNullParameter(reportIssueUseCase, "reportIssueUseCase");
        Intrinsics.checkNotNullParameter(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        Intrinsics.checkNotNullParameter(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.loadDetailsUseCase = loadDetailsUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.prepareAttachmentUseCase = prepareAttachmentUseCase;
        this.removeAttachmentFilesUseCase = removeAttachmentFilesUseCase;
    }

    @Override // androidx.lifecycle.z.a
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts HelpPageViewModel or any supertype of it; any other class throws
        // IllegalArgumentException. The cast is unchecked and holds because T is such a supertype.
        if (modelClass.isAssignableFrom(HelpPageViewModel.class)) {
            return (T) new HelpPageViewModel(loadDetailsUseCase, reportIssueUseCase, prepareAttachmentUseCase, removeAttachmentFilesUseCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
