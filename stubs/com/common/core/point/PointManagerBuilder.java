package com.common.core.point;

import com.common.core.point.server.PtServClient;

/**
 * Stand-in (point service SDK): the parts a PointSystem is built from.
 */
public class PointManagerBuilder {
	ItemManagerV1 itemManager;
	PtServClient serverClient;
	LocalStore localStore;
	SaltConfig saltConfig;

	public PointManagerBuilder withItemManager(ItemManagerV1 itemManager) {
		this.itemManager = itemManager;
		return this;
	}

	public PointManagerBuilder withServerClient(PtServClient serverClient) {
		this.serverClient = serverClient;
		return this;
	}

	public PointManagerBuilder withLocalStore(LocalStore localStore) {
		this.localStore = localStore;
		return this;
	}

	public PointManagerBuilder withSaltConfig(SaltConfig saltConfig) {
		this.saltConfig = saltConfig;
		return this;
	}
}
