package to.rainy.d.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the home-icon ad view: the network has no icons to give, so it stays empty and has
 * no web view.
 */
public class HomeIconAdView extends FrameLayout {

	public HomeIconAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load() {
	}

	public void cancelLoading() {
	}

	public WebView getWebView() {
		return null;
	}
}
