/*
 * Wraps a DecoratedBarcodeView so that it decodes QR codes continuously, beeps and vibrates on
 * each hit, and hands the decoded text to a ScanResultCallback. The constructor wires up the torch
 * listener and the decoder, then starts decoding at once. Callers pause, resume and restart
 * decoding to follow the screen lifecycle. The torch state is mirrored from the view's listener so
 * that toggling can pick the opposite state.
 */
package com.renrizo.app.ui.scantounlock.scanner;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ScannerManager {
   private final DecoratedBarcodeView barcodeView;
   private final BarcodeCallback barcodeCallback;
   private final com.google.zxing.client.android.BeepManager beepManager;
   private final ScannerManager.ScanResultCallback resultCallback;
   private final DecoratedBarcodeView.TorchListener torchListener;
   /**
    * Starts false and changes only through torchListener, so it follows the torch state the view
    * reports.
    */
   private boolean torchOn;

   public ScannerManager(Activity activity, DecoratedBarcodeView barcodeView, ScannerManager.ScanResultCallback callback) {
      super();
      this.barcodeView = barcodeView;
      this.resultCallback = callback;
      this.beepManager = new com.google.zxing.client.android.BeepManager(activity);
      this.torchListener = new DecoratedBarcodeView.TorchListener() {
         @Override
         public void onTorchOff() {
            ScannerManager.this.torchOn = false;
         }

         @Override
         public void onTorchOn() {
            ScannerManager.this.torchOn = true;
         }
      };
      this.barcodeCallback = new BarcodeCallback() {
         @Override
         public void barcodeResult(BarcodeResult result) {
            ScannerManager.this.beepManager.playBeepSoundAndVibrate();
            ScannerManager.ScanResultCallback scanCallback = ScannerManager.this.resultCallback;
            String text = result.getText();
            // The text reaches the callback unchanged, after the beep and vibration.
            scanCallback.onScanResult(text);
         }

         @Override
         public void possibleResultPoints(List<ResultPoint> resultPoints) {
         }
      };
      this.setupBarcodeView();
      // Decoding starts only after the decoder factory is set, so the QR-only restriction applies
      // from the start.
      this.startDecoding();
   }

   // Only QR codes are decoded.
   private final void setupBarcodeView() {
      this.barcodeView.setTorchListener(this.torchListener);
      BarcodeView innerView = this.barcodeView.getBarcodeView();
      innerView.setDecoderFactory(new DefaultDecoderFactory(CollectionsKt.listOf(BarcodeFormat.QR_CODE)));
   }

   public final void pauseDecoding() {
      this.barcodeView.pause();
   }

   public final void resumeDecoding() {
      this.barcodeView.resume();
   }

   public final void startDecoding() {
      // Continuous mode keeps decoding after each result instead of stopping at the first one.
      this.barcodeView.decodeContinuous(this.barcodeCallback);
   }

   public final void toggleTorch() {
      // Example: with torchOn false the torch is turned on, the listener then sets the flag to
      // true, and the next call turns the torch off.
      if (!this.torchOn) {
         this.barcodeView.setTorchOn();
      } else {
         this.barcodeView.setTorchOff();
      }

   }

   public interface ScanResultCallback {
      void onScanResult(String value);
   }
}
