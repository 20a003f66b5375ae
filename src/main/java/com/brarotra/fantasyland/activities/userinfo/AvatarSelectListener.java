/*
 * Receives the icon index chosen in HeadChooseDialog; UserInfoActivity implements it.
 */
package com.brarotra.fantasyland.activities.userinfo;

public interface AvatarSelectListener {
    void onAvatarSelected(int iconIndex);
}
