package com.renrizo.app.ui.support.help.page;

import androidx.lifecycle.y;
import androidx.lifecycle.z;

import com.renrizo.app.ui.support.help.page.usecase.AttachmentFactory;
import com.renrizo.app.ui.support.help.page.usecase.AttachmentStorageCheck;
import com.renrizo.app.ui.support.help.page.usecase.HelpPageRepository;
import com.renrizo.app.ui.support.help.page.usecase.IssueSubmitter;

import j.y.c.k_2;

/**
 * Holds the four use cases and hands the same instances to every HelpPageViewModel it builds, so
 * all models created by one factory share them.
 */
public final class HelpPageViewModelFactory implements z.a {
    private final HelpPageRepository loadDetailsUseCase;
    private final IssueSubmitter reportIssueUseCase;
    private final AttachmentFactory prepareAttachmentUseCase;
    private final AttachmentStorageCheck removeAttachmentFilesUseCase;

    public HelpPageViewModelFactory(HelpPageRepository loadDetailsUseCase,
                                    IssueSubmitter reportIssueUseCase,
                                    AttachmentFactory prepareAttachmentUseCase,
                                    AttachmentStorageCheck removeAttachmentFilesUseCase) {
        k_2.e(loadDetailsUseCase, "loadDetailsUseCase");
        k_2.e(reportIssueUseCase, "reportIssueUseCase");
        k_2.e(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        k_2.e(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.loadDetailsUseCase = loadDetailsUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.prepareAttachmentUseCase = prepareAttachmentUseCase;
        this.removeAttachmentFilesUseCase = removeAttachmentFilesUseCase;
    }

    @Override // androidx.lifecycle.z.a
    public <T extends y> T a(final Class<T> modelClass) {
        k_2.e(modelClass, "modelClass");
        // Accepts HelpPageViewModel or any of its supertypes. Any other class throws
        // IllegalArgumentException and no model is built.
        if (modelClass.isAssignableFrom(HelpPageViewModel.class)) {
            return (T) new HelpPageViewModel(loadDetailsUseCase, reportIssueUseCase, prepareAttachmentUseCase, removeAttachmentFilesUseCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
