/*
 * A row index maps straight into the playlists list loaded in onCreateDialog, and any index past
 * its end is the create row, which opens a second dialog for a name. Each outcome (a stored
 * playlist, a newly inserted one, or null on cancel) goes through select, which looks up the
 * DelegateProvider on each call.
 */
package app.playlist.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import app.playlist.entity.Playlist;
import app.playlist.util.PlaylistUtil;

import com.app.download.R;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import java.util.List;

/**
 * Lists the stored playlists, and when allowsCreate a last entry that creates a playlist under the
 * name typed (an empty name creates none); the pick, or null when cancelled, goes to the delegate of
 * the target fragment, else of the activity.
 */
public class GenericPlaylistSelectDialogFragment extends DialogFragment {
	/**
	 * Loaded in onCreateDialog and read by the click handler to map a row index back to a
	 * Playlist.
	 */
	private List<Playlist> playlists;

	public interface Delegate {
		void onSelectPlaylist(GenericPlaylistSelectDialogFragment fragment, Playlist playlist);
	}

	/**
	 * Implemented by the target fragment or the host activity; select asks it for a fresh delegate
	 * on each pick.
	 */
	public interface DelegateProvider {
		Delegate getDelegate(GenericPlaylistSelectDialogFragment fragment);
	}

	public static GenericPlaylistSelectDialogFragment newInstance(boolean allowsCreate) {
		GenericPlaylistSelectDialogFragment fragment = new GenericPlaylistSelectDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean("allowsCreate", allowsCreate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		playlists = PlaylistUtil.getPlaylists(getActivity());
		// One extra slot when allowsCreate is set; for example, 3 playlists give 4 names, with the
		// create row at index 3.
		String[] names = new String[playlists.size() + (getArguments().getBoolean("allowsCreate") ? 1 : 0)];
		for (int i = 0; i < playlists.size(); i++) {
			names[i] = playlists.get(i).name;
		}
		if (names.length > playlists.size()) {
			names[playlists.size()] = getString(R.string.media_new_playlist);
		}
		return new AlertDialog.Builder(getActivity())
				.setTitle(StringIds.playlist__add_to_playlist)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Indexes below the list size are stored playlists; the only other index
						// is the create row.
						if (which < playlists.size()) {
							select(playlists.get(which));
						} else {
							askName();
						}
					}
				}).create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling reports null so the delegate can tell that nothing was chosen.
		select(null);
	}

	private void askName() {
		final EditText name = new EditText(getActivity());
		name.setId(ViewIds.edit_playlist_name);
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.media_new_playlist)
				.setView(name)
				.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = name.getText().toString();
						// An empty name, or the Cancel button, closes this dialog without calling
						// the delegate, unlike cancelling the list, which reports null.
						if (text.length() > 0) {
							// The playlist row is inserted before the delegate is called, and the
							// delegate gets the id the insert returns.
							select(new Playlist(PlaylistUtil.create(name.getContext(), text), text));
						}
					}
				})
				.setNegativeButton(StringIds.cancel, null)
				.show();
	}

	private void select(Playlist playlist) {
		// If the target fragment is not a DelegateProvider, the activity must be one, or the cast
		// fails.
		Object provider = getTargetFragment() instanceof DelegateProvider ? getTargetFragment() : getActivity();
		((DelegateProvider) provider).getDelegate(this).onSelectPlaylist(this, playlist);
	}
}
