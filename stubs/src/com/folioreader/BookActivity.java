// Replacement for FolioReader's reading screen (not served), in its plainest form, views made in code: the
// book's file name, then its text. An EPUB (a zip) shows each of its (X)HTML entries in zip order: the
// entry's <title> (or its name) and its text without markup; any other file is read as UTF-8 text.
package com.folioreader;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BookActivity extends Activity {
    static final String EXTRA_PATH = "book_path";
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");
    private static final Pattern NOT_SHOWN = Pattern.compile("(?is)<head.*?</head>|<script.*?</script>|<style.*?</style>");

    private LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        pages.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        File file = new File(path == null ? "" : path);
        add(file.getName(), 22);
        try {
            if (file.getName().toLowerCase().endsWith(".epub")) {
                showEpub(file);
            } else {
                add(read(new FileInputStream(file)), 16);
            }
        } catch (IOException e) {
            add("The book can't be opened: " + e.getMessage(), 16);
        }
    }

    private void showEpub(File file) throws IOException {
        ZipFile zip = new ZipFile(file);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName().toLowerCase();
                if (!name.endsWith(".html") && !name.endsWith(".xhtml") && !name.endsWith(".htm")) {
                    continue;
                }
                String html = read(zip.getInputStream(entry));
                Matcher title = TITLE.matcher(html);
                add(title.find() ? plain(title.group(1)) : entry.getName(), 18);
                add(plain(NOT_SHOWN.matcher(html).replaceAll("")), 16);
            }
        } finally {
            zip.close();
        }
    }

    @SuppressWarnings("deprecation")
    private static String plain(String html) {
        return Html.fromHtml(html).toString().trim();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private void add(String text, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        if (sizeSp > 16) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        pages.addView(view);
    }
}
