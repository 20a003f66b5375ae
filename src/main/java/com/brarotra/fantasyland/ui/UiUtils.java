/*
 * Static helpers for the game's screens: toasts, HTML snippets with colour tags and inline image
 * tags, time, cost and count formatting, animation actions and number sprites, and delayed scroll
 * and fling tasks. Colour tags and the grayscale filter are built on first request and cached in
 * static fields. One shared toast is reused unless a caller sets the check flag. The image tags
 * built here are parsed back by the HtmlImageGetter installed in the static initializer, so the
 * tag format and that getter's parsing must stay in step.
 */
package com.brarotra.fantasyland.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSDK;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.SkeletonConfigs;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.IntFramesAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.TextBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UiUtils extends com.brarotra.framework.ui.UiUtils
{
    /**
     * Read once when the class loads, so it reflects the screen height at that moment; a height of
     * 720 gives 93.6.
     */
    public static final float fontSize = WarManager.screenHeight * 0.13f;

    static
    {
        // Assigns the inherited image getter a HtmlImageGetter, which understands the 'r' prefix
        // and the '.size' suffix written by the tag builders below.
        imageGetter = new HtmlImageGetter();
    }

    private static int getToastGravityTop()
    {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    private static int getToastGravityBottom()
    {
        // Top edge, right side; showViewToast is the only caller here.
        return Gravity.TOP | Gravity.RIGHT;
    }

    /**
     * The resource colour's alpha is dropped and the result always has alpha 1; 0xFF804020 gives
     * about {0.502, 0.251, 0.125, 1}.
     */
    public static float[] getColorArray(int id)
    {
        int color = getColor(id) & 0x00FFFFFF;
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;
        return new float[] {r, g, b, 1};
    }

    public static Bitmap createWarriorBitmap(AbilityWarrior warrior, boolean faceRight)
    {
        // The warrior's profile must be a HeroUnit, or this cast throws ClassCastException; its
        // item ids dress the spine skeleton before rendering.
        HeroUnit hero = (HeroUnit) warrior.getProfile();
        GlobalType type = GlobalType.fromId(warrior.getConfigId());
        Skeleton skeleton = WarriorFactory.createSpine(type, true, hero.getItemIds(), null);
        if (type == GlobalType.hero_witch)
            SkeletonConfigs.setupWitch(skeleton);
        Bitmap bitmap = SkeletonRenderer.render(skeleton, null, true);
        // When faceRight is false, a new bitmap is copied through a matrix with x scaled by -1,
        // which flips it left to right.
        if (!faceRight)
        {
            // mirror horizontally
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public static Toast showCenteredViewToast(View view, boolean longDuration, float bottomRate, boolean check)
    {
        HandlerActivity context = HandlerActivity.getActiveActivity();
        // With check true a new Toast is made; with false the shared toast is reused and its view
        // replaced, so whatever it showed before is overwritten.
        Toast toast = check ? new Toast(context) : getSharedToast(context);
        toast.setView(com.brarotra.framework.ui.UiUtils.addViewWithTopMargin(context, view, bottomRate));
        return showToast(toast, getToastGravityTop(), longDuration);
    }

    public static Toast showOffsetViewToast(View view, boolean longDuration, float topRate, float marginRate, float bottomRate, boolean check)
    {
        HandlerActivity context = HandlerActivity.getActiveActivity();
        Toast toast = check ? new Toast(context) : getSharedToast(context);
        // Same flow as showCenteredViewToast, but the view is wrapped with top, margin and bottom
        // rates instead of a single top margin.
        toast.setView(com.brarotra.framework.ui.UiUtils.addViewWithWidth(context, view, topRate, marginRate, bottomRate));
        return showToast(toast, getToastGravityTop(), longDuration);
    }

    public static Toast showCenteredOffsetViewToast(View view, boolean longDuration, float topRate, float marginRate, float bottomRate, boolean check)
    {
        HandlerActivity context = HandlerActivity.getActiveActivity();
        Toast toast = check ? new Toast(context) : getSharedToast(context);
        toast.setView(com.brarotra.framework.ui.UiUtils.addViewWithRightMargin(context, view, topRate, marginRate, bottomRate));
        return showToast(toast, getToastGravityTop(), longDuration);
    }

    /**
     * Same wrapping as showCenteredViewToast; only the gravity differs, top right instead of top
     * centre.
     */
    public static Toast showViewToast(View view, boolean longDuration, float bottomRate, boolean check)
    {
        HandlerActivity context = HandlerActivity.getActiveActivity();
        Toast toast = check ? new Toast(context) : getSharedToast(context);
        toast.setView(com.brarotra.framework.ui.UiUtils.addViewWithTopMargin(context, view, bottomRate));
        return showToast(toast, getToastGravityBottom(), longDuration);
    }

    private static Toast showToast(Toast toast, int gravity, boolean longDuration)
    {
        // While the tutorial runs, nothing is shown and null is returned, so every public toast
        // method here can return null and callers must check before using the result.
        if (TutorialManager.instance.isRunning())
            toast = null;
        else
        {
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        }
        return toast;
    }

    /**
     * Wraps the text in a dark-brown TextView on the toast background; margin is the rate handed
     * to addViewWithTopMargin, 0.1 for plain text toasts.
     */
    private static Toast buildTextToast(CharSequence text, float margin, boolean check)
    {
        HandlerActivity context = HandlerActivity.getActiveActivity();
        Toast toast = check ? new Toast(context) : getSharedToast(context);
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.TextDarkBrown);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.warrior_toast_bk);
        toast.setView(com.brarotra.framework.ui.UiUtils.addViewWithTopMargin(context, textView, margin));
        return toast;
    }

    public static Toast showTextToast(CharSequence text, boolean longDuration)
    {
        // Always uses the shared toast, since check is false.
        return showToast(buildTextToast(text, 0.1f, false), getToastGravityTop(), longDuration);
    }

    public static Toast showResourceToast(int res, boolean longDuration)
    {
        return showTextToast(getString(res), longDuration);
    }

    public static Toast showTextToastWithWidth(CharSequence text, boolean longDuration, float margin, boolean check)
    {
        return showToast(buildTextToast(text, margin, check), getToastGravityTop(), longDuration);
    }

    /**
     * Created from the first context passed to getSharedToast and never reset to null in this
     * class, so every later reuse keeps that first context.
     */
    private static Toast sharedToast;

    private static Toast getSharedToast(Context context)
    {
        if (sharedToast == null)
            sharedToast = new Toast(context);

        return sharedToast;
    }

    public static void cancelSharedToast()
    {
        // Does nothing if no shared toast has been made yet.
        if (sharedToast != null)
            sharedToast.cancel();
    }

    public static Action createColorFadeAction(float[] colors, float[] intervals, int repeat)
    {
        // The values feed a ScaleFramesAction as keyframes with the given intervals, which a
        // RepeatAction wraps; createBounceAction pairs three values with two intervals.
        RepeatAction repeatAction = new RepeatAction();
        ScaleFramesAction scaleAction = new ScaleFramesAction();
        scaleAction.setup(colors, intervals);
        repeatAction.setAction(scaleAction);
        repeatAction.setRepeatCount(repeat);
        return repeatAction;
    }

    public static Action createBounceAction(int repeat)
    {
        // Scales from 0.9 up to 1.1 and back to 0.9, 0.4 per step.
        return createColorFadeAction(new float[]{0.9f, 1.1f, 0.9f}, new float[]{0.4f, 0.4f}, repeat);
    }

    public static void addColorFadeAction(UiNode widget, float[] colors, float[] intervals)
    {
        // Defaults the repeat count to -1.
        addColorFadeAction(widget, colors, intervals, -1);
    }

    public static void addColorFadeAction(UiNode widget, float[] colors, float[] intervals, int repeat)
    {
        widget.addAction(createColorFadeAction(colors, intervals, repeat));
    }

    public static RepeatAction createPulseAction(int frame1, int frame2, float interval1)
    {
        IntFramesAction action = new IntFramesAction();
        // The first interval comes from the caller and the following ones are fixed at 0.1; the
        // repeat count is -1, as in the default color fade.
        action.setup(new int[]{frame1, frame2}, new float[]{interval1, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f});
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(action);
        repeatAction.setRepeatCount(-1);
        return repeatAction;
    }

    public static NumberText createTextGraphic(TextBuilder builder, int x, int y, int gap, int maxDigits,
            boolean droppingDigits, boolean decimal)
    {
        NumberText text;
        // droppingDigits picks the left-aligned variant, otherwise right-aligned. Both are sized
        // by maxDigits and initiated with the builder, position and gap before the optional float
        // parser is set.
        if (droppingDigits)
            text = new LeftAlignedNumberText(maxDigits);
        else
            text = new RightAlignedNumberText(maxDigits);
        text.initiate(builder, x, y, gap);
        if (decimal)
            text.setFloatParser(':', 1);
        return text;
    }

    public static Sprite2D createDrawable(float x, float y, float size, int id)
    {
        Sprite2D drawable = new Sprite2D();
        drawable.setTexture(id);
        drawable.setSize(size);
        // The position is truncated toward zero, so 10.7 becomes 10.
        drawable.setPosition((int) x, (int) y);
        return drawable;
    }

    /**
     * getColor runs during class initialization for each of these arrays, so resources must be
     * reachable the first time UiUtils loads; each array is RGB in 0..1 with alpha 1.
     */
    public static final float[] colorDarkBrown = getColorArray(R.color.text_dark_brown);
    public static final float[] colorEarth = getColorArray(R.color.text_earth);
    public static final float[] colorDarkGreen = getColorArray(R.color.text_dark_green);
    public static final float[] colorLightBrown = getColorArray(R.color.text_light_brown);
    public static final float[] colorCyan = getColorArray(R.color.text_cyan);
    public static final float[] colorDarkBlue = getColorArray(R.color.text_dark_blue);
    public static final float[] colorWhite = getColorArray(R.color.text_white);

    /**
     * This and each tag field below start null and are filled on the first call to their getter,
     * then reused.
     */
    private static String darkRedTag;

    public static String getDarkRedTag()
    {
        if (darkRedTag == null)
            darkRedTag = toFontColorTag(getColor(R.color.text_dark_red));
        return darkRedTag;
    }

    private static String brownTag;

    public static String getBrownTag()
    {
        if (brownTag == null)
            brownTag = toFontColorTag(getColor(R.color.text_brown));
        return brownTag;
    }

    private static String grayTag;

    public static String getGrayTag()
    {
        if (grayTag == null)
            grayTag = toFontColorTag(getColor(R.color.text_gray));
        return grayTag;
    }

    private static String purpleTag;

    public static String getPurpleTag()
    {
        if (purpleTag == null)
            purpleTag = toFontColorTag(getColor(R.color.text_purple));
        return purpleTag;
    }

    private static String greenTag;

    public static String getGreenTag()
    {
        if (greenTag == null)
            greenTag = toFontColorTag(getColor(R.color.text_green));
        return greenTag;
    }

    private static String darkGreenTag;

    public static String getDarkGreenTag()
    {
        if (darkGreenTag == null)
            darkGreenTag = toFontColorTag(getColor(R.color.text_dark_green));
        return darkGreenTag;
    }

    private static String darkBrownTag;

    public static String getDarkBrownTag()
    {
        if (darkBrownTag == null)
            darkBrownTag = toFontColorTag(getColor(R.color.text_dark_brown));
        return darkBrownTag;
    }

    private static String lightYellowTag;

    public static String getLightYellowTag()
    {
        if (lightYellowTag == null)
            lightYellowTag = toFontColorTag(getColor(R.color.text_light_yellow));
        return lightYellowTag;
    }

    private static String darkBlueTag;

    public static String getDarkBlueTag()
    {
        if (darkBlueTag == null)
            darkBlueTag = toFontColorTag(getColor(R.color.text_dark_blue));
        return darkBlueTag;
    }

    private static String lightBrownTag;

    public static String getLightBrownTag()
    {
        if (lightBrownTag == null)
            lightBrownTag = toFontColorTag(getColor(R.color.text_light_brown));
        return lightBrownTag;
    }

    private static String darkPurpleTag;

    public static String getDarkPurpleTag()
    {
        if (darkPurpleTag == null)
            darkPurpleTag = toFontColorTag(getColor(R.color.text_dark_purple));
        return darkPurpleTag;
    }

    private static String earthTag;

    public static String getEarthTag()
    {
        if (earthTag == null)
            earthTag = toFontColorTag(getColor(R.color.text_earth));
        return earthTag;
    }

    private static String pinkTag;

    public static String getPinkTag()
    {
        if (pinkTag == null)
            pinkTag = toFontColorTag(getColor(R.color.text_pink));
        return pinkTag;
    }

    private static String brown2Tag;

    public static String getBrown2Tag()
    {
        if (brown2Tag == null)
            brown2Tag = toFontColorTag(getColor(R.color.text_brown2));
        return brown2Tag;
    }

    public static String toFontColorTag(int color)
    {
        // Alpha is masked off and the rest written as lowercase hex; 0xFF8B4513 gives "<font
        // color=#8b4513>".
        return "<font color=#" + Integer.toHexString(color & 0x00FFFFFF) + ">";
    }

    public static String wrapColor(String text, int colorId)
    {
        // Builds a fresh tag on each call instead of using one of the cached ones.
        return wrapInFontTag(text, toFontColorTag(getColor(colorId)));
    }

    public static String wrapDarkRed(String text)
    {
        // Each wrap helper pairs its cached tag with a closing </font>; the text is inserted
        // unescaped, so escapeLessThan can be applied first to text that is not meant as markup.
        return wrapInFontTag(text, getDarkRedTag());
    }

    public static String wrapBrown(String text)
    {
        return wrapInFontTag(text, getBrownTag());
    }

    public static String wrapBrown2(String text)
    {
        return wrapInFontTag(text, getBrown2Tag());
    }

    public static String wrapGray(String text)
    {
        return wrapInFontTag(text, getGrayTag());
    }

    public static String wrapEarth(String text)
    {
        return wrapInFontTag(text, getEarthTag());
    }

    public static String wrapGreen(String text)
    {
        return wrapInFontTag(text, getGreenTag());
    }

    public static String wrapPurple(String text)
    {
        return wrapInFontTag(text, getPurpleTag());
    }

    public static String wrapDarkGreen(String text)
    {
        return wrapInFontTag(text, getDarkGreenTag());
    }

    public static String wrapDarkBlue(String text)
    {
        return wrapInFontTag(text, getDarkBlueTag());
    }

    public static String wrapLightYellow(String text)
    {
        return wrapInFontTag(text, getLightYellowTag());
    }

    public static String wrapLightBrown(String text)
    {
        return wrapInFontTag(text, getLightBrownTag());
    }

    public static String wrapDarkPurple(String text)
    {
        return wrapInFontTag(text, getDarkPurpleTag());
    }

    public static String wrapDarkBrown(String text)
    {
        return wrapInFontTag(text, getDarkBrownTag());
    }

    /**
     * Marks a value inside a message, such as a score or an item name, in the dark red used for
     * emphasis.
     */
    public static String highlight(String text)
    {
        return wrapDarkRed(text);
    }

    private static String wrapInFontTag(String text, String tag)
    {
        // A null text is appended as the word "null" between the tags.
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append(text);
        sb.append("</font>");
        return sb.toString();
    }

    public static String appendLevel(String text, int level)
    {
        // Two spaces separate the text from the level_short string, which is filled with the level
        // number.
        return text + "  " + formatResource(R.string.level_short, Integer.toString(level));
    }

    /**
     * A bare resource id as source, which HtmlImageGetter loads as a resource bitmap with the
     * default width limit.
     */
    public static String toImageTagSimple(int resId)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<img src='");
        sb.append(resId);
        sb.append("'/>");
        return sb.toString();
    }

    public static String toImageTag(int resId, int maxSize)
    {
        StringBuilder sb = new StringBuilder();
        // The 'r' prefix makes HtmlImageGetter treat resId as a reward id rather than a resource
        // id, and the number after the dot becomes its width limit: toImageTag(5, 40) gives <img
        // src='r5.40'/>.
        sb.append("<img src='r");
        sb.append(resId);
        sb.append(".");
        sb.append(maxSize);
        sb.append("'/>");
        return sb.toString();
    }

    public static String toRewardImageTag(int id)
    {
        StringBuilder sb = new StringBuilder();
        // A reward image with the default width limit.
        sb.append("<img src='r");
        sb.append(id);
        sb.append("'/>");
        return sb.toString();
    }

    public static String toImageTagWithSize(int resId, int size)
    {
        StringBuilder sb = new StringBuilder();
        // A resource bitmap with a caller-chosen width limit in pixels, such as <img src='7.32'/>.
        sb.append("<img src='");
        sb.append(resId);
        sb.append(".");
        sb.append(size);
        sb.append("'/>");
        return sb.toString();
    }

    public static String underline(String html)
    {
        return "<u>" + html + "</u>";
    }

    public static String wrapSmallText(String text)
    {
        return "<small>" + text + "</small>";
    }

    public static String escapeLessThan(String text)
    {
        // Null passes through as null, and only '<' is escaped; '&' and '>' are left as they are.
        if (text == null)
            return null;

        if (text.contains("<"))
            return text.replaceAll("<", "&lt;");

        return text;
    }

    private static ColorMatrixColorFilter grayscaleFilter;

    /**
     * Saturation 0 turns all colours to gray; one filter instance is built on first request and
     * shared by every caller.
     */
    public static ColorMatrixColorFilter getGrayscaleFilter()
    {
        if (grayscaleFilter == null)
        {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayscaleFilter = new ColorMatrixColorFilter(cm);
        }
        return grayscaleFilter;
    }

    public static String formatDuration(int formatId, int seconds)
    {
        // Splits seconds into days, hours within the day, minutes and seconds, passed as the four
        // format arguments in that order; 90061 gives 1, 1, 1, 1.
        int hours = seconds / 3600;
        int days = hours / 24;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        return formatResource(formatId, Integer.toString(days), Integer.toString(hours - days * 24), Integer.toString(minutes), Integer.toString(seconds));
    }

    public static String formatHoursMinutes(int minutes)
    {
        // The argument is split by 3600, so it is taken as seconds: 3725 gives "1" plus the hour
        // string, then formatMinutesSeconds(125), which is 2 minutes and 5 seconds.
        int hours = minutes / 3600;
        minutes = minutes % 3600;

        StringBuilder sb = new StringBuilder();
        if (hours > 0)
        {
            sb.append(hours);
            sb.append(getString(R.string.hour));
        }

        sb.append(formatMinutesSeconds(minutes));
        return sb.toString();
    }

    public static String formatMinutesSeconds(int totalSeconds)
    {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        // 59 seconds rounds up to the next minute, so 119 gives 2 minutes and no seconds; parts
        // equal to zero are left out, and 0 gives an empty string.
        if (seconds == 59)
        {
            minutes += 1;
            seconds = 0;
        }

        StringBuilder sb = new StringBuilder();
        if (minutes > 0)
        {
            sb.append(minutes);
            sb.append(getString(R.string.minutes));
        }

        if (seconds > 0)
        {
            sb.append(seconds);
            sb.append(getString(R.string.seconds));
        }

        return sb.toString();
    }

    public static String formatMinutesRounded(int minutes)
    {
        // Adding 59 before splitting by 3600 and 60 treats the value as seconds rounded up to
        // whole minutes: 61 becomes 120, shown as 2 minutes.
        int totalMinutes = minutes + 59;
        int h = totalMinutes / 3600;
        int totalSeconds = totalMinutes % 3600;
        int m = totalSeconds / 60;

        StringBuilder sb = new StringBuilder();
        if (h > 0)
        {
            sb.append(h);
            sb.append(getString(R.string.hour));
        }

        // With no hours, the minutes are shown even when zero, so an input of 0 gives "0" plus the
        // minutes string.
        if (m > 0 || h == 0)
        {
            sb.append(m);
            sb.append(getString(R.string.minutes));
        }

        return sb.toString();
    }

    public static String formatDaysHours(int totalHours)
    {
        StringBuilder sb = new StringBuilder();
        // Divided by 3600, so the argument is seconds. Days appear only above 24 hours: 93600
        // gives 1 day and 2 hours, exactly 86400 gives 24 hours, and under one hour gives an empty
        // string.
        int hours = totalHours / 3600;
        if (hours > 24)
        {
            sb.append(hours / 24);
            sb.append(getString(R.string.day));
            hours %= 24;
        }

        if (hours > 0)
        {
            sb.append(hours);
            sb.append(getString(R.string.hour));
        }

        return sb.toString();
    }

    public static String formatClock(int totalSeconds)
    {
        // Fields are not zero-padded: 3725 gives "1:2:5".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(hours);
        sb.append(':');
        sb.append(minutes);
        sb.append(':');
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * A name shown in place of a time, such as a rank name, is marked the way values inside a
     * message are.
     */
    public static String formatClock(String text)
    {
        return highlight(text);
    }

    public static String formatPercent(float rate)
    {
        // One decimal place, so 0.1234 gives "12.3%"; String.format uses the default locale, so
        // the decimal separator may be a comma.
        return String.format("%.1f%%", rate * 100);
    }

    public static String formatDateTime(long timeOffset)
    {
        // timeOffset is in milliseconds from now; the month name follows the default locale and H
        // is a 24-hour hour without padding.
        Date date = new Date(System.currentTimeMillis() + timeOffset);
        SimpleDateFormat df = new SimpleDateFormat("MMM d, H:mm");
        return df.format(date);
    }

    public static int parseTextInt(TextView text)
    {
        // Any text that is not a plain integer, including empty text, yields 0.
        int result = 0;
        try
        {
            result = Integer.parseInt(text.getText().toString());
        }
        catch (Exception exception)
        {
        }
        return result;
    }

    public static String getTrimmedText(EditText editText)
    {
        String text = editText.getText().toString();
        return text != null ? text.trim() : null;
    }

    public static Integer[] countUnitTypes(List<ArmyUnit> units)
    {
        // Null or empty input returns null rather than an empty array.
        if (units == null || units.isEmpty())
            return null;

        SparseIntArray types = new SparseIntArray();
        for (ArmyUnit unit : units)
        {
            int type = unit.getId();
            if (types.indexOfKey(type) >= 0)
                types.put(type, types.get(type) + 1);
            else
                types.put(type, 1);
        }

        // The result holds id and count pairs side by side in ascending id order, since
        // SparseIntArray keeps its keys sorted: ids 3, 1, 3 give [1, 1, 3, 2].
        Integer[] result = new Integer[types.size() * 2];
        for (int i = 0; i < types.size(); i++)
        {
            result[i * 2] = types.keyAt(i);
            result[i * 2 + 1] = types.valueAt(i);
        }
        return result;
    }

    public static TextView createAlignedTextView(int resId, boolean left)
    {
        // The text view wraps its content and is pinned to the parent's left or right edge, so it
        // is meant for a RelativeLayout parent.
        LayoutParams layoutParameters = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (left)
            layoutParameters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        else
            layoutParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return GameManager.instance.createTextView(layoutParameters, resId);
    }

    public static void startButtonAnimation(View view)
    {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.button_trans_anim);
        // Keeps the view at the animation's end state after it finishes.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static void flingGallery(Gallery gallery)
    {
        // Selects item 1 at once; the fling runs 150 ms later through GalleryFlingRunnable.
        gallery.setSelection(1);
        HandlerActivity.postTaskDelayed(new GalleryFlingRunnable(gallery), 150L);
    }

    public static void scrollViewDelayed(ScrollView view)
    {
        // The scroll to offset 600 runs 150 ms later through ScrollViewRunnable.
        HandlerActivity.postTaskDelayed(new ScrollViewRunnable(view), 150L);
    }

    public static void finishSubActivity()
    {
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        // Only an activity other than MainActivity is finished, with result code 11; on
        // MainActivity nothing happens.
        if (!(activity instanceof MainActivity))
        {
            activity.setResult(11);
            activity.finish();
        }
    }

    public static String getLocalizedText(JSONObject jsonMessage) throws JSONException
    {
        if (jsonMessage == null)
            return null;

        // Lookup order is language_country such as "zh_CN", then the language alone such as "zh",
        // then "en"; getString throws JSONException if "en" is missing too.
        String language = Locale.getDefault().getLanguage();
        String language_country = String.format("%s_%s", language, Locale.getDefault().getCountry());

        if (jsonMessage.has(language_country))
            return jsonMessage.getString(language_country);
        else if (jsonMessage.has(language))
            return jsonMessage.getString(language);
        return jsonMessage.getString("en");
    }

    public static String getAccountName(JSONObject json, String defaultName)
    {
        String name = JsonUtils.optStringOrNull(json, "name", defaultName);
        // Falls back to the anonymous string only when optStringOrNull yields null.
        return name == null ? com.brarotra.framework.ui.UiUtils.getString(R.string.anonymous) : name;
    }

    public static String formatCost(boolean buy, int gold, int ruby, int mojo, int exp)
    {
        // Value and label id pairs in display order: stone from exp, gold, crystal from ruby, then
        // mojo. Values at or below zero are skipped and the rest are joined by ", ", so gold 100
        // and ruby 5 give "100 gold, 5 crystal" with the localized labels.
        int[] mapping = new int[] { exp, R.string.stone, gold, R.string.gold, ruby, R.string.crystal, mojo, R.string.mojo };
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = mapping.length / 2; i < size; i++)
        {
            int value = mapping[i * 2];
            if (value <= 0)
                continue;

            if (!first)
                sb.append(", ");
            else
                first = false;

            int id = mapping[i * 2 + 1];
            // The mojo entry is wrapped in dark red and followed by a line break and the
            // coupon_first text. It is flagged as not enough when free plus bound mojo is below
            // the price, for example a price of 50 against 30 free and 10 bound.
            if (id == R.string.mojo)
            {
                int freeMojo = DataManager.instance.getFreeMojo();
                int boundMojo = DataManager.instance.getBoundMojo();

                StringBuilder mojoText = new StringBuilder();
                mojoText.append(mojo);
                mojoText.append(' ').append(getString(R.string.mojo));
                if (freeMojo + boundMojo < value)
                {
                    mojoText.append(' ').append('(');
                    mojoText.append(getString(R.string.not_enough_mojo));
                    mojoText.append(')');
                }

                sb.append(wrapDarkRed(mojoText.toString()));
                sb.append("<br/>");
                sb.append(getString(R.string.coupon_first));
            }
            else
            {
                sb.append(value);
                sb.append(" ");
                sb.append(getString(id));
            }
        }

        // The joined list fills the cost template when buying and the sell template otherwise.
        return formatResource(buy ? R.string.cost : R.string.sell, sb.toString());
    }

    /**
     * Sent as roleCTime on each login report; stays 0 unless assigned.
     */
    public static long roleCreateTime = 0;

    /**
     * Reports the role to the UC SDK. The level is sent as a string one above the account's stored
     * level, so a stored 0 goes out as "1". Any failure, including a JSON error or a missing
     * account, is swallowed.
     */
    public static void reportRoleLogin(long lastLevelUpTime)
    {
        try
        {
            UserAccount account = DataManager.instance.getUserAccount();
            JSONObject roleInfo = new JSONObject();
            roleInfo.put("roleId", account.getKey());
            roleInfo.put("roleName", account.getName());
            roleInfo.put("roleLevel", "" + (account.getLevel() + 1));

            roleInfo.put("zoneId", "cn1");
            roleInfo.put("zoneName", "\u96c5\u5178\u5a1c");
            roleInfo.put("roleCTime", roleCreateTime);

            // roleLevelMTime is left out when the level-up time is zero or negative.
            if (lastLevelUpTime > 0)
                roleInfo.put("roleLevelMTime", lastLevelUpTime);

            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", roleInfo);
        }
        catch (Exception ignored)
        {
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void hideSystemUi(View view)
    {
        // The immersive flags need API 19; on older devices the view is left unchanged.
        if (Build.VERSION.SDK_INT >= 19)
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public static float computeFractionValue(int integral, int fractional)
    {
        // fractional is shifted behind the decimal point by its digit count, and integral is
        // raised by one: with 25 counted as two digits, (2, 25) gives 3.25.
        int digits = MathUtils.countDigits(fractional);
        int factor = 1;
        for (int i = 0; i < digits; i++)
            factor *= 10;
        return (float) ((double) fractional / factor + (integral + 1));
    }

    public static String getMplayerTipMessage()
    {
        int[] icons = new int[]{
                R.drawable.npc_lv1,
                R.drawable.npc_lv2,
                R.drawable.npc_lv3,
                R.drawable.npc_lv4,
                R.drawable.npc_lv5,
                R.drawable.npc_lv6};
        // Fills the tip template through fillArg4 with two inline icons, GameConfig.mpvpAutoMin
        // and mpvpAutoMax, and the first level icon. $5 and $6 are then replaced separately with
        // another icon and the icon chain.
        String message = fillArg4(
                getString(R.string.mplayer_tip_msg),
                UiUtils.toImageTagSimple(R.drawable.pcmine),
                UiUtils.toImageTagSimple(R.drawable.purplecry),
                Integer.toString(GameConfig.mpvpAutoMin),
                Integer.toString(GameConfig.mpvpAutoMax),
                UiUtils.toImageTagSimple(icons[0])
        );
        message = message.replace("$5", UiUtils.toImageTagSimple(R.drawable.killer0));

        // chain of all level icons joined by arrows
        StringBuilder sb = new StringBuilder();
        // The loop stops before the last icon, which is appended after it, so arrows appear only
        // between icons: icon1 → icon2 → … → icon6.
        for (int i = 0, size = icons.length - 1; i < size; i++)
        {
            sb.append(UiUtils.toImageTagSimple(icons[i]));
            sb.append("&rarr;");
        }
        sb.append(UiUtils.toImageTagSimple(icons[icons.length - 1]));
        return message.replace("$6", sb.toString());
    }
}
