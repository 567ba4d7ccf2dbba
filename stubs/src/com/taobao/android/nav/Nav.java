// Replacement for Taobao's page router (com.taobao.android.nav, not published): a URL opens the app's screen that
// declares it in the manifest (an ACTION_VIEW intent filter), with the extras given, for a result when asked.
package com.taobao.android.nav;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Nav {
    private final Activity from;
    private int requestCode = -1;
    private Bundle extras;

    private Nav(Activity from) {
        this.from = from;
    }

    public static Nav from(Activity activity) {
        return new Nav(activity);
    }

    public Nav forResult(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Nav withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public boolean toUri(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(from.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (intent.resolveActivity(from.getPackageManager()) == null) {
            return false;
        }
        from.startActivityForResult(intent, requestCode);
        return true;
    }
}
