package com.app.download.points.wrapper.v1;

import com.app.download.points.wrapper.v2.PointManagerWrapper;
import com.common.core.point.PointManagerV1;
import com.common.core.point.PointSystem;

/**
 * The app's point manager on top of the V1 point system, whose wallet is the point service
 * client's.
 */
public class PointManagerWrapperV1 extends PointManagerWrapper {
    private final PointSystem pointSystem;

    public PointManagerWrapperV1(PointSystem pointSystem) {
        // The same object serves as the base class's client and as the V1 point manager.
        super(pointSystem);
        this.pointSystem = pointSystem;
    }

    public PointManagerV1 getPointManagerV1() {
        return pointSystem;
    }
}
