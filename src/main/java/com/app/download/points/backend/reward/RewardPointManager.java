package com.app.download.points.backend.reward;

import com.app.download.points.PointManager;
import com.vendor.points.manager.RewardManager;

/**
 * A point manager whose bonuses are rewards of the point server.
 */
public interface RewardPointManager extends PointManager {
    /**
     * Gives access to the rewards of the point server.
     */
    RewardManager getRewardManager();
}
