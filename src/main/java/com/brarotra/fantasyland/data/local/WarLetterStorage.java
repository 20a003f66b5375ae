/*
 * A singleton letter store with its own per-user file. When a letter is evicted past capacity, it
 * deletes the report file linked to that letter under the rep/ folder of the storage base path.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.framework.util.FileStorage;

public class WarLetterStorage extends LetterStorage{
	
	private WarLetterStorage() {
		
	}
	
	public final static WarLetterStorage INSTANCE = new WarLetterStorage();

    private static String reportPrefix = "rep/";
    public static String getReportPath(String fileName) {
    	return FileStorage.getBasePath() + reportPrefix + fileName;
    }

	@Override
	protected void onLetterEvicted(Letter letter) {
		if (letter != null)
        {
            // Only type-100 letters with non-empty extra data name a report file, and that string
            // is the file name inside rep/.
            if (letter.getType() == 100)
            {
                String filename = letter.getExtData();
                if (filename != null && filename.length() > 0)
                {
                    FileStorage.deleteFile(getReportPath(filename));
                }
            }
        }
    }

	@Override
	protected String getFilePath(String userKey) {
		return String.format("le%salliwars.arc", userKey);
	}
}
