/*
 * A singleton letter store tied to a seed. Changing the seed through getInstance drops the cached
 * set, and onLoaded empties a loaded set whose first letter was not tagged with the current seed.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.noti.Letter;

// alliance letters, dropped when the seed changes
public class AllianceSeaLetterStorage extends  LetterStorage {

    private static AllianceSeaLetterStorage instance = null;
    private static long seed = 0;

    private AllianceSeaLetterStorage()
    {

    }

    /**
     * The first call fixes the seed. A later call with a different seed nulls the cached set, so
     * the next access reloads from file and re-runs onLoaded.
     */
    public static AllianceSeaLetterStorage getInstance(long newseed)
    {
        if (instance == null)
        {
            instance = new AllianceSeaLetterStorage();
            seed = newseed;
        }
        else
        {
            if (seed != newseed)
            {
                instance.letterSet = null;
                seed = newseed;
            }
        }

        return instance;
    }

    @Override
    protected int getCapacity() {
        return 80;
    }
    @Override
    protected String getFilePath(String userKey) {
        return String.format("le%salliseas.arc", userKey);
    }
    @Override
    protected void onLoaded() {
        if (letterSet != null) {
            // With seed 0 nothing loaded is kept, though dirty stays unchanged here.
            if (seed == 0) {
                letterSet.clear();
            }
            else {
                Letter letter = letterSet.first();
                if (letter != null) {
                    String param = letter.getExtData();
                    String sseed = Long.toString(seed);
                    // Only the letter that sorts first is checked. Its extra data must equal the
                    // seed's decimal string, so seed 42 needs "42".
                    if (param == null || !param.equals(sseed))
                    {
                        letterSet.clear();
                        dirty = true;
                    }
                }
            }
        }
    }

}
