package com.base.core.ads;

import android.app.Activity;

import com.base.core.ads.session.AdHost;
import com.base.core.ads.session.AdSession;
import com.base.core.ads.session.AdSessionFactory;
import com.base.core.ads.session.AdSessionFinishListener;
import com.base.core.ads.session.AdSessionListener;
import com.media.core.common.AdSettings;

/**
 * Stand-in (ad SDK): asks the app which ad to show and shows the app's prepared ad; its own
 * interstitial network and app evaluation have nothing to give. showAd returns true only when
 * notifyAdClosed has been or will be called, and reports notifyAdShown only when the ad did not
 * end at once.
 */
public class AdController {

	private AdListener listener;

	public AdController(AdListener listener) {
		this(null, listener);
	}

	public AdController(AdHost host, AdListener listener) {
		this.listener = listener;
	}

	public Activity getActivity() {
		return listener.getAdActivity();
	}

	public AdDialogStrings getDialogStrings() {
		AdDialogStrings strings = new AdDialogStrings();
		strings.neutralLabel = getActivity().getText(android.R.string.ok);
		return strings;
	}

	public void configure(AdSettings settings) {
	}

	public boolean canEvaluateApp() {
		return false;
	}

	public boolean showAd() {
		AdType type = listener.getAdMode();
		AdHandler handler = listener.getPendingAd();
		if (type != AdType.ApplicationCustom || handler == null || !handler.isReady()) {
			return false;
		}
		final boolean[] closed = new boolean[1];
		handler.show(new AdCompletion() {
			@Override
			public void onComplete() {
				closed[0] = true;
				listener.notifyAdClosed();
			}
		});
		if (!closed[0]) {
			listener.notifyAdShown();
		}
		return true;
	}

	public AdSessionFactory getSessionFactory() {
		return new AdSessionFactory() {
			@Override
			public AdSession createSession() {
				return new NoFillSession();
			}
		};
	}

	public void resume() {
	}

	public void pause() {
	}

	/**
	 * An interstitial that never loads: its load ends at once.
	 */
	static class NoFillSession implements AdSession {
		@Override
		public boolean isLoaded() {
			return false;
		}

		@Override
		public void load(Activity activity, AdSessionListener listener) {
			listener.onAdClosed(this);
		}

		@Override
		public boolean show(Activity activity, AdSessionFinishListener listener) {
			return false;
		}

		@Override
		public void release() {
		}
	}
}
