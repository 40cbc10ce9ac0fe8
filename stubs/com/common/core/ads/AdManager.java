package com.common.core.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (ad SDK): holds the app's ad checks.
 */
public class AdManager {

	private List<AdCheck> checks = new ArrayList<AdCheck>();

	public void addCheck(AdCheck check) {
		checks.add(check);
	}
}
