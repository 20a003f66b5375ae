/*
 * Holds process-wide UI state and the helpers that read it. initialize stores the main activity
 * and orientation flag, and updateScreenSize (or setScreenSize) records the screen size and
 * density. The layout and scale helpers take sizes as fractions of a screen side, so 0.5 means
 * half the width or height in pixels. Resource lookups go through the stored activity, so
 * initialize must run before any of them, and the scale helpers return 0 until a screen size is
 * set. Other helpers fill $0 to $4 placeholders in strings and capture the current GL frame as a
 * bitmap.
 */
package com.brarotra.framework.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

public class UiUtils {
    private static Display display;
    private static Activity activity;
    /**
     * Pixel sides used by every scale helper; both are 0 until setScreenSize or updateScreenSize
     * runs.
     */
    private static int screenWidth;
    private static int screenHeight;
    private static boolean landscape;
    private static boolean debuggable;
    /**
     * Shared getter used by toHtml, so img tags there resolve their src as resource ids.
     */
    public static Html.ImageGetter imageGetter = new ResourceImageGetter();

    /**
     * Pixels per dp; it stays 1 until updateScreenSize reads a positive display density.
     */
    private static float density = 1f;

    public static float textHeight(Paint paint) {
        // Line height from ascent (negative, above the baseline) to descent, rounded up to whole
        // pixels; e.g. ascent -11.2 and descent 3.1 give 14.3, which becomes 15.
        return (float) Math.ceil(-paint.ascent() + paint.descent());
    }

    public static Bitmap readScreenBitmap(GL10 gl) {
        int x = 0;
        int y = 0;
        int w = screenWidth;
        int h = screenHeight;
        // Reads the whole stored screen size from the GL origin; with a zero size,
        // Bitmap.createBitmap below throws.
        int pixels[] = new int[w * h];
        ByteBuffer readBuffer = ByteBuffer.allocateDirect(w * h * 4);
        readBuffer.order(ByteOrder.nativeOrder());
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, readBuffer);
        // Each int holds one pixel's R, G, B, A bytes in native order; on a little-endian device
        // red lands in the low byte, where Bitmap expects blue, and the swap loop below corrects
        // this.
        readBuffer.asIntBuffer().get(pixels);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // Starting at the last row with stride -w flips the image vertically, because glReadPixels
        // returns rows bottom-up.
        bitmap.setPixels(pixels, pixels.length - w, -w, 0, 0, w, h);
        short[] pixels565 = new short[pixels.length];
        ShortBuffer shortBuffer = ShortBuffer.wrap(pixels565);
        // RGB_565 drops alpha; the raw 16-bit pixels are copied out so their channels can be
        // edited.
        bitmap.copyPixelsToBuffer(shortBuffer);

        // Swap the red and blue channels of each RGB565 pixel
        for (int i = 0; i < pixels565.length; ++i) {
            short s = pixels565[i];
            // Example: pure red 0xF800 becomes 0x001F and pure blue 0x001F becomes 0xF800, while
            // the six green bits stay put; masking with the int 0xF800 keeps the sign-extended
            // bits out of the shift.
            pixels565[i] = (short)(((s & 0x1F) << 11) | (s & 0x7E0) | ((s & 0xF800) >> 11));
        }
        ((Buffer) shortBuffer).rewind();
        bitmap.copyPixelsFromBuffer(shortBuffer);

        return bitmap;
    }

    /**
     * Wraps the view in a new LinearLayout with a top margin taken as a fraction of screen height;
     * e.g. 0.1 on an 800-pixel-high screen gives 80 pixels.
     */
    public static LinearLayout addViewWithTopMargin(Context context, View v, float topMargin) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = scaleHeight(topMargin);
        layout.addView(v, lp);
        return layout;
    }

    /**
     * Same as addViewWithTopMargin, plus a left margin taken as a fraction of screen width.
     */
    public static LinearLayout addViewWithMargins(Context context, View v, float leftMargin, float topMargin) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = scaleWidth(leftMargin);
        lp.topMargin = scaleHeight(topMargin);
        layout.addView(v, lp);
        return layout;
    }

    public static LinearLayout addViewWithWidth(Context context, View v, float minWidth, float maxWidth, float topMargin) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(v);

        int minWidthPixels = scaleWidth(minWidth);
        int maxWidthPixels = scaleWidth(maxWidth);
        v.measure(maxWidthPixels, getUnitHeight());
        int measuredWidth = v.getMeasuredWidth();
        // Clamps the measured width between the scaled bounds; e.g. on an 800-pixel-wide screen,
        // minWidth 0.2 and maxWidth 0.5 give 160 and 400, so a measured 500 becomes 400 and a
        // measured 100 becomes 160.
        int width = Math.min(Math.max(measuredWidth, minWidthPixels), maxWidthPixels);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = scaleHeight(topMargin);
        // The clamped width goes on the view's own params and replaces the default ones it got
        // from addView.
        v.setLayoutParams(lp);
        return layout;
    }

    public static CharSequence fromHtml(String s, Html.ImageGetter imgGetter) {
        // Null becomes an empty sequence instead of reaching Html.fromHtml; with no tag handler,
        // unknown tags get the platform's default handling.
        return s == null ? "" : Html.fromHtml(s, imgGetter, null);
    }

    public static String formatResource(int id, String arg0) {
        // getString yields an empty template for a missing id, so the result is then empty too.
        return fillArg0(getString(id), arg0);
    }

    public static String formatResource(int id, String arg0, String arg1) {
        return fillArg1(getString(id), arg0, arg1);
    }

    public static String formatResource(int id, String arg0, String arg1, String arg2) {
        return fillArg2(getString(id), arg0, arg1, arg2);
    }

    public static String formatResource(int id, String arg0, String arg1, String arg2, String arg3) {
        return fillArg3(getString(id), arg0, arg1, arg2, arg3);
    }

    public static String fillArg0(String s, String arg0) {
        if (arg0 == null) {
            arg0 = "";
        }
        // Literal replacement of every $0, not a regex; e.g. "$0 of $0" with "3" gives "3 of 3".
        return s.replace("$0", arg0);
    }

    public static String fillArg1(String s, String arg0, String arg1) {
        if (arg1 == null) {
            arg1 = "";
        }
        // Lower placeholders are filled first, so text inserted for $0 that itself contains $1 is
        // also replaced here; e.g. "$0/$1" with "3" and "5" gives "3/5".
        return fillArg0(s, arg0).replace("$1", arg1);
    }

    public static String fillArg2(String s, String arg0, String arg1, String arg2) {
        // Each fillArg null-checks only its own argument; lower ones are handled by the call it
        // chains to.
        if (arg2 == null) {
            arg2 = "";
        }
        return fillArg1(s, arg0, arg1).replace("$2", arg2);
    }

    public static String fillArg3(String s, String arg0, String arg1, String arg2, String arg3) {
        if (arg3 == null) {
            arg3 = "";
        }
        return fillArg2(s, arg0, arg1, arg2).replace("$3", arg3);
    }

    public static String fillArg4(String s, String arg0, String arg1, String arg2, String arg3, String arg4) {
        if (arg4 == null) {
            arg4 = "";
        }
        return fillArg3(s, arg0, arg1, arg2, arg3).replace("$4", arg4);
    }

    public static void openUrl(Activity activity, String url) {
        // Does nothing when there is no activity or it is finishing; a URL that no installed app
        // can handle makes startActivity throw ActivityNotFoundException.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    public static void initialize(Activity mainActivity, boolean mainLandscape) {
        activity = mainActivity;
        landscape = mainLandscape;
        // Reads the manifest debuggable flag once; isDebuggable returns this cached value.
        debuggable = (0 != (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static void setLeftTopMargin(View view, int leftPixels, int topPixels) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view must already have margin-capable params, such as those from a LinearLayout
        // parent, or this cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.leftMargin = leftPixels;
        marginLayoutParams.topMargin = topPixels;
    }

    public static void setTextSizeFromResource(TextView view, int id) {
        // getDimension already returns pixels scaled for the display, so the size is set in raw
        // pixels to avoid scaling it twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(id));
    }

    public static int toPixels(float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel; e.g. 11dp at density 1.5 is
        // 16.5, which becomes 17.
        return (int) (density * dp + 0.5f);
    }

    public static LinearLayout addViewWithRightMargin(Context context, View v, float width, float leftMargin, float topMargin) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                scaleWidth(width),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = scaleWidth(leftMargin);
        // The right margin takes the rest of the width; e.g. leftMargin 0.25 and width 0.5 on an
        // 800-pixel screen give 200, 400 and 200 pixels.
        lp.rightMargin = scaleWidth(1 - leftMargin - width);
        lp.topMargin = scaleHeight(topMargin);
        layout.addView(v, lp);
        return layout;
    }

    public static void setRightTopMargin(View view, int rightPixels, int topPixels) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same cast requirement as setLeftTopMargin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.rightMargin = rightPixels;
        marginLayoutParams.topMargin = topPixels;
    }

    public static int scaleWidth(float percentage) {
        // Truncates toward zero; 1 returns the full width, which is how getUnitWidth uses it.
        return (int) (screenWidth * percentage);
    }

    public static String formatDate(long date) {
        Date dd = new Date(date);
        // Formats in the default locale and time zone with the deprecated Date.toLocaleString.
        return dd.toLocaleString();
    }

    public static int scaleHeight(float percentage) {
        return (int) (screenHeight * percentage);
    }

    public static int scaleMax(float percentage) {
        // Scales against the longer side, whatever the orientation.
        return (int) (Math.max(screenWidth, screenHeight) * percentage);
    }

    public static void setScreenSize(int width, int height) {
        // The next updateScreenSize call overwrites these.
        screenWidth = width;
        screenHeight = height;
    }

    public static NumberText createNumberText(int alignmentType, int digits) {
        // 1 selects right alignment, 2 center alignment, and any other value left alignment.
        switch (alignmentType) {
            case 1:
                return new RightAlignedNumberText(digits);
            case 2:
                return new CenterAlignedNumberText(digits);
            default:
                return new LeftAlignedNumberText(digits);
        }
    }

    public static int getColor(int id) {
        try {
            return getResources().getColor(id);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Unlike getColor, a missing id throws Resources.NotFoundException.
     */
    public static int getColor2(int id) {
        return getResources().getColor(id);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static int[] getIntArray(int id) {
        try {
            return getResources().getIntArray(id);
        } catch (Exception ex) {
            // A failed lookup returns an empty array, not null.
            return new int[0];
        }
    }

    public static String[] getStringArray(int id) {
        return ResourceManager.instance.getStringArray(id);
    }

    public static String getString(int id) {
        try {
            return getResources().getString(id);
        } catch (Exception ex) {
            // A failed lookup returns an empty string, not null.
            return "";
        }
    }

    /**
     * Reads the string through the resource manager, so an id it cannot find gives its fallback
     * text instead of an empty string.
     */
    public static String getString2(int id) {
        return ResourceManager.instance.getString(id);
    }

    public static CharSequence toHtml(String s) {
        return fromHtml(s, imageGetter);
    }

    public static Activity getActivity() {
        return activity;
    }

    public static boolean isLandscape() {
        return landscape;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void updateScreenSize() {
        // Needs the activity stored by initialize; the display is cached here as well.
        display = activity.getWindowManager().getDefaultDisplay();
        try {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } catch (NoSuchMethodError ex) {
            // Display.getSize is missing on older platforms
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        // Swap the sides when the measured orientation differs from the flag given to initialize
        boolean portrait = (screenWidth < screenHeight);
        // landscape != portrait swaps the reported sides; the game passes false, so e.g. 480x800 with
        // landscape false becomes 800x480.
        if (landscape != portrait) {
            int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Density keeps its previous value when the metrics report zero or less, so toPixels
        // always multiplies by a positive factor.
        if (metrics.density > 0) {
            density = metrics.density;
        }
    }

    public static Resources getResources() {
        // Throws NullPointerException until initialize has stored an activity.
        return activity.getResources();
    }

    public static int getUnitWidth() {
        return scaleWidth(1);
    }

    public static int getUnitHeight() {
        return scaleHeight(1);
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
