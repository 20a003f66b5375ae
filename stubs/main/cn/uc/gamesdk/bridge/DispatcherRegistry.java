/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the table of command handlers, filled by the init entry. */
package cn.uc.gamesdk.bridge;

import java.util.EnumMap;
import java.util.Map;

import cn.uc.gamesdk.iface.Commands;
import cn.uc.gamesdk.iface.IDispatcher;

public class DispatcherRegistry {
	private static final DispatcherRegistry INSTANCE = new DispatcherRegistry();

	private final Map<Commands, IDispatcher> dispatchers = new EnumMap<Commands, IDispatcher>(Commands.class);
	private final InitEntry initEntry = new InitEntry(this);

	private DispatcherRegistry() {
	}

	public static DispatcherRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized IDispatcher getDispatcher(Commands command) {
		return dispatchers.get(command);
	}

	public InitEntry getInitEntry() {
		return initEntry;
	}

	synchronized void register(Commands command, IDispatcher dispatcher) {
		dispatchers.put(command, dispatcher);
	}
}
