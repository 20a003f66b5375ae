/* Stand-in for the Android host's dialog handling (a fault of Robolectric's, not the game): Robolectric's
 * ShadowActivity.showDialog prepares a managed dialog only when it is created, and then through the two-argument
 * onPrepareDialog, while Android calls onPrepareDialog(id, dialog, args) before every showing. HandlerActivity fills
 * its dialogs there (ErrorDialogs.populateDialog, e.g. the confirm dialog 309). Registered for every run in
 * robolectric.properties. */
package com.brarotra.shadows;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Activity.class)
public class PreparingShadowActivity extends ShadowActivity {
	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		Dialog dialog = getDialogById(id);
		if (dialog == null) {
			dialog = ReflectionHelpers.callInstanceMethod(realActivity, "onCreateDialog", ClassParameter.from(int.class, id));
			if (dialog == null)
				return false;
			Map<Integer, Dialog> dialogs = ReflectionHelpers.getField(this, "dialogForId");
			dialogs.put(id, dialog);
		}
		ReflectionHelpers.callInstanceMethod(realActivity, "onPrepareDialog", ClassParameter.from(int.class, id),
				ClassParameter.from(Dialog.class, dialog), ClassParameter.from(Bundle.class, args));
		dialog.show();
		return true;
	}
}
