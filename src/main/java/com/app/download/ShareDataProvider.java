/*
 * Share provider that asks the WebFragment for a handler for its current page.
 */
package com.app.download;

class ShareDataProvider implements ShareDialogProvider {

	final WebFragment fragment;

	ShareDataProvider(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ShareIntentHandler createShareHandler() {
		return fragment.getPageShareHandler();
	}

}
