/*
 * Flashes the device torch through one shared instance, switching it every 200 ms for at most a
 * minute. startStrobe cancels any running cycle, records the start time and calls strobeStep,
 * which sets the torch to the current phase, flips the phase and reposts itself. setTorch uses the
 * legacy Camera API below API 23 and CameraManager torch mode from 23 up.
 */
package com.zentavex.gunsimulator.utils;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

public class TorchStrobeController {
    private static TorchStrobeController instance;

    /**
     * Created without a looper argument, so it posts to the thread that builds the instance, and
     * each step runs there.
     */
    private final Handler handler = new Handler();
    private Runnable strobeRunnable;
    /**
     * Not reset by startStrobe, so a new run starts in whatever phase the previous one left.
     */
    private boolean torchOn = false;
    private long strobeStartTime;

    private CameraManager cameraManager; // For API 23+
    private Camera camera; // For API < 23

    private TorchStrobeController(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
    }

    private void setTorch(boolean on) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Legacy Camera API
                if (camera == null) {
                    // Switching off releases the camera and nulls the field, so each on-step
                    // reopens it here.
                    camera = Camera.open();
                }
                if (on) {
                    Camera.Parameters params = camera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(params);
                    camera.startPreview();
                } else {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } else {
                // Modern CameraManager API
                if (cameraManager != null) {
                    // Uses the first camera id the system lists.
                    String cameraId = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraId, on);
                }
            }
        }catch (Throwable t){
            Log.e("Torch", t.getMessage());
        }
    }

    public static TorchStrobeController getInstance(Context context) {
        // The context is used only on the first call; later calls get the same instance.
        if (instance == null) {
            instance = new TorchStrobeController(context);
        }
        return instance;
    }

    private void strobeStep() {
        // More than 60,000 ms since start ends the run: the torch goes off and nothing is
        // reposted, so about 300 toggles, a 400 ms on-off cycle.
        if (System.currentTimeMillis() - strobeStartTime > 60 * 1000) {
            setTorch(false);
            return;
        }

        setTorch(torchOn);
        torchOn = !torchOn;
        handler.postDelayed(strobeRunnable, 200);
    }

    public void startStrobe() {
        stopStrobe(); // Reset if running
        strobeStartTime = System.currentTimeMillis();
        strobeRunnable = () -> strobeStep();
        strobeRunnable.run();
    }

    public void stopStrobe() {
        handler.removeCallbacks(strobeRunnable);
        setTorch(false);
    }
}
