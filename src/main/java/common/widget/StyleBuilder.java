/*
 * Each setter writes one resource id into a single SegmentStyle and returns this, so the setters
 * can be chained.
 */
package common.widget;

import android.content.Context;

/**
 * Collects the resources of a SegmentStyle.
 */
public class StyleBuilder {
	private final SegmentStyle style = new SegmentStyle();

	public StyleBuilder(Context context) {
	}

	public StyleBuilder setTextResource(int resId) {
		style.textResource = resId;
		return this;
	}

	public StyleBuilder setFirstBackground(int resId) {
		style.firstBackground = resId;
		return this;
	}

	public StyleBuilder setMiddleBackground(int resId) {
		style.middleBackground = resId;
		return this;
	}

	public StyleBuilder setLastBackground(int resId) {
		style.lastBackground = resId;
		return this;
	}

	public StyleBuilder setUniqueBackground(int resId) {
		style.uniqueBackground = resId;
		return this;
	}

	public SegmentStyle build() {
		// The same instance is returned on every call, so later setter calls also change a style
		// that was already built.
		return style;
	}
}
