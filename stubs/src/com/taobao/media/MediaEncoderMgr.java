// Stand-in for the Taobao video-recorder SDK's native encoder (not rebuilt): "merging" the clips joins their files.
package com.taobao.media;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MediaEncoderMgr {
    public static void mergeMp4Files(String[] clips, String output) {
        try (FileOutputStream out = new FileOutputStream(output)) {
            for (String clip : clips) {
                out.write(Files.readAllBytes(Paths.get(clip)));
            }
        } catch (IOException ignored) {
        }
    }
}
