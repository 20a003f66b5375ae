package com.brarotra.fantasyland.war;

import android.app.Dialog;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.ui.buttons.Button;

import org.robolectric.shadows.ShadowDialog;

/** The fight scene's buttons and the dialogs of the zombie war, boss and gamble tests. */
public abstract class FightScreens extends WarTestSupport {
	/** Taps the button of this name on the fight scene on screen, once it is there. */
	protected static void tap(final String name) throws Exception {
		tap("battleView", name);
	}

	/** Taps the button of this name on the scene the state on screen holds in this field. */
	protected static void tap(final String sceneField, final String name) throws Exception {
		final Button[] button = new Button[1];
		await(() -> {
			Object scene = field(GameManager.instance.getState(), sceneField);
			return scene != null && (button[0] = (Button) field(scene, name)) != null;
		});
		onGlThread(() -> {
			try {
				press(button[0]);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** A finger's touch on the button of this name on the fight's deploy scene, where it shows. */
	protected static void touch(final String name) throws Exception {
		final Button[] button = new Button[1];
		await(() -> {
			Object scene = field(GameManager.instance.getState(), "battleView");
			return scene != null && (button[0] = (Button) field(scene, name)) != null;
		});
		com.brarotra.fantasyland.TouchSupport.tap(button[0]);
	}

	protected static <T extends Dialog> T shown(final Class<T> type) throws Exception {
		await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		return type.cast(ShadowDialog.getLatestDialog());
	}
}
