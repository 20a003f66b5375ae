package cn.uc.stat.net;

/**
 * The client parameters sent with a request.
 */
public class RequestExtras {
	private final ClientParams clientParams;

	public RequestExtras(ClientParams clientParams) {
		this.clientParams = clientParams;
	}

	public ClientParams getClientParams() {
		return clientParams;
	}
}
