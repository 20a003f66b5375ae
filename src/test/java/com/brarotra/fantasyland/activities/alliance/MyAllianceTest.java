/*
 * A Robolectric test seeds the fake server with an alliance the player already belongs to, enters
 * the city and opens the alliance screen from the alli_door's ring. The first test reads the
 * member list, buys the first population level, saves the announcement and leaves the alliance.
 * The second checks that a leader with another member gets a notice instead of leaving. Each step
 * waits for the request the client sends, then for the state the fake server or DataManager holds
 * after the reply.
 */
package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A member's city (the login's "alli" block: no join button on the HUD), and from the
 * alli_door the own alliance: its members (alliance/g), the population raised (dialog 354,
 * alliance/alli_pp, for the config's allipop cost), the announcement saved (alliance/u_sig,
 * over the alliance's empty one) and leaving it (alliance/r).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAllianceTest extends AllianceTestSupport {

	@Test
	public void memberSeesMembersSavesAnnouncementAndLeaves() throws Exception {
		server.setLevel(8);
		// 1500 gold less the 1000 paid for population level 1 leaves the 500 checked later.
		server.getItems().setGold(1500);
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		// Rank 2 is not the leader rank 1 of the second test, so this player may leave.
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("score", 120).put("level", 1), 2);
		server.getAlliances().setMembers(new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann").put("alli_pos", 1)));
		enterCity();
		assertTrue(DataManager.instance.isInAlliance());
		assertEquals("North", DataManager.instance.getAllianceName());
		// The login's alliance block means the HUD never creates the join-alliance button, so the
		// panel's field stays null.
		assertNull(ReflectionHelpers.getField(((MainMenuLayout) ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view"))
				.getButtonPanel(), "joinAllianceButton"));

		tapRing("d1", "checkButton");
		final AllianceActivity activity = started(AllianceActivity.class);
		MyAllianceControl control = (MyAllianceControl) ((ViewGroup) activity.findViewById(R.id.contentHost)).getChildAt(0);
		final HeaderTableView members = (HeaderTableView) control.findViewById(R.id.list);
		assertEquals(5, awaitSent("alliance", "g").getLong("key"));
		// Two rows: the seeded member Ann plus the player.
		await(() -> rows(members) == 2);

		// Population level 1 (20 members) for its 1000 gold.
		final android.widget.TextView count = (android.widget.TextView) control.findViewById(R.id.item3);
		// Two members out of ten places before any population level is bought.
		assertEquals("2/10", count.getText().toString());
		assertEquals(android.view.View.VISIBLE, control.findViewById(R.id.item4).getVisibility());
		control.findViewById(R.id.item4).performClick();
		shown(AlliancePopulationDialog.class).findViewById(R.id.item1).performClick();
		assertEquals(1, awaitSent("alliance", "alli_pp").getInt("level"));
		// Waiting on the label ensures the reply is applied before gold and level are read from
		// the server.
		await(() -> "2/20".equals(count.getText().toString()));
		assertEquals(500, server.getItems().getGold());
		assertEquals(1, server.getAlliances().getOwnAlliance().getInt("alli_p_l"));

		((EditText) control.findViewById(R.id.item5)).setText("Gather at nine");
		control.findViewById(R.id.info).performClick();

		assertEquals("Gather at nine", awaitSent("alliance", "u_sig").getString("sig"));
		// The server keeps the saved signature as the alliance's content field.
		await(() -> "Gather at nine".equals(server.getAlliances().getOwnAlliance().getString("content")));
		// Its notice, closed.
		shown(MessageDialog.class).getLeftTextButton().performClick();

		// The info button asks to leave; the notice's left button confirms it.
		control.findViewById(R.id.info_button).performClick();
		shown(MessageDialog.class).getLeftTextButton().performClick();
		assertEquals(server.getUserKey(), awaitSent("alliance", "r").getString("key"));
		// Leaving clears both alliance flags and finishes the activity.
		await(() -> !DataManager.instance.isInAlliance() && !DataManager.instance.hasAlliance() && activity.isFinishing());
		// -1 is the server's position for a player in no alliance.
		assertEquals(-1, server.getAlliances().getPosition());
	}

	/** A leader with members left is told so and does not leave (no alliance/r). */
	@Test
	public void leaderWithMembersCannotLeave() throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North"), 1);
		server.getAlliances().setMembers(new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann")));
		enterCity();
		tapRing("d1", "checkButton");
		AllianceActivity activity = started(AllianceActivity.class);
		MyAllianceControl control = (MyAllianceControl) ((ViewGroup) activity.findViewById(R.id.contentHost)).getChildAt(0);
		final HeaderTableView members = (HeaderTableView) control.findViewById(R.id.list);
		// The members are loaded before the leave button is tapped, so the leader's check sees
		// Ann.
		await(() -> rows(members) == 2);
		control.findViewById(R.id.info_button).performClick();
		String notice = ((android.widget.TextView) shown(MessageDialog.class).findViewById(R.id.message)).getText().toString();
		assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.alliance_leadexit_disable), notice);
		// The refusal notice comes from the client alone: no leave request is sent and the leader
		// keeps rank 1.
		assertTrue(sent("alliance", "r").isEmpty());
		assertEquals(1, server.getAlliances().getPosition());
	}
}
