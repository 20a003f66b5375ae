package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.MonumentActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.Monument;
import com.brarotra.fantasyland.manipulation.gesture.TapManipulation;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tap on the city's monument opens its boards; account/ranks sends the reputation, arena
 * and hero boards of the players the server knows, best first, and the arena tab shows its board
 * from the same reply.
 */
@RunWith(RobolectricTestRunner.class)
public class MonumentTest extends AccountTestSupport {

	private static ListView rows(MonumentActivity monument) {
		return find((ViewGroup) monument.findViewById(R.id.ranklistview));
	}

	private static ListView find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ListView)
				return (ListView) child;
			if (child instanceof ViewGroup && find((ViewGroup) child) != null)
				return find((ViewGroup) child);
		}
		return null;
	}

	/** The second cell (the name) of the row the list builds at this index. */
	private static String name(ListView rows, int index) {
		List<TextView> cells = new ArrayList<TextView>();
		texts(rows.getAdapter().getView(index, null, rows), cells);
		return cells.get(1).getText().toString();
	}

	private static void texts(View view, List<TextView> cells) {
		if (view instanceof TextView)
			cells.add((TextView) view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), cells);
	}

	/** A touch where the city shows its monument (the first such point of a 10-pixel grid). */
	private static void tapMonument() throws Exception {
		onGameThread(() -> {
			Object controller = GameManager.instance.getState();
			CityScene city = ReflectionHelpers.getField(controller, "city");
			for (int x = 0; x < 800; x += 10)
				for (int y = 0; y < 480; y += 10)
					if (city.getObjectAt(x, y) instanceof Monument) {
						((TapManipulation) ReflectionHelpers.getField(controller, "tapListener")).onTouchDown(x, y);
						return;
					}
		});
	}

	@Test
	public void monumentShowsTheBoards() throws Exception {
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_a").put("name", "Alice").put("repu", 50).put("score", 9).put("hero", 150).put("hero_lv", 4));
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_b").put("name", "Bob").put("repu", 80).put("score", 2).put("hero", 151).put("hero_lv", 2));
		enterCity();
		tapMonument();
		MonumentActivity monument = open(MonumentActivity.class).get();
		awaitSent("account", "ranks");
		await(() -> rows(monument).getAdapter().getCount() == 3);
		assertEquals("Bob", name(rows(monument), 0));
		assertEquals("Alice", name(rows(monument), 1));
		assertEquals("player", name(rows(monument), 2));

		monument.findViewById(R.id.are_button).performClick();
		await(() -> "Alice".equals(name(rows(monument), 0)));
		assertEquals("Bob", name(rows(monument), 1));
		assertEquals(1, sent("account", "ranks").size());
	}
}
