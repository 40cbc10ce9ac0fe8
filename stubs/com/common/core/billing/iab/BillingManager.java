package com.common.core.billing.iab;

import android.content.Context;

import com.common.core.billing.iab.error.IabError;
import com.common.core.billing.iab.result.IabResult;
import com.common.core.point.LocalStore;

import java.util.List;

/**
 * Stand-in (in-app billing): billing is not supported here; it is never set up, never ready and
 * owns nothing.
 */
public class BillingManager {
	private String uid;

	public BillingManager(Context context, String publicKey, List productIds) {
	}

	public void attachInventory(LocalStore inventory) {
	}

	public boolean isBillingSupported() {
		return false;
	}

	public boolean isReady() {
		return false;
	}

	public boolean isSetup() {
		return false;
	}

	/** The setup fails at once; the task then finds the manager still not set up. */
	public void setup(Runnable onFinished) {
		onFinished.run();
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/** Nothing was bought, so there is nothing to turn into points again. */
	public void retryPointify(IabError error, IabResult result) {
	}
}
