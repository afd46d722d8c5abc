package collision;

/**
 * Thrown where the Android version has no multi-touch.
 */
public class MultiTouchException extends Exception {
	/**
	 * Set explicitly, since Exception is Serializable.
	 */
	private static final long serialVersionUID = 1L;
}
