package com.app.movielist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.a.b.directad.DirectAdLauncher;
import com.ui.resources.LayoutIds;

import to.rainy.d.android.HomeIconAdView;

/**
 * The home icon ad section of the embedded list: one row holding the home icon ad view, loaded as
 * the home screen loads its own.
 */
class AdLoader extends BaseAdapter {
	private final HomeIconAdView adView;

	AdLoader(Activity activity) {
		// Inflated without a parent, so the layout params of the XML root are not applied.
		adView = (HomeIconAdView) LayoutInflater.from(activity).inflate(LayoutIds.homeicon, null);
		// The launcher is attached to the ad's web view before load() is called.
		DirectAdLauncher.launch(activity, adView.getWebView());
		adView.load();
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns the same view every time and ignores convertView, so the list always has exactly
		// one ad row.
		return adView;
	}
}
