package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Window;
import com.app.download.AdActivity;
import com.app.playlist.importer.AddToPlaylistAction;
import com.app.playlist.importer.DelegateFactory;
import com.app.playlist.importer.ImportResultCallback;
import com.app.playlist.importer.VideoImportFragment;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * Hosts the importer of the device's videos; a tapped video goes through the add-to-playlist
 * choice.
 */
public class VideoImportActivity extends AdActivity implements DelegateFactory {
	public static Intent newIntent(Context context) {
		return new Intent(context, VideoImportActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content is set up, so this call comes ahead
		// of super.onCreate.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.main_container);
		// The importer's loader hides it once the videos are listed.
		setSupportProgressBarIndeterminateVisibility(true);
		// After recreation the fragment manager restores the importer, and adding it again would
		// stack a second one.
		if (savedInstanceState == null) {
			presentFragment(ViewIds.fragmentContainer, VideoImportFragment.newInstance(), false);
		}
	}

	@Override
	public ImportResultCallback getDelegate(VideoImportFragment receiver) {
		// Each call builds a new action.
		return new AddToPlaylistAction(this);
	}
}
