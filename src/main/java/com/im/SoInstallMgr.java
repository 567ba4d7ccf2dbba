/*
 * Loads a native library by first copying it out of the app's own APK into the app's private files
 * directory. loadFileSo builds the target path from the name and md5 with getFileSoPath. If no
 * file exists there, unzipFileSo deletes older files whose names contain the library name, picks
 * an ABI folder with getCpuType, and streams lib/<abi>/lib<name>.so from the APK into that same
 * file name. The path then goes to System.load. A failed load deletes the file so a later call
 * extracts it again. The name written by unzipFileSo and the path built by getFileSoPath must stay
 * in step as "lib" + name + "bk" + md5 + ".so".
 */
package com.im;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SoInstallMgr {

    private static String TAG = "SoInstallMgr";

    /**
     * Folder names as they appear under lib/ inside the APK, used to build the entry path.
     */
    private static final String X86 = "x86";
    private static final String X86_64 = "x86_64";
    private static final String ARMEABI = "armeabi";
    private static final String ARM64_V8A = "arm64-v8a";

    /**
     * Returns true only when System.load succeeds. It returns false when extraction writes nothing
     * or when the load throws anything other than NoClassDefFoundError, which is rethrown to the
     * caller.
     */
    public static boolean loadFileSo(String name, String md5, Context context) {
        if (Config.IS_DEBUG) {
            Log.d(TAG, "loadFileSo:" + name);
        }
        String fileSoPath = getFileSoPath(name, md5, context);
        File file = new File(fileSoPath);

        if (!file.exists()) {
            if (Config.IS_DEBUG) {
                Log.d(TAG, "--- " + fileSoPath + " is not exist.");
            }
            // Extraction counts as success only if more than zero bytes were written.
            boolean fromZipDir = unzipFileSo(name, md5, context);
            if (!fromZipDir) {
                return false;
            }
        }

        try {
            // Recomputes the same path from the same arguments, so it names the file that was just
            // checked or extracted.
            System.load(getFileSoPath(name, md5, context));
            return true;
        } catch (NoClassDefFoundError error) {
            throw error;
        } catch (Throwable e) {
            // deleteFile takes a bare name inside the files directory. Removing a copy that failed
            // to load means the next call finds no file and extracts it afresh.
            context.deleteFile(file.getName());
            if (Config.IS_DEBUG) {
                Log.e(TAG, "loadFileSo " + name + ",e=" + e.getMessage() + " name:" + file.getName(), e);
            }
            return false;
        }
    }


    static boolean unzipFileSo(String name, String md5, Context context) {
        if (Config.IS_DEBUG) {
            Log.d(TAG, "--- unzipFileSo.");
        }
        // Runs before extraction so copies left under other md5 values are removed.
        cleanHistorySoFiles(name, context);
        // An empty result is only logged and extraction still goes ahead.
        String cpuType = getCpuType();
        if (TextUtils.isEmpty(cpuType) && Config.IS_DEBUG) {
            Log.e(TAG, "This cpu type is not support.");
        }

        String dirStartsWith = "lib/" + cpuType + "/";
        // For example, name "MediaEncode" on "arm64-v8a" gives "lib/arm64-v8a/libMediaEncode.so".
        String filePath = "lib/" + cpuType + "/lib" + name + ".so";
        if (Config.IS_DEBUG) {
            Log.d(TAG, "--- sourcePath:" + filePath);
        }
        try {
            ZipFile apkInfo = null;
            ZipEntry entry = null;
            // sourceDir is the path of the installed base APK, which is opened here as a zip
            // archive.
            String sourceDir = context.getApplicationInfo().sourceDir;
            apkInfo = new ZipFile(sourceDir);
            entry = apkInfo.getEntry(filePath);
            // When the entry is absent, control falls through to the final return false.
            if (entry != null) {
                Log.d(TAG, "--- begin unzip file");
                InputStream input = null;
                FileOutputStream output = null;
                FileChannel outChannel = null;
                int fileSize = 0;
                try {
                    input = apkInfo.getInputStream(entry);
                    // The name must match what getFileSoPath returns, because loadFileSo loads
                    // from that path. MODE_PRIVATE creates or overwrites the file.
                    output = context.openFileOutput("lib" + name + "bk" + md5 + ".so", Context.MODE_PRIVATE);
                    outChannel = output.getChannel();
                    byte[] buffer = new byte[1024];
                    int size = 0;
                    // read returns -1 at end of stream, which ends the loop. fileSize totals the
                    // bytes handed to the channel.
                    while ((size = input.read(buffer)) > 0) {
                        outChannel.write(ByteBuffer.wrap(buffer, 0, size));
                        fileSize += size;
                    }
                    if (Config.IS_DEBUG) {
                        Log.i(TAG, "so filesize:" + fileSize);
                    }
                    if (Config.IS_DEBUG) {
                        Log.i(TAG, "so entry  filesize:" + entry.getSize());
                    }
                } finally {
                    // Each stream is closed in its own try so that a failure closing one does not
                    // skip the others. The zip is closed last.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (outChannel != null) {
                        try {
                            outChannel.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    apkInfo.close();
                }
                // Success depends only on a non-zero byte count. entry.getSize() is only logged
                // and is never compared.
                return fileSize > 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (Config.IS_DEBUG) {
                Log.e(TAG, "unzip fail:" + name + ",e=" + e.getMessage(), e);
            }
        }
        return false;
    }


    /**
     * Deletes every regular file directly in the files directory whose name contains name. With
     * name "foo", both "libfoobkabc.so" and "libfoobarbkdef.so" are removed.
     */
    private static void cleanHistorySoFiles(String name, Context context) {
        File[] files = context.getFilesDir().listFiles();
        for (File file : files) {
            if (file.isFile() && file.getName().contains(name)) {
                context.deleteFile(file.getName());
            }
        }
    }


    /**
     * Before API 21 it reads CPU_ABI and CPU_ABI2. Because contains("armeabi") also matches
     * "armeabi-v7a", such a device maps to "armeabi". From API 21 the 32-bit ABIs are checked
     * first, so a 64-bit ARM device that also lists 32-bit ABIs also gets "armeabi". Returns ""
     * when nothing matches.
     */
    private static String getCpuType() {
        String cpuType = "";
        if (Build.VERSION.SDK_INT < 21) {
            if (Build.CPU_ABI.contains(ARMEABI) || Build.CPU_ABI2.contains(ARMEABI)) {
                cpuType = ARMEABI;
            } else if (Build.CPU_ABI.equals(ARM64_V8A) || Build.CPU_ABI2.equals(ARM64_V8A)) {
                cpuType = ARM64_V8A;
            } else if (Build.CPU_ABI.equals(X86_64) || Build.CPU_ABI2.equals(X86_64)) {
                cpuType = X86_64;
            } else if (Build.CPU_ABI.equals(X86) || Build.CPU_ABI2.equals(X86)) {
                cpuType = X86;
            }
        } else {
            String[] archs = Build.SUPPORTED_32_BIT_ABIS;
            for(String arch : archs) {
                if (Config.IS_DEBUG) {
                    Log.d(TAG, "SUPPORTED_32_BIT_ABIS:" + arch);
                }
                if (arch.contains(ARMEABI)) {
                    return ARMEABI;
                } else if (arch.equals(X86)) {
                    return X86;
                }
            }
            for (String arch : Build.SUPPORTED_64_BIT_ABIS) {
                if (arch.equals(ARM64_V8A)) {
                    return ARM64_V8A;
                } else if (arch.equals(X86_64)) {
                    return X86_64;
                }
            }
        }
        return cpuType;
    }

    /**
     * Falls back to "/data/data/<package>/files" when getFilesDir returns null. For example, name
     * "X" and md5 "abc" give "<files>/libXbkabc.so".
     */
    static String getFileSoPath(String name, String md5, Context context) {
        String defaultPath = "/data/data/" + context.getPackageName() + "/files";
        String path;
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            path = filesDir.getPath();
        } else {
            path = defaultPath;
        }
        return path + "/lib" + name + "bk" + md5 + ".so";
    }

}
