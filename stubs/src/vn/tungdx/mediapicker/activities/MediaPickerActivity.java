// Replacement for the MediaPicker library (vn.tungdx.mediapicker, a source module, not published): lists the videos
// of the device (the media store's; when it has none, the files of the public Movies and DCIM folders), newest first; a tap picks one
// and returns it to the screen that opened the picker.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {
    private static final String SELECTED = "mediaSelected";

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class), requestCode);
    }

    public static List<MediaItem> getMediaItemSelected(Intent data) {
        return data == null ? null : data.<MediaItem>getParcelableArrayListExtra(SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择视频");
        list.addView(title);
        List<File> videos = videos();
        for (final File video : videos) {
            TextView row = new TextView(this);
            row.setText(video.getName());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<MediaItem> picked = new ArrayList<>();
                    picked.add(new MediaItem(Uri.fromFile(video)));
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECTED, picked));
                    finish();
                }
            });
            list.addView(row);
        }
        if (videos.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("没有找到视频");
            list.addView(none);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private List<File> videos() {
        List<File> videos = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            videos.add(new File(cursor.getString(0)));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (videos.isEmpty()) {
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), videos);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), videos);
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return videos;
    }

    private static void collect(File dir, List<File> videos) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, videos);
            } else if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm")) {
                videos.add(file);
            }
        }
    }
}
