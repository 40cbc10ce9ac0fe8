package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.download.AdActivity;
import com.app.download.AppBase;
import com.app.download.R;
import com.app.download.points.DelegateProvider;
import com.app.download.points.DialogPresenter;
import com.app.download.points.ItemDelegate;
import com.app.download.points.PointItem;
import com.app.download.points.PointItemsDialogFragment;
import com.app.download.points.PointManager;
import com.app.download.points.ShareActions;
import com.app.download.points.ShareBonusDialogBuilder;
import com.app.download.reward.PointsManager;
import com.app.ui.resources.PluralIds;

import java.util.Collections;
import java.util.List;

/**
 * The point system V2 screen: points are got from a reward video and the share bonuses, and spent
 * on the catalogue's items.
 */
public class WatchVideoAdActivity extends AdActivity implements DialogPresenter, DelegateProvider {
	public static Intent newIntent(Activity activity) {
		return new Intent(activity, WatchVideoAdActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch_video_ad);
	}

	private AppBase getApp() {
		return (AppBase) getApplication();
	}

	public void watchVideo(View view) {
		PointsManager.getInstance().showRewardedAd(this);
	}

	public void shareForPoints(View view) {
		new ShareBonusDialogBuilder(this).createDialog(this).show();
	}

	public void usePoints(View view) {
		new ItemsDialogFragment().show(getSupportFragmentManager(), "items");
	}

	/**
	 * Opens the share page in the browser app; the bonus is claimed if it opened.
	 */
	@Override
	public void show(Dialog dialog, ShareActions actions) {
		// The completion callback is empty, so nothing on this screen refreshes after the claim.
		actions.claim(getApp().openUriInBrowserApp(this, actions.getShareUri()), new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * The items are bought with the wallet's points; the picker closes on a choice.
	 */
	@Override
	public ItemDelegate getDelegate(final PointItemsDialogFragment receiver) {
		// Read once per delegate. getPoints always asks this manager, so the balance shown is the
		// current one.
		final PointManager pointManager = getApp().getPointManagerWrapper();
		return new ItemDelegate() {
			@Override
			public long getPoints() {
				return pointManager.getPoints();
			}

			@Override
			public void onItemSelected(PointItem item) {
				// A null pick is ignored and the picker stays open.
				if (item != null) {
					receiver.dismiss();
					pointManager.consumeItem(item, null);
				}
			}
		};
	}

	/**
	 * The items bought with points, under the balance as title.
	 */
	public static class ItemsDialogFragment extends PointItemsDialogFragment {
		@Override
		protected List getItems() {
			// The catalogue on this screen is the single item with this key.
			return Collections.singletonList(((WatchVideoAdActivity) getActivity()).getApp()
					.getItemManagerWrapper().findItem("mclip.disad"));
		}

		@Override
		protected CharSequence getTitle() {
			long points = getDelegate().getPoints();
			// The plural form is chosen from the count cast to int, while the number shown is
			// formatted from the full long.
			return getResources().getQuantityString(PluralIds.pts_current_pts, (int) points, points);
		}
	}
}
