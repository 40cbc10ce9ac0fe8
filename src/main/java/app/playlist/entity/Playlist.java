package app.playlist.entity;

/**
 * A stored playlist; ids are positive.
 */
public class Playlist {
	public long id;
	public String name;

	public Playlist(long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		// ArrayAdapter shows this text, so a list row displays the name.
		return name;
	}
}
