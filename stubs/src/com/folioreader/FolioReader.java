// Replacement for FolioReader 0.3/0.4 (e-book reader, not served): openBook shows the book file in BookActivity.
package com.folioreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FolioReader {
    private final Context context;

    private FolioReader(Context context) {
        this.context = context;
    }

    public static FolioReader getInstance(Context context) {
        return new FolioReader(context);
    }

    public void openBook(String path) {
        Intent intent = new Intent(context, BookActivity.class).putExtra(BookActivity.EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
