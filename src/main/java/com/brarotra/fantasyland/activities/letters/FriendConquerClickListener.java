/*
 * Click handler that starts a friend-conquer battle from a letter. After a hero-type check, it
 * takes the sender key and conquer journey key from the letter and passes them to
 * DataManager.startFriendConquer. A ConquerBattleCallback goes with them and receives the server
 * reply.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.FriendConquerLetter;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

class FriendConquerClickListener implements View.OnClickListener
{
    FriendConquerClickListener(LetterDetailedActivity activity, Letter letter)
    {
        this.activity = activity;
        this.letter = letter;
    }

    final LetterDetailedActivity activity;
    private final Letter letter;

    @Override
    public void onClick(View v)
    {
        // When checkHeroInType returns true for NoHero, the click stops here and no request is
        // made.
        if (ErrorDialogs.checkHeroInType(ArmyData$HeroInType.NoHero))
            return;
        // The cast throws ClassCastException unless the letter given to the constructor is a
        // FriendConquerLetter.
        FriendConquerLetter friendLetter = (FriendConquerLetter) letter;
        String name = friendLetter.getSenderKey();
        String targetName = friendLetter.getConquerJourneyKey();
        DataManager.instance.startFriendConquer(activity, name, targetName, new ConquerBattleCallback(this, name, targetName));
    }
}
