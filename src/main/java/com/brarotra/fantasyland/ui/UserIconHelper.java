/*
 * Maps integer icon indices to drawable resources and builds layered avatar images for ImageViews.
 * An index packs a set selector in its upper 16 bits and a position in its lower 16 bits. Set 0
 * goes through the flat allIcons table shifted by one, while sets 1 and 2 pick from the unit and
 * special tables. setUserIcon and setChampionIcon resolve the face through getIconDrawable, stack
 * optional badge and VIP-frame layers on it, and hand the stack to combineDrawables, which insets
 * the face so the overlays frame it. The category and offset helpers produce indices that
 * getIconId later decodes, and the label helpers build colored HTML name text.
 */
package com.brarotra.fantasyland.ui;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class UserIconHelper
{
    /**
     * Holds 55 entries. Position 0 is reached only by flat index -1, because getIconId adds one
     * before the lookup. Entries 1 through 38 match playerIcons element for element.
     */
    private static final int[] allIcons = new int[]
    { R.drawable.user_iconsys, R.drawable.user_icon0, R.drawable.user_icon1
        , R.drawable.user_icon2, R.drawable.user_icon3, R.drawable.user_icon4, R.drawable.user_icon5
        , R.drawable.user_icon_1, R.drawable.user_icon_2, R.drawable.user_icon_3
        , R.drawable.user_icon_4, R.drawable.user_icon_5, R.drawable.user_icon_6, R.drawable.user_icon_7
        , R.drawable.user_icon_8, R.drawable.user_icon_9, R.drawable.user_icon_10, R.drawable.user_icon_11
        , R.drawable.user_icon_12, R.drawable.user_icon_13, R.drawable.user_icon_14, R.drawable.user_icon_15, R.drawable.user_icon_16
        , R.drawable.user_icon_17, R.drawable.user_icon_18, R.drawable.user_icon_19, R.drawable.user_icon_20
        , R.drawable.user_icon_21, R.drawable.user_icon_22, R.drawable.user_icon_23, R.drawable.user_icon_24, R.drawable.user_icon_25
        , R.drawable.user_icon_26, R.drawable.user_icon_27, R.drawable.user_icon_28, R.drawable.user_icon_29
        , R.drawable.user_icon_30, R.drawable.user_icon_31, R.drawable.user_icon_32
        , R.drawable.user_icon_v0, R.drawable.user_icon_v1, R.drawable.user_icon_v2, R.drawable.user_icon_v3, R.drawable.user_icon_v4
        , R.drawable.user_iconenemy, R.drawable.user_iconboss, R.drawable.user_iconbd, R.drawable.user_icondarkrider
        , R.drawable.user_iconmedusa, R.drawable.user_iconmuscleman, R.drawable.user_iconrockman, R.drawable.user_iconcaptain
        , R.drawable.icon_gui, R.drawable.icon_gaint, R.drawable.icon_dragon };

    /**
     * Holds 38 entries, and playerIcons[i] is the same drawable as allIcons[i + 1], so position i
     * here corresponds to flat index i as decoded by getIconId.
     */
    private static final int[] playerIcons = new int[]
    { R.drawable.user_icon0
            , R.drawable.user_icon1, R.drawable.user_icon2, R.drawable.user_icon3
            , R.drawable.user_icon4, R.drawable.user_icon5, R.drawable.user_icon_1, R.drawable.user_icon_2
            , R.drawable.user_icon_3, R.drawable.user_icon_4, R.drawable.user_icon_5, R.drawable.user_icon_6, R.drawable.user_icon_7
            , R.drawable.user_icon_8, R.drawable.user_icon_9, R.drawable.user_icon_10, R.drawable.user_icon_11
            , R.drawable.user_icon_12, R.drawable.user_icon_13, R.drawable.user_icon_14, R.drawable.user_icon_15, R.drawable.user_icon_16
            , R.drawable.user_icon_17, R.drawable.user_icon_18, R.drawable.user_icon_19
            , R.drawable.user_icon_20, R.drawable.user_icon_21, R.drawable.user_icon_22, R.drawable.user_icon_23
            , R.drawable.user_icon_24, R.drawable.user_icon_25, R.drawable.user_icon_26, R.drawable.user_icon_27, R.drawable.user_icon_28
            , R.drawable.user_icon_29, R.drawable.user_icon_30, R.drawable.user_icon_31, R.drawable.user_icon_32 };

    /**
     * Set 1, with 14 entries. Its first five entries are the drawables that flat indices 38 to 42
     * also reach, which is why getIconCategory reports those indices as category 1.
     */
    private static final int[] unitIcons = new int[]
    { R.drawable.user_icon_v0, R.drawable.user_icon_v1, R.drawable.user_icon_v2
        , R.drawable.user_icon_v3, R.drawable.user_icon_v4, R.drawable.user_iconenemy, R.drawable.user_iconbd
        , R.drawable.user_icondarkrider, R.drawable.user_iconmedusa
        , R.drawable.user_iconrockman, R.drawable.user_iconcaptain
        , R.drawable.icon_gui, R.drawable.icon_gaint, R.drawable.icon_dragon };

    /**
     * Set 2, with 39 entries, selected when the upper 16 bits of an index equal 2.
     */
    private static final int[] specialIcons = new int[] 
    { R.drawable.icon_spe_0, R.drawable.icon_spe_1, R.drawable.icon_spe_2, R.drawable.icon_spe_3,
        R.drawable.user_iconboss, R.drawable.user_iconmuscleman, R.drawable.icon_spe_6, R.drawable.icon_spe_7,
        R.drawable.icon_spe_8, R.drawable.icon_spe_9, R.drawable.icon_spe_10, R.drawable.icon_spe_11,
        R.drawable.icon_spe_12, R.drawable.icon_spe_13, R.drawable.icon_spe_14, R.drawable.icon_spe_15,
        R.drawable.icon_spe_16, R.drawable.icon_spe_17, R.drawable.icon_spe_18, R.drawable.icon_spe_19,
        R.drawable.icon_spe_20, R.drawable.icon_spe_21, R.drawable.icon_spe_22, R.drawable.icon_spe_23,
        R.drawable.icon_spe_24, R.drawable.icon_spe_25, R.drawable.icon_spe_26, R.drawable.icon_spe_27,
        R.drawable.icon_spe_28, R.drawable.icon_spe_29, R.drawable.icon_spe_30, R.drawable.icon_spe_31,
        R.drawable.icon_spe_32, R.drawable.icon_spe_33, R.drawable.icon_spe_34, R.drawable.icon_spe_35,
        R.drawable.icon_spe_36, R.drawable.icon_spe_37, R.drawable.icon_spe_38 };

    /**
     * With allIcons at 55 entries, maxIndex is 43 and limitIndex is 44, and defaultIndex and
     * fallbackIndex share the value 43. After getIconId's shift these resolve to user_iconenemy
     * and user_iconboss. They derive from the table length, so adding or removing allIcons entries
     * moves them.
     */
    public static final int maxIndex = allIcons.length - 10 - 1 - 1;
    public static final int limitIndex = allIcons.length - 10 - 1;
    public static final int defaultIndex = maxIndex;
    public static final int fallbackIndex = maxIndex;

    // The upper 16 bits select the icon set, the lower 16 bits the position within it
    public static int getIconId(int index)
    {
        // The shift is arithmetic, so a negative index yields a negative type and takes the flat
        // path below.
        int type = index >> 16;
        int count = index & 0xffff;
        switch (type)
        {
        // For example, 0x10003 gives type 1 and count 3, which returns unitIcons[3], user_icon_v3.
        // An out-of-range count resets to the first entry instead of throwing.
        case 1:
            if (count >= unitIcons.length)
                count = 0;
            return unitIcons[count];
        case 2:
            if (count >= specialIcons.length)
                count = 0;
            return specialIcons[count];
        }
        // Flat indices sit one below their table position: 0 returns allIcons[1], user_icon0, and
        // -1 returns user_iconsys. Any index reaching 55 or more, including other set numbers such
        // as 3 << 16, wraps to position 1.
        ++index;
        if (index >= allIcons.length)
            index = 1;
        return allIcons[index];
    }

    private static Drawable getRestrictedDrawable(Resources resources)
    {
        return resources.getDrawable(R.drawable.user_restricted);
    }

    private static Drawable getIconDrawable(Resources resources, int index)
    {
        Drawable iconDrawable;
        // Any exception raised while decoding the index or loading the drawable, such as
        // Resources.NotFoundException, falls back to user_icon0.
        try
        {
            iconDrawable = resources.getDrawable(UserIconHelper.getIconId(index));
        }
        catch (Exception e)
        {
            iconDrawable = resources.getDrawable(R.drawable.user_icon0);
        }
        return iconDrawable;
    }

    private static Drawable combineDrawables(Drawable[] drawables)
    {
        // The margin is 4 converted by UiUtils.toPixels. It is applied on every side of the face
        // layer only.
        int margin = UiUtils.toPixels(4.0F);
        if (drawables.length != 1)
        {
            int maxWidth = 0;
            int maxHeight = 0;
            for (Drawable drawable : drawables)
            {
                // Every layer must be a BitmapDrawable, or this cast throws ClassCastException.
                // This first pass finds the largest intrinsic width and height across all layers.
                BitmapDrawable bitmap = (BitmapDrawable) drawable;
                int w = bitmap.getIntrinsicWidth();
                int h = bitmap.getIntrinsicHeight();
                if (maxWidth < w)
                    maxWidth = w;
                if (maxHeight < h)
                    maxHeight = h;
            }
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            int index = 0;
            for (Drawable drawable : drawables)
            {
                BitmapDrawable bitmap = (BitmapDrawable) drawable;
                // Only layer 0, the face, is shrunk by two margins and inset by one margin per
                // side. With 100x100 layers and an 8-pixel margin, the face becomes 84x84 inside
                // the overlays' 100-pixel frame. Other layers get square bounds taken from
                // maxWidth.
                if (index == 0)
                {
                    bitmap.setBounds(0, 0, maxWidth - margin * 2, maxHeight - margin * 2);
                    layerDrawable.setLayerInset(index++, margin, margin, margin, margin);
                }
                else
                    bitmap.setBounds(0, 0, maxWidth, maxWidth);
                ++index;
            }
            // mutate keeps later changes to this combined drawable from being shared with other
            // drawables loaded from the same resources.
            return layerDrawable.mutate();
        }
        else
        {
            // A lone face gets only the inset and is never cast, so any Drawable type works on
            // this path.
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerInset(0, margin, margin, margin, margin);
            return layerDrawable.mutate();
        }
    }

    private static Drawable getVipFrameDrawable(Resources resources)
    {
        // The bitmap comes from the shared ResourceManager, keyed by an array resource id, and is
        // wrapped with the view's resources so their density applies.
        return new BitmapDrawable(resources, ResourceManager.instance.getBitmap(R.array.altas6_vip_frame));
    }

    public static void setUserIcon(ImageView imageView, int index, boolean senior, boolean hasPermission)
    {
        // A null view or null resources leaves the image unchanged.
        if (imageView == null)
            return;

        Resources resources = imageView.getResources();
        if (resources == null)
            return;

        Drawable[] drawables = null;
        Drawable userFace = null;
        userFace = getIconDrawable(resources, index);

        // Layer order matters because LayerDrawable draws its first element at the bottom. The
        // face therefore lies under the restricted badge, which lies under the VIP frame. senior
        // adds the badge and hasPermission adds the frame.
        if (senior && hasPermission)
            drawables = new Drawable[]
            { userFace, getRestrictedDrawable(resources), getVipFrameDrawable(resources) };
        else if (hasPermission)
            drawables = new Drawable[]
            { userFace, getVipFrameDrawable(resources) };
        else if (senior)
            drawables = new Drawable[]
            { userFace, getRestrictedDrawable(resources) };
        else
            drawables = new Drawable[]
            { userFace };

        imageView.setImageDrawable(combineDrawables(drawables));
    }

    public static void setChampionIcon(ImageView imageView, int index, boolean hasPermission, boolean championServer)
    {
        if (imageView == null)
            return;

        Resources resources = imageView.getResources();
        if (resources == null)
            return;

        Drawable[] drawables = null;
        Drawable userFace = null;
        userFace = getIconDrawable(resources, index);

        // The layering is the same as in setUserIcon, with the champ_server badge taking the
        // restricted badge's place when championServer is set.
        if (championServer && hasPermission)
            drawables = new Drawable[]
            { userFace, resources.getDrawable(R.drawable.champ_server), getVipFrameDrawable(resources) };
        else if (hasPermission)
            drawables = new Drawable[]
            { userFace, getVipFrameDrawable(resources) };
        else if (championServer)
            drawables = new Drawable[]
            { userFace, resources.getDrawable(R.drawable.champ_server) };
        else
            drawables = new Drawable[]
            { userFace };

        imageView.setImageDrawable(combineDrawables(drawables));
    }

    public static CharSequence formatLabel(String label, boolean quizMaster)
    {
        // Passing active as true means the label never gets the gray status suffix.
        return formatLabelWithStatus(label, quizMaster, true);
    }

    public static CharSequence formatLabelWithStatus(String label, boolean quizMaster, boolean active)
    {
        StringBuilder builder = new StringBuilder();
        // Two UiUtils classes are used here. The fully qualified game class supplies the opening
        // font tags, and the imported framework class supplies strings and the HTML conversion.
        // Each opened tag is closed by its own "</font>".
        if (quizMaster)
            builder.append(com.brarotra.fantasyland.ui.UiUtils.getDarkRedTag());
        else
            builder.append(com.brarotra.fantasyland.ui.UiUtils.getBrownTag());
        builder.append(label).append("</font>");

        // An inactive label gets a gray " (text)" suffix, where text is the R.string.active
        // string.
        if (!active)
            builder.append(com.brarotra.fantasyland.ui.UiUtils.getGrayTag()).append(" (").append(UiUtils.getString(R.string.active)).append(')').append("</font>");
        return UiUtils.toHtml(builder.toString());
    }

    public static int getIconCategory(int iconId)
    {
        int category = iconId >> 16;
        // Flat indices 38 to 42 resolve through getIconId to user_icon_v0 to user_icon_v4, the
        // same drawables as unitIcons[0] to unitIcons[4]. They are therefore reported as category
        // 1 even though their upper bits are zero.
        if (category == 0 && iconId >= 38 && iconId < 43)
            category = 1;

        return category;
    }

    public static int[] getIconArray(int category)
    {
        switch (category)
        {
        // Unknown categories fall back to the player set.
        case 0:
        default:
            return playerIcons;
        case 1:
            return unitIcons;
        case 2:
            return specialIcons;
        }
    }

    public static int getTypeOffset(int typeId)
    {
        // Each case returns a flat index that getIconId resolves to the matching creature icon.
        // For example, blackdorck gives 45, which maps to allIcons[46], user_iconbd, and
        // fire_dragon gives 53, which maps to allIcons[54], icon_dragon. Unmatched types return
        // 44, which gives user_iconboss. The order of allIcons must stay in step with these
        // offsets.
        switch (GlobalType.fromId(typeId))
        {
        case blackdorck:
            return limitIndex + 1;
        case darkrider:
            return limitIndex + 2;
        case medusa:
            return limitIndex + 3;
        case muscleman:
            return limitIndex + 4;
        case rockman:
            return limitIndex + 5;
        case captain:
            return limitIndex + 6;
        case fire_gui:
            return limitIndex + 7;
        case fire_gaint:
            return limitIndex + 8;
        case fire_dragon:
            return limitIndex + 9;
        }
        return limitIndex;
    }
}
