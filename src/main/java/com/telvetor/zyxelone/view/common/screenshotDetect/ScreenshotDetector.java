package com.telvetor.zyxelone.view.common.screenshotDetect;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.Locale;

import androidx.core.content.ContextCompat;

/*
  This class detects when user takes a screenshot by watching the media store for new images whose path contains "screenshots".
 */
public final class ScreenshotDetector {
    public final WeakReference<Activity> activityReference;
    public final ContentObserver contentObserver;

    /*
    Listener to get notified time to time when screenshot is taken and if permission is denied.
   */
    public final ScreenshotListener listener;

    public ScreenshotDetector(Activity activityWeakReference, ScreenshotListener listener) {
        super();
        this.listener = listener;
        this.activityReference = new WeakReference<>(activityWeakReference);
        // new Handler() binds to the calling thread's Looper, so the detector must be built on a
        // thread that has one, usually the main thread; otherwise the constructor throws.
        Handler handler = new Handler();

        this.contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                // The permission is checked on every media change, so the listener hears about a
                // denial once per change, not once overall.
                if (hasStoragePermission()) {
                    Activity activity = activityReference.get();
                    // If the activity has been collected, the path stays null and nothing is
                    // reported.
                    String filePath = (activity != null) ? queryDataPath(activity, uri) : null;
                    if (isScreenshotPath(filePath)) {
                        notifyScreenshotTaken(filePath);
                    }
                } else {
                    notifyPermissionDenied();
                }
            }

            @Override
            public boolean deliverSelfNotifications() {
                return super.deliverSelfNotifications();
            }
        };
    }

    /*
     Function to get file path of the changed media item
   */
    public final String queryDataPath(Context context, Uri uri) {
        try {
            Cursor cursor = null;

            if (uri != null) {
                cursor = context.getContentResolver().query(uri, new String[]{
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA
                }, null, null, null);
            }
            // Only the first row is read, and the cursor is closed on both the found and not-found
            // paths.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String filePath = cursor.getString(index);
                cursor.close();
                return filePath;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    /*
    Function to check if storage permission is granted
    */
    public final boolean hasStoragePermission() {
        Activity activity = activityReference.get();
        // Android 13 (API 33) and later use READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE. This returns false once the activity is gone.
        return activity != null && ContextCompat.checkSelfPermission(
                activity,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /*
      Function to check if the path belongs to a screenshot
   */
    public final boolean isScreenshotPath(String path) {
        if (path != null) {
            Locale locale = Locale.getDefault();
            String lowerCase = path.toLowerCase(locale);
            // Lower-casing makes the match case-insensitive, so ".../Pictures/Screenshots/a.png"
            // counts, as does any path with that word anywhere in it.
            return lowerCase.contains("screenshots");
        }
        return false;
    }

    public final void notifyScreenshotTaken(String path) {
        if (listener != null) {
            listener.onScreenshotTaken(path);
        }
    }

    public final void notifyPermissionDenied() {
        if (listener != null) {
            listener.onPermissionDenied();
        }
    }

    /*
      Function to start getting notified when a screenshot is taken.
  */
    public final void startObserving() {
        ContentResolver contentResolver;
        Context context = activityReference.get();
        if (context != null && (contentResolver = context.getContentResolver()) != null) {
            // Passing true also delivers changes for item URIs below EXTERNAL_CONTENT_URI, which
            // onChange then queries. Each call must be paired with stopObserving.
            contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    contentObserver
            );
        }
    }

    /*
    Function to stop getting notified when a screenshot is taken
 */
    public final void stopObserving() {
        ContentResolver contentResolver;
        Context context = activityReference.get();
        if (context != null && (contentResolver = context.getContentResolver()) != null) {
            // If the activity is already collected, unregistering is skipped and the observer
            // stays registered.
            contentResolver.unregisterContentObserver(contentObserver);
        }
    }

    // Interface to define listener when screenshot is taken and if the permission is denied.
    public interface ScreenshotListener {
        void onScreenshotTaken(String screenshotPath);

        void onPermissionDenied();
    }
}
