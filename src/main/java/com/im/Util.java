/*
 * Small Android helpers: byte-size formatting, camera flash and facing choices, building a
 * TextView, rendering a view to a bitmap, and checking whether the APK carries a native library
 * for the device's ABI. hasFileSo and hasMediaEncodeSo share a private getCpuType. It prefers
 * 64-bit ABIs and tells armeabi-v7a apart from armeabi. hasFileSo uses it to pick the lib/<abi>/
 * folder to search in the installed APK.
 */
package com.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Util {
    private static String TAG = "Util";
    /**
     * Phone models whose front and back facing constants are swapped by getCameraFacingBack and
     * getCameraFacingFront. The lookup is an exact string match.
     */
    public static HashSet<String> CAMERA_FACING_OPPOSITE_MODELS = new HashSet<>(Arrays.asList(
            "MI 2S"));

    /**
     * First divides by 1048576, cut down to dncimalM decimals. A result of at least 1 is returned
     * as MB. Otherwise the size is divided by 1024, cut to decimalK decimals, and returned as KB.
     * For example, 1536 with (2, 0) gives 0.00 MB, so the KB branch yields 1 and prints "1.0KB".
     * The float text drops trailing zeros, so 1.50 prints "1.5MB".
     */
    public static String bytes2KOrM(long size, int dncimalM, int decimalK) {
        float temp =
                new BigDecimal(size).divide(new BigDecimal(1024*1024), dncimalM, BigDecimal.ROUND_DOWN).floatValue();
        if (temp >= 1.0f) {
            return temp + "MB";
        } else {
            temp = new BigDecimal(size).divide(new BigDecimal(1024), decimalK, BigDecimal.ROUND_DOWN).floatValue();
            return temp + "KB";
        }
    }

    /**
     * Reports no flash when the camera is null, the current flash mode is null, or the supported
     * list is null, empty, or holds only "off".
     */
    public static boolean hasFlash(Camera camera) {
        if (camera == null) {
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();

        if (parameters.getFlashMode() == null) {
            return false;
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes == null || supportedFlashModes.isEmpty() ||
                (supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
            return false;
        }

        return true;
    }

    /**
     * Returns the facing constant to search for, swapped for the listed models.
     */
    public static int getCameraFacingBack(String phoneModel) {
        return CAMERA_FACING_OPPOSITE_MODELS.contains(phoneModel) ?
                Camera.CameraInfo.CAMERA_FACING_FRONT :
                Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public static int getCameraFacingFront(String phoneModel) {
        return CAMERA_FACING_OPPOSITE_MODELS.contains(phoneModel) ?
                Camera.CameraInfo.CAMERA_FACING_BACK :
                Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * textDimenType is applied as a size in sp only when it is positive. The background is set
     * before padding, so the extra left and right amounts are added on top of any padding the
     * background resource brings.
     */
    public static TextView createTextViewWithBackgroud(Context context, int width, int height, int paddingLeftExtra, int paddingRightExtra,
                                                       int backgroudResId, int textDimenType, int color, int gravity, String text) {
        TextView view1 = new TextView(context);
        view1.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        if (textDimenType > 0) {
            view1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDimenType);
        }
        view1.setText(text);
        view1.setTextColor(color);
        view1.setBackgroundResource(backgroudResId);
        view1.setGravity(gravity);
        view1.setPadding(view1.getPaddingLeft() + paddingLeftExtra, view1.getPaddingTop(),
                view1.getPaddingRight() + paddingRightExtra, view1.getPaddingBottom());
        return view1;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its own desired size. Layout at the origin then
        // gives the drawing cache those dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private static final String X86 = "x86";
    private static final String X86_64 = "x86_64";
    private static final String ARMEABI = "armeabi";
    private static final String ARMEABI_V7A = "armeabi-v7a";
    private static final String ARM64_V8A = "arm64-v8a";

    /**
     * Checks 64-bit ABIs first, then 32-bit ones. Before API 21, armeabi-v7a is tested before
     * armeabi, because contains("armeabi") would also match "armeabi-v7a". Returns "" when nothing
     * matches.
     */
    private static String getCpuType() {
        String cpuType = "";
        if (Build.VERSION.SDK_INT < 21) {
            if (Build.CPU_ABI.contains(ARMEABI_V7A) || Build.CPU_ABI2.contains(ARMEABI_V7A)) {
                cpuType = ARMEABI_V7A;
            } else if (Build.CPU_ABI.contains(ARMEABI) || Build.CPU_ABI2.contains(ARMEABI)) {
                cpuType = ARMEABI;
            } else if (Build.CPU_ABI.equals(ARM64_V8A) || Build.CPU_ABI2.equals(ARM64_V8A)) {
                cpuType = ARM64_V8A;
            } else if (Build.CPU_ABI.equals(X86_64) || Build.CPU_ABI2.equals(X86_64)) {
                cpuType = X86_64;
            } else if (Build.CPU_ABI.equals(X86) || Build.CPU_ABI2.equals(X86)) {
                cpuType = X86;
            }
        } else {
            String[] archs = Build.SUPPORTED_64_BIT_ABIS;
            for(String arch : archs) {
                if (arch.equals(ARM64_V8A)) {
                    return ARM64_V8A;
                } else if (arch.equals(X86_64)) {
                    return X86_64;
                }
            }

            archs = Build.SUPPORTED_32_BIT_ABIS;
            for(String arch : archs) {
                if (arch.equals(ARMEABI_V7A)) {
                    return ARMEABI_V7A;
                } else if (arch.contains(ARMEABI)) {
                    return ARMEABI;
                } else if (arch.equals(X86)) {
                    return X86;
                }
            }
        }
        return cpuType;
    }

    /**
     * Scans every APK entry. The folder flag is set for any entry under lib/<abi>/, and the
     * library flag is set for an entry starting with lib/<abi>/lib<name>.so, which also sets the
     * folder flag before the loop breaks. The result is false when the folder exists without the
     * library, and false on IOException. For x86 and x86_64 it is whether the library was found.
     * Otherwise it is true, which includes an ARM device whose ABI has no folder at all.
     */
    public static boolean hasFileSo(Context context, String name) {
        String cpuType = getCpuType();
        boolean existMatchCpuTypeSoLib = false;
        boolean existMatchCpuTypeSo = false;
        String dirStartsWith = "lib/" + cpuType + "/";
        String filePath = "lib/" + cpuType + "/lib" + name + ".so";
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            ZipFile apkInfo = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entrys = apkInfo.entries();
            ZipEntry nextElement = null;
            while (entrys.hasMoreElements()) {
                nextElement = entrys.nextElement();
                if (nextElement.getName().startsWith(dirStartsWith)) {
                    if (Config.IS_DEBUG) {
                        Log.d(TAG, "existMatchCpuTypeSoLib:" + nextElement.getName());
                    }
                    existMatchCpuTypeSoLib = true;
                }
                if (nextElement.getName().startsWith(filePath)) {
                    if (Config.IS_DEBUG) {
                        Log.d(TAG, "existMatchCpuTypeSo:" + nextElement.getName());
                    }
                    existMatchCpuTypeSo = true;
                    break;
                }
            }
            if (existMatchCpuTypeSoLib && !existMatchCpuTypeSo) {
                return false;
            }
            if (cpuType.equals(X86) || cpuType.equals(X86_64)) {
                return existMatchCpuTypeSo;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean hasMediaEncodeSo(Context context) {
        // armeabi-v7a returns true without scanning the APK.
        if (getCpuType().equals(ARMEABI_V7A)) {
            return true;
        }
        return hasFileSo(context, "MediaEncode");
    }
}
