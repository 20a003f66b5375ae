/*
 * Maps a node type to everything that varies by type: a drawing scale, a toast message, the flags
 * passable, attackable, facility, satellite and economic, a building name string and the Spine
 * skeleton to show. All members are static and keep no state; SeaNode and NodeBadge call them with
 * a node's type. A type no case names falls to each default, giving scale 1, no toast, false for
 * every flag but attackable and satellite, name id -1 and the wild island skeleton.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig.Type;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.fantasyland.ui.UiUtils;

public class NodeTypes
{
    /**
     * Used by NodeBadge to size the number and ship overlays; e.g. a resource type gives 1.4, any
     * unlisted type 1.
     */
    public static float getNodeScale(Type type)
    {
        float newScale = 1f;
        switch (type)
        {
        case SC:
        case TC:
            newScale = 2f;
            break;
        case Res0:
        case Res1:
        case Res2:
            newScale = 1.4f;
            break;
        case R:
        case M:
        case S:
            newScale = 1.6f;
            break;
        default:
            break;
        }
        return newScale;
    }

    /**
     * Reads the type from the live node state, not the config; an id left at 0 means no message,
     * so M, TC and any unlisted type post nothing.
     */
    public static void showNodeToast(SeaNode node)
    {
        int id = 0;
        switch (node.nodeState.getType())
        {
        case Res0:
        case Res1:
        case Res2:
            id = R.string.seawar_node_res;
            break;
        case SC:
            id = R.string.seawar_node_sc;
            break;
        case L:
            id = R.string.seawar_node_l;
            break;
        case R:
            id = R.string.seawar_node_r;
            break;
        case S:
            id = R.string.seawar_node_s;
            break;
        case B:
        case B2:
            id = R.string.seawar_node_boss;
            break;
        default:
            break;
        }

        if (id == 0)
            return;
        String msg = UiUtils.getString(id);
        // The toast is posted through HandlerActivity instead of shown here, and a null string
        // skips it.
        if (msg != null)
            HandlerActivity.postTask(new ToastAction(msg));
    }

    /**
     * TC and both B types are grouped with the default, so they are never passable, like any
     * unlisted type.
     */
    public static boolean isPassable(Type type)
    {
        switch (type)
        {
            case Res0:
            case Res1:
            case Res2:
            case M:
            case SC:
            case R:
            case S:
                return true;
            case B:
            case B2:
            case TC:
            default:
                return false;
        }
    }

    /**
     * Only TC is excluded; SeaNode.getFlagUnit returns null for it without querying the map.
     */
    public static boolean isAttackable(Type type)
    {
        switch (type)
        {
        case TC:
            return false;
        default:
            return true;
        }
    }

    public static boolean isFacility(Type type)
    {
        switch (type)
        {
        case Res0:
        case Res1:
        case Res2:
        case L:
        case R:
            return true;
        default:
            return false;
        }
    }

    /**
     * Every type except SC and TC counts, including types named in no other switch.
     */
    public static boolean isSatellite(Type type)
    {
        switch (type)
        {
        case SC:
        case TC:
            return false;
        default:
            return true;
        }
    }

    /**
     * A result of -1 makes SeaNode.buildInfoPanel build no panel, which happens for M, B, B2 and
     * any unlisted type.
     */
    public static int getBuildingNameId(Type type)
    {
        switch (type)
        {
        case SC:
        case TC:
            return R.string.sea_buliding_mainbase;
        case Res0:
        case Res1:
        case Res2:
            return R.string.sea_buliding_resource;
        case L:
            return R.string.sea_buliding_watchtower;
        case R:
            return R.string.sea_buliding_subbase;
        case S:
            return R.string.sea_buliding_supply;
        default:
            return -1;
        }
    }

    /**
     * The same set as isFacility plus M and S.
     */
    public static boolean isEconomic(Type type)
    {
        switch (type)
        {
        case Res0:
        case Res1:
        case Res2:
        case L:
        case R:
        case M:
        case S:
            return true;
        default:
            return false;
        }
    }

    public static Skeleton createSkeleton(Type type)
    {
        // Base scale is 1.25 times the sea scale, multiplied per type: e.g. L gives 1.25 × 1.3 =
        // 1.625 times the sea scale, an unlisted type 1.25 × 0.9 = 1.125.
        float scale = 1.25f * MapConfig.seaScale;
        Skeleton ret = null;
        switch (type)
        {
        case SC:
            // SC and TC use the same skeleton data and keep the base scale.
            ret = SpineCache.shared.createSpine(SkeletonData2.seaBaseGunsAnim, false, true);
            break;
        case TC:
            ret = SpineCache.shared.createSpine(SkeletonData2.seaBaseGunsAnim, false, true);
            break;
        case Res0:
        case Res1:
        case Res2:
            ret = SpineCache.shared.createSpine(SkeletonData2.mineralPotAnim, false, true);
            scale *= 1.5f;
            break;
        case L:
            ret = SpineCache.shared.createSpine(SkeletonData2.lighthouseLightAnim, false, true);
            scale *= 1.3f;
            break;
        case M:
            ret = SpineCache.shared.createSpine(SkeletonData2.creepsVortexAnim, false, true);
            break;
        case R:
            ret = SpineCache.shared.createSpine(SkeletonData2.subbaseSmokeAnim, false, true);
            break;
        case S:
            ret = SpineCache.shared.createSpine(SkeletonData2.supplyBuildingAnim, false, true);
            scale *= 1.3f;
            break;
        case B:
        case B2:
            ret = SpineCache.shared.createSpine(SkeletonData2.seaDoorAnim, false, true);
            scale *= 1.15f;
            break;
        default:
            break;
        }

        // A null here means no case matched, so the wild island skeleton is used with a further
        // 0.9 on the scale.
        if (ret == null)
        {
            scale *= 0.9f;
            ret = SpineCache.shared.createSpine(SkeletonData2.wildIslandAnim, false, true);
        }
        ret.setScale(scale);
        return ret;
    }
}
