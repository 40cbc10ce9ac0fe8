package com.app.download.points.backend.reward;

import com.app.download.points.PointItem;
import com.vendor.points.manager.Reward;

/**
 * A point item granted as a reward of the point server.
 */
public interface RewardPointItem extends PointItem {
    /**
     * The server reward this item was granted from.
     */
    Reward getReward();
}
