package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

/** Stand-in for Facebook's deferred app links: answers the link -Dfacebook.deferred.link, else null (no ad led here). */
public class AppLinkData {

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * Answers synchronously from a property; Facebook's SDK queries its servers asynchronously.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        String link = System.getProperty("facebook.deferred.link");
        completionHandler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {

        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
