// Stand-in for the Taobao video-recorder SDK (not rebuilt): its camera settings, plainly through the camera API.
package com.taobao.av.util;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraHelper {
    /** The camera, or null when it can't be opened (no permission, in use). */
    public static Camera openCamera(int position) {
        try {
            return Camera.open(position);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The preview sizes at least width x height. */
    public static Camera.Size[] choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = new ArrayList<>();
        List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : supported == null ? Collections.<Camera.Size>emptyList() : supported) {
            if (size.width >= width && size.height >= height) {
                sizes.add(size);
            }
        }
        return sizes.toArray(new Camera.Size[0]);
    }

    public static void setFocusArea(Camera.Parameters parameters, Rect area) {
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        }
    }

    public static void setPreviewFrameRate(Camera.Parameters parameters, int rate) {
        parameters.setPreviewFrameRate(rate);
    }

    public static void setFocusMode(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
    }

    public static void setCameraDisplayOrientation(Activity activity, int position, Camera camera) {
        camera.setDisplayOrientation(90);
    }

    public static boolean getFlashlightOn(Camera.Parameters parameters) {
        return Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
    }

    public static void setFlashlightMode(Camera.Parameters parameters, boolean on) {
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
    }
}
