package app.playlist.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import app.playlist.entity.Playlist;
import app.playlist.util.PlaylistUtil;

import com.ui.resources.StringIds;

import java.util.List;

/**
 * Lists the stored playlists; the pick, or null when cancelled, goes to the delegate of the target
 * fragment, else of the activity.
 */
public class GenericPlaylistSelectDialogFragment extends DialogFragment {
	private List<Playlist> playlists;

	public interface Delegate {
		void onSelectPlaylist(GenericPlaylistSelectDialogFragment fragment, Playlist playlist);
	}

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
		String[] names = new String[playlists.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = playlists.get(i).name;
		}
		return new AlertDialog.Builder(getActivity())
				.setTitle(StringIds.playlist__add_to_playlist)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						select(playlists.get(which));
					}
				}).create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		select(null);
	}

	private void select(Playlist playlist) {
		Object provider = getTargetFragment() instanceof DelegateProvider ? getTargetFragment() : getActivity();
		((DelegateProvider) provider).getDelegate(this).onSelectPlaylist(this, playlist);
	}
}
