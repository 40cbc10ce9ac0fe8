package com.app.download.points;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.download.AppBase;
import com.app.download.AppUris;
import com.ui.resources.DrawableIds;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the share bonus dialog.
 */
public class ShareBonusDialogBuilder {
	/** The parent context to access the application object and the point manager. */
	private Activity activity;
	/** The map between service and the button holder. */
	private Map shareButtons = new HashMap();
	
	/**
	 * The private no-argument constructor forces callers to supply an activity.
	 */
	private ShareBonusDialogBuilder() {}
	public ShareBonusDialogBuilder(Activity activity) {
		this.activity = activity;
	}
	/** @return The parent activity. */
	private Activity getActivity() {
		return activity;
	}
	/**
	 * Pass the share actions of the given button to the presenter.
	 * @param parentDialog
	 * The dialog holding the share buttons.
	 * @param shareButtonHolder
	 * The holder of the clicked share button.
	 * @param listener
	 * The presenter to forward the share actions to.
	 */
	void showShareDialog(Dialog parentDialog, ShareButtonHolder shareButtonHolder, DialogPresenter listener) {
		// The presenter gets the parent dialog and an actions object bound to this button, so a
		// claim updates the right button.
		listener.show(parentDialog, new ShareButtonActions(this, shareButtonHolder));
	}
	/**
	 * Register an image button to open its intent and add it to the shareButtons
	 * as an association to the ShareService.
	 * @param callback
	 * {@link ShareButtonCallback}
	 * The callback to forward the clicks to, may be null.
	 * @param parent
	 * The parent view containing the button.
	 * @param service
	 * {@link ShareService}
	 * The service to register to.
	 * @param shareUri
	 * The URI to share.
	 * @param buttonId
	 * The button id to associate information with.
	 * @param bonusKey
	 * The bonus key.
	 * @param iconId
	 * The icon drawable id to set.
	 * @param labelId
	 * The label string id.
	 */
	private void addShareButton(
			ShareButtonCallback callback,
			View parent,
			ShareService service,
			Uri shareUri,
			final int buttonId, 
			final String bonusKey,
			final int iconId, 
			final int labelId) {
		// Each button id must point to a container that holds both an image button and a text
		// view. Otherwise the lookups below return null.
		View buttonContainer = parent.findViewById(buttonId);

		ShareButtonHolder holder = new ShareButtonHolder();
		holder.shareService = service;
		holder.button = (ImageButton)buttonContainer.findViewById(ViewIds.imageButton);
		holder.label = (TextView)buttonContainer.findViewById(ViewIds.textView);
		holder.bonusKey = bonusKey;
		holder.labelResId = labelId;
		holder.shareUri = shareUri;
		
		ImageButton button = holder.button;
		button.setImageResource(iconId);
		
		// The callback may be null when there is no presenter; the click listener then does nothing.
		button.setOnClickListener(new ShareButtonClickListener(this, callback, holder)); 
		
		shareButtons.put(service, holder);
	}
	/**
	 * Updates the link text and enabled state of the bonus button.
	 * Call it when the item manager updates its status.
	 * @param holder {@link ShareButtonHolder}
	 * The holder for the button, link text and bonus key.
	 */
	void updateShareButton(ShareButtonHolder holder) {
		// Once the bonus item is owned, the button is disabled, so each service's bonus can be
		// claimed only once.
		PointManager pm = getPointManager();
		if (pm.hasItem(holder.bonusKey)) {
			holder.button.setEnabled(false);
			holder.label.setText(StringIds.pts_share_service_consumed);
		} else {
			holder.button.setEnabled(true);
			// Bonus prices are zero or negative, so negating one gives the points earned. For
			// example, a price of -50 shows as 50.
			int bonusPoints = -getItemManager().findItem(holder.bonusKey).getPrice();
			holder.label.setText(
					getActivity().getString(holder.labelResId, bonusPoints));
		}
	}
	/**
	 * Claim the bonus if the sharing succeeded.
	 * @param success Boolean
	 * Whether the sharing succeeded.
	 * @param holder
	 * {@link ShareButtonHolder}
	 * The holder containing the bonus item and the button for the service.
	 * @param done
	 * The runnable to execute when done.
	 */
	void claimBonus(boolean success, ShareButtonHolder holder, Runnable done) {
		// A failed share does nothing, and done never runs in that case.
		if (success) {
			// When the claim succeeds, the button is refreshed and then done is run.
			new BonusManager(getApp()).checkItemBonus(holder.bonusKey, new ClaimCallback(this, holder, done));
		}		
	}
	/** @return The application. */
	private AppBase getApp() {
		return (AppBase)getActivity().getApplication();
	}
	/** @return The point manager. */
	private PointManager getPointManager() {
		return getApp().getPointManagerWrapper();
	}
	
	/** @return The item manager. */
	private ItemManager getItemManager() {
		return getApp().getItemManagerWrapper();
	}

	/** Refresh the state of all buttons. */
	private void refreshButtons() {
		// The raw map is cast because it is declared without type arguments.
		for (ShareButtonHolder sbh : (Collection<ShareButtonHolder>)shareButtons.values()) {
			updateShareButton(sbh);
		}
	}
	public Dialog createDialog(DialogPresenter listener) {
		View v = getActivity().getLayoutInflater().inflate(LayoutIds.dialog_charge_by_sharing, null);
		
		DialogHolder holder = new DialogHolder();
		// Without a presenter the callback stays null, and the buttons then have no click target.
		ShareButtonCallback callback = null;
		
		if (listener != null) {
			callback = new ShareDialogCallback(this, holder, listener);
		}
		
		// The bonus keys below must match item ids known to the item manager, or findItem returns
		// null.
		AppUris appUris = getApp().getUriCollection();
		
		addShareButton(
				callback,
				v, 
				ShareService.Twitter,
				appUris.share.viralTwitterUri,
				ViewIds.twitter, 
				"gen.bonus.twitter", 
				DrawableIds.twitter,
				StringIds.pts_share_service_pts_twitter);
		addShareButton(
				callback,
				v, 
				ShareService.Facebook,
				appUris.share.facebookShareUri,
				ViewIds.facebook, 
				"gen.bonus.facebook", 
				DrawableIds.facebook,
				StringIds.pts_share_service_pts_facebook);
		
		// The button states are refreshed before the dialog is shown, so already claimed services
		// appear disabled.
		refreshButtons();
		
		// The holder gets the dialog only here, after the callbacks were created. Clicks read
		// holder.dialog lazily for that reason.
		holder.dialog = new AlertDialog.Builder(getActivity())
			.setView(v)
			.setCancelable(true)
			.create();
		
		return holder.dialog;
	}
}
