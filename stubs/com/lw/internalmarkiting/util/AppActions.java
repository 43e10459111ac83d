// Stand-in for the maker's marketing library (com.lw.internalmarkiting), which no registry serves:
// the drawer's actions, each started as its intent. The privacy policy address is a placeholder.
package com.lw.internalmarkiting.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppActions {
    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";

    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void shareApp(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT,
                text + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(send, null));
    }
}
