/*
 * Static helpers with no shared state, covering screen queries, launching activities and other
 * apps, and user feedback. The screen helpers read the resource configuration or display metrics.
 * getScreenResizeRatio, getScreenType and vibratePhone reach a context through
 * ApplicationInstance.getInstance(), so they need the application's onCreate to have run. The
 * launch helpers build an Intent, attach optional extras and start it. The store helpers cast the
 * context to BaseActivity to show a toast when no app can open the link.
 */
package com.lanvarex.connect.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvarex.connect.util.SharedPrefUtils;

public final class CommonUtils {

    private CommonUtils() {

    }

    public static void setFullScreenMode(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static boolean isTablet(Context context) {
        // Large and xlarge screens both count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        // Example: a layout of size large gives large = true, so the method returns true. Normal
        // and small layouts return false.
        return (xlarge || large);
    }

    public static boolean isSdCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String findPath(Context context) {
        if (isSdCardPresent()) {
            // Uses the external storage path when it is mounted, or else the app's internal files
            // directory. Both paths end in a slash, so callers can append a file name.
            return Environment.getExternalStorageDirectory().toString() + "/Fun2Learn/";
        } else {
            return context.getFilesDir().getAbsolutePath() + "/Fun2Learn/";
        }
    }

    public static double getScreenSizeInInch(Activity activity) {
        // Compute screen size
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height of the screen in inches
        double x_pixel = dm.widthPixels / dm.xdpi;
        // Inches per axis are pixels divided by dpi. For example, 1080x1920 at 400 dpi gives 2.7
        // in and 4.8 in, and the diagonal sqrt(2.7² + 4.8²) is about 5.5 in.
        double y_pixel = dm.heightPixels / dm.ydpi;
        // Diagonal in inches
        return Math.sqrt(Math.pow(x_pixel, 2) + Math.pow(y_pixel, 2));
    }

    /**
     * This method take screen shot
     *
     * @param context
     * @param drawView
     * @return
     */
    public static Bitmap takeScreenshot(Context context, View drawView) {
        // Returns null when drawView is null or drawing fails. A zero width or height makes
        // createBitmap throw, which is caught here and shown as a toast. RGB_565 has no alpha, so
        // transparent areas come out opaque.
        Bitmap bitmap = null;
        try {
            if (drawView != null) {
                bitmap = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawView.draw(canvas);
            }
        } catch (Exception ex) {
            showToast(context, "captureScreen Failed");
        }
        return bitmap;
    }

    public static void showToast(Context context, String toastMessage) {
        // Shows a long toast in the centre of the screen. Unlike the BaseActivity helpers, it does
        // not switch threads, so call it on the UI thread.
        Toast toast = Toast.makeText(context, toastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void launchActivity(Context context, Class<?> desClass,
                                      Bundle bundle) {
        Intent intent = new Intent(context, desClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != context) {
            context.startActivity(intent);
        }
    }

    public static void launchActivityWithClearTask(Context context, Class newActivity, Bundle mBundle) {
        Intent intent =
                new Intent(context, newActivity).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (null != mBundle) {
            intent.putExtras(mBundle);
        }

        if (null != context) {
            context.startActivity(intent);
        }
    }

    /**
     * @param view View MemberVariable
     */
    public static void setVisibility(View view) {
        // Switches between GONE and VISIBLE. An INVISIBLE view is left as it is.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisibilityOn(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setVisibilityGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static int getScreenResizeRatio() {
        float ratio;

        Context context = ApplicationInstance.getInstance().getApplicationContext();
        long width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Scales the pixel width by a factor chosen by density. For example, 1080 px at
        // DENSITY_XHIGH gives round(0.5 × 1080) = 540. Densities not listed here use 0.95.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                ratio = 4f / 3f;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                ratio = 1f;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                ratio = 2f / 3f;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                ratio = 0.5f;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                ratio = 1f / 3f;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                ratio = 0.25f;
                break;
            default:
                ratio = 0.95f;
        }
        return Math.round(ratio * width);
    }

    public static int getScreenType() {
        float ratio;

        Context context = ApplicationInstance.getInstance().getApplicationContext();
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Only the chosen factor is rounded and returned. That gives 1 for low, high and unlisted
        // densities, and 0 for DENSITY_XHIGH, because 0.45 rounds down.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                ratio = 1f;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                ratio = 0.6f;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                ratio = 0.45f;
                break;
            default:
                ratio = 0.95f;
        }
        return Math.round(ratio);
    }

    public static void showShareFilteredDialog(Context context) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The message links to this app's own store page, built from the package name at runtime.
        String shareBody = " Hi, check out this cool  puzzle"
                + "\n" + "https://play.google.com/store/apps/details?id="
                + context.getApplicationContext().getPackageName() + "&hl=en";

        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        try {
            // Failures to start the chooser are only logged.
            context.startActivity(Intent.createChooser(shareIntent, "Share this cool puzzle"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openPlayStore(Context context, String appId) {
        // The market: scheme targets an installed store app. If no app handles it, the exception
        // is caught below, and that catch casts the context, so the context must be a
        // BaseActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        // NEW_TASK lets this intent be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception anfe) {
            ((BaseActivity) context).showLongToast("Could not open Android market, " +
                    "please install the market app.");
        }
    }

    public static void openPlayStoreForMoreApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/developer?id=Appspartan&hl=en"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception anfe) {
            ((BaseActivity) context).showLongToast("Could not open Android market, " +
                    "please install the market app.");
        }
    }

    public static void shareVideo(Context context, String path) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The path is parsed into a Uri exactly as given and sent with a wildcard file type.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        share.setType("file/*");
        context.startActivity(Intent.createChooser(share, "Send video via:"));
    }

    public static void vibratePhone() {
        try {
            // Vibrates only when the stored setting allows it, for 140 milliseconds. Any
            // exception, such as a missing service, is logged and ignored.
            if(SharedPrefUtils.getVibrationStatus()) {
                Context context = ApplicationInstance.getInstance().getApplicationContext();
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(140);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
