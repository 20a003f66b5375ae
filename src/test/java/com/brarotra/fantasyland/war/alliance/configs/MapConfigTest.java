package com.brarotra.fantasyland.war.alliance.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alliance war map rules: the route a unit marches and the nodes a player may deploy to. */
@RunWith(RobolectricTestRunner.class)
public class MapConfigTest {
	// 1 (SC) -10- 2 -10- 4 (TC);  1 -5- 3 -30- 4;  4 -5- 5;  6 stands alone.
	private static MapConfig map() throws Exception {
		return MapConfig.parse(new JSONObject("{\"id\":9,\"n\":["
				+ "{\"id\":1,\"ty\":\"SC\"},{\"id\":2,\"ty\":\"N\"},{\"id\":3,\"ty\":\"L\"},"
				+ "{\"id\":4,\"ty\":\"TC\"},{\"id\":5,\"ty\":\"R\"},{\"id\":6,\"ty\":\"N\"}],\"c\":["
				+ "{\"lid\":1,\"rid\":2,\"d\":10},{\"lid\":2,\"rid\":4,\"d\":10},{\"lid\":1,\"rid\":3,\"d\":5},"
				+ "{\"lid\":3,\"rid\":4,\"d\":30},{\"lid\":4,\"rid\":5,\"d\":5}]}"), false);
	}

	private static List<Integer> ids(List nodes) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object node : nodes)
			ids.add(((NodeConfig) node).id);
		return ids;
	}

	@Test
	public void marchTakesTheShortestRouteAroundBlockedNodes() throws Exception {
		MapConfig map = map();
		assertEquals(MapConfig.Mode.Normal, map.getMode());
		assertEquals(Arrays.asList(2, 4, 5), ids(map.findPath(1, 5, null)));
		// The same route walked back: links have no direction.
		assertEquals(Arrays.asList(4, 2, 1), ids(map.findPath(5, 1, null)));
		// A blocked node is walked around when another route exists.
		assertEquals(Arrays.asList(3, 4), ids(map.findPath(1, 4, Collections.singletonList(2))));
		// No route to a lone node, none from an unknown one.
		assertNull(map.findPath(1, 6, null));
		assertNull(map.findPath(42, 1, null));
	}

	@Test
	public void selectableNodesLieWithinTwoStepsAndExcludeTargetCastles() throws Exception {
		List<Integer> selectable = new ArrayList<Integer>();
		for (NodeConfig node : map().getSelectableNodes(1))
			selectable.add(node.id);
		Collections.sort(selectable);
		// From 1: 2 and 3 are one step away, 4 two steps (a TC, left out); 5 is three steps away.
		assertEquals(Arrays.asList(2, 3), selectable);
	}
}
