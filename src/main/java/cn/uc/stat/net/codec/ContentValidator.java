package cn.uc.stat.net.codec;

/**
 * A body is valid when it decodes to a JSON object.
 */
public class ContentValidator {
	public static boolean isValid(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return false;
		}
		String text = Codec.decode(bytes).trim();
		return text.startsWith("{") && text.endsWith("}");
	}
}
