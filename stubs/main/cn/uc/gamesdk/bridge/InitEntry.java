/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): initialisation: registers the command handlers and answers success. */
package cn.uc.gamesdk.bridge;

import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.iface.Commands;

public class InitEntry {
	private final DispatcherRegistry registry;
	private final SdkService service = new SdkService();

	InitEntry(DispatcherRegistry registry) {
		this.registry = registry;
	}

	public void invoke(Bundle initParams, UCCallbackListener listener) {
		for (Commands command : SdkService.COMMANDS) {
			registry.register(command, service);
		}
		if (listener != null) {
			listener.callback(SdkService.SUCCESS, "init success");
		}
	}
}
