/*
 * Builds a Completable that, once subscribed, deletes the app's external "attachments" folder and
 * everything in it, then completes. The Boolean from deleteRecursively, or null when no folder is
 * available, is dropped because a Completable only signals completion. onErrorComplete turns any
 * thrown error into completion as well, so subscribers never see a failure.
 */
package com.renrizo.app.ui.support.help.page.usecase;

import android.content.Context;

import io.reactivex.Completable;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.concurrent.Callable;

public final class AttachmentStorageCheck {
    private final Context context;

    public final Completable checkStorageAvailable() {
        Completable completable = Completable.fromCallable(new Callable<Object>() {
            @Override
            public final Boolean call() {
                File attachmentsDir = AttachmentStorageCheck.access$getContext$p(AttachmentStorageCheck.this).getExternalFilesDir("attachments");
                Boolean deleted;
                if (attachmentsDir != null) {
                    deleted = FilesKt.deleteRecursively(attachmentsDir);
                } else {
                    deleted = null;
                }

                return deleted;
            }
        }).onErrorComplete();
        return completable;
    }

    public AttachmentStorageCheck(Context context) {
        this.context = context;
    }

    public static final Context access$getContext$p(AttachmentStorageCheck $this) {
        return $this.context;
    }
}
