package com.app.download.points.wrapper.v2;

import com.app.download.points.wrapper.v1.ItemManagerWrapperV1;
import com.common.core.point.ItemManagerV1;

/**
 * The item manager of point system V2; it reads the same catalogue as V1.
 */
public class ItemManagerWrapperV2 extends ItemManagerWrapperV1 {
    /**
     * Adds nothing to V1; both read the same catalogue.
     */
    public ItemManagerWrapperV2(ItemManagerV1 itemManager) {
        super(itemManager);
    }
}
