package app.playlist.player;

/**
 * The playlist an item is played from.
 */
public class PlaylistAccessorImpl {
	/**
	 * The playlist's name as read when playback of the item began.
	 */
	private final String listTitle;

	public PlaylistAccessorImpl(String listTitle) {
		this.listTitle = listTitle;
	}

	public String getListTitle() {
		return listTitle;
	}
}
