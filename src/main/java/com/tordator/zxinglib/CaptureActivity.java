/*
 * Runs a QR scan screen on the back camera. Both onResume and surfaceCreated call openCamera, and
 * only the call made while a surface exists and no camera is held opens it. Each preview yields
 * one frame through a one-shot callback; onFrame decodes that frame and either returns the text or
 * asks for the next one. onPause releases the camera, and the next resume opens it again.
 */
package com.tordator.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renbezo.shoppingdiary.R;
import com.tordator.zxinglib.camera.open.CameraFacing;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code scanner: shows the back camera's preview and decodes its frames. The first decoded text
 * is handed back as the result, under KEY_DATA.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    /** Extra of the result intent that holds the decoded text. */
    public static final String KEY_DATA = "scan_data";

    private static final String NO_CAMERA = "无法打开相机，请检查相机权限";

    private SurfaceView previewView;
    private TextView tipTv;
    private Camera camera;
    /**
     * Set by the surface callbacks; openCamera checks it because the preview display needs a live
     * surface.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        previewView = (SurfaceView) findViewById(R.id.sv_capture_preview);
        tipTv = (TextView) findViewById(R.id.tv_capture_tip);
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering here makes surfaceCreated call openCamera, which covers a surface that
        // appears after onResume has already tried.
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Opens the back camera and starts its preview once the surface exists. When there is no
     * such camera or it fails to open, the screen stays open and says so.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        // Stops at the first camera facing back; id stays -1 when there is none, including on a
        // device with no camera at all.
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            // Maps the platform facing value through the enum's declaration order, so
            // CameraFacing's order must match the CameraInfo constants.
            if (CameraFacing.values()[info.facing] == CameraFacing.BACK) {
                id = i;
            }
        }
        if (id < 0) {
            tipTv.setText(NO_CAMERA);
            return;
        }
        // A back camera exists but there is no surface yet; surfaceCreated will call this method
        // again.
        if (!hasSurface) {
            return;
        }
        try {
            camera = Camera.open(id);
            // Turns the preview to match the screen. For example, a sensor at 90 on a display at
            // rotation 0 gives (90 - 0 + 360) % 360 = 90, and at display 270 it gives 180.
            camera.setDisplayOrientation((info.orientation - displayDegrees() + 360) % 360);
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
            // One-shot means a single frame arrives; onFrame asks for the next frame only after
            // the current one fails to decode, so frames never pile up.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure while opening or starting releases whatever was acquired and leaves
            // camera null, so a later resume can try again.
            closeCamera();
            tipTv.setText(NO_CAMERA);
        }
    }

    private int displayDegrees() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        onFrame(data, size.width, size.height);
    }

    /**
     * Takes one NV21 frame: a decoded text goes to onDecoded, otherwise the next frame is asked
     * for.
     */
    public void onFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text != null) {
            onDecoded(text);
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes the QR code in an NV21 (or any Y-first) frame; null when there is none.
     */
    public static String decode(byte[] data, int width, int height) {
        // The crop is the whole frame, not flipped, and only the first width × height bytes, the
        // luma plane, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Hands the decoded text back to the caller and closes the scanner.
     */
    protected void onDecoded(String text) {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
