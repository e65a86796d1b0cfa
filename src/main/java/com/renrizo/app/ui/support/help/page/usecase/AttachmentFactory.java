/*
 * Turns an image behind a content Uri into a help-page attachment. It reads the EXIF orientation,
 * decodes the image, rotates it upright, writes it as a JPEG into the app's external "attachments"
 * folder and builds a square thumbnail. createAttachmentObservable wraps that chain in a deferred
 * Observable, so no I/O happens until subscription, and the work runs on whatever scheduler the
 * caller subscribes on. The source Uri is opened twice, once for EXIF and once for decoding. It is
 * deleted only when asked, and only after the JPEG has been written.
 */
package com.renrizo.app.ui.support.help.page.usecase;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.renrizo.app.ui.support.help.page.attachment.HelpPageAttachment;
import com.renrizo.app.uicore.UiUtils;

import io.reactivex.Observable;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

public final class AttachmentFactory {
    private final Context context;

    /**
     * isTempFile becomes deleteOriginal, so passing true removes the source through the
     * ContentResolver once the copy exists. An IOException from any step reaches subscribers as
     * onError.
     */
    public final Observable<HelpPageAttachment> createAttachmentObservable(final Uri imageUri, final boolean isTempFile) {
        Observable<HelpPageAttachment> observable = Observable.fromCallable(new Callable<HelpPageAttachment>() {
            @Override
            public final HelpPageAttachment call() throws IOException {
                AttachmentFactory factory = AttachmentFactory.this;
                return AttachmentFactory.access$createAttachment(factory, AttachmentFactory.access$getContext$p(factory), imageUri, isTempFile);
            }
        });
        return observable;
    }

    private final HelpPageAttachment writeAttachmentFile(Context context, Uri imageUri, boolean deleteOriginal) throws IOException {
        // The name is the current local time to the second plus ".jpg", placed in the folder
        // returned by getExternalFilesDir("attachments").
        File file = new File(context.getExternalFilesDir("attachments"), (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date()) + ".jpg");
        FileOutputStream os = new FileOutputStream(file);
        Bitmap bitmap;
        try {
            bitmap = this.loadOrientedBitmap(context, imageUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
        } finally {
            // Closed in finally so the file handle is released even when loading or compressing
            // throws. In that case the steps after the try don't run, so the source is not
            // deleted.
            os.close();
        }
        this.deleteSource(context, imageUri, deleteOriginal);
        // The thumbnail must be cut before recycle frees the full bitmap's pixels, because the
        // thumbnail is drawn from them.
        Bitmap thumbnail = this.createThumbnail(context, bitmap);
        bitmap.recycle();
        return new HelpPageAttachment(file, thumbnail);
    }

    private final Bitmap loadOrientedBitmap(Context context, Uri imageUri) throws IOException {
        int orientation = this.readOrientation(context, imageUri);
        Bitmap decoded = this.decodeBitmap(context, imageUri);
        return this.applyOrientation(decoded, orientation);
    }

    private final int readOrientation(Context context, Uri imageUri) throws IOException {
        // Each read consumes its stream, so decodeBitmap later opens its own stream to get the
        // data from the start.
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        // 1 is the EXIF value for an unrotated image. It is kept when the stream can't be opened
        // or the tag is absent.
        int orientation = 1;
        if (inputStream != null) {
            ExifInterface exif = new ExifInterface(inputStream);
            orientation = exif.getAttributeInt("Orientation", 1);
            inputStream.close();
        }

        return orientation;
    }

    private final Bitmap decodeBitmap(Context context, Uri imageUri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream imageInputStream = contentResolver.openInputStream(imageUri);
        Bitmap bitmap = BitmapFactory.decodeStream(imageInputStream);
        if (imageInputStream != null) {
            imageInputStream.close();
        }

        return bitmap;
    }

    private final Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        float rotationDegrees;
        // EXIF orientations 3, 6 and 8 are turned by 180, 90 and 270 degrees
        switch (orientation) {
            case 3:
                rotationDegrees = 180.0F;
                break;
            case 6:
                rotationDegrees = 90.0F;
                break;
            case 8:
                rotationDegrees = 270.0F;
                break;
            default:
                // Any other value, including 1 and unrecognised ones, returns the decoded bitmap
                // as it is.
                return bitmap;
        }

        return this.rotateBitmap(bitmap, rotationDegrees);
    }

    private final Bitmap rotateBitmap(Bitmap bitmap, float rotationDegrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        Unit unit = Unit.INSTANCE;
        // Rotates with filtering on. createBitmap returns a new bitmap whose bounds fit the
        // rotated image, so a 4000×3000 photo turned by 90 degrees comes back 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private final Bitmap createThumbnail(Context context, Bitmap originalAttachmentBitmap) {
        // The same pixel count is used for width and height, so extractThumbnail scales and
        // center-crops the image to a square.
        int size = UiUtils.dpToPx(80.0F, context);
        return ThumbnailUtils.extractThumbnail(originalAttachmentBitmap, size, size);
    }

    private final void deleteSource(Context context, Uri imageUri, boolean deleteOriginal) {
        if (deleteOriginal) {
            try {
                // Failures here are logged and swallowed, so a source that can't be deleted never
                // fails an attachment that was already written.
                context.getContentResolver().delete(imageUri, null, null);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }

    }

    public AttachmentFactory(Context context) {
        this.context = context;
    }

    /**
     * Static accessor the anonymous Callable uses to reach the private context field.
     */
    public static final Context access$getContext$p(AttachmentFactory $this) {
        return $this.context;
    }

    /**
     * Lets the Callable call the private writeAttachmentFile. Its deleteOriginal is the isTempFile
     * passed to createAttachmentObservable.
     */
    public static final HelpPageAttachment access$createAttachment(AttachmentFactory $this, Context context, Uri imageUri, boolean deleteOriginal) throws IOException {
        return $this.writeAttachmentFile(context, imageUri, deleteOriginal);
    }
}
