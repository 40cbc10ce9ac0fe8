package app.playlist;

/**
 * Sizes shared by the playlist screens.
 */
public class Constants {
	/**
	 * 4 * 1024 * 1024 = 4194304 bytes.
	 */
	public static final int IMAGE_CACHE_SIZE = 4 * 1024 * 1024;
}
