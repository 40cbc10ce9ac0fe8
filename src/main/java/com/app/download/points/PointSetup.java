package com.app.download.points;

import com.app.download.AppBase;
import com.app.download.PointManagerSetupListener;
import com.common.ads.points.client.api.PointManager;
import com.common.core.point.ItemManagerFactory;
import com.common.core.point.ItemManagerV1;

/**
 * Sets up point system V2: the point service client and the item catalogue. Once they are ready
 * they are handed to the application, and then the status listener hears the outcome.
 */
public class PointSetup {
    final AppBase application;
    final PointManagerSetupListener listener;
    private PointManager pointManager;
    private ItemManagerV1 itemManager;

    public PointSetup(AppBase application, PointManagerSetupListener listener) {
        this.application = application;
        this.listener = listener;
    }

    public PointManager getPointManager() {
        return pointManager;
    }

    public ItemManagerV1 getItemManager() {
        return itemManager;
    }

    /**
     * @param purchaseCallback told of every item obtained from now on
     * @param statusListener told once the setup is over
     */
    public void start(PurchaseCallback purchaseCallback, StatusListener statusListener) {
        ItemManagerFactory factory = ItemManagerFactory.getInstance();
        // The catalogue is filled before the factory is kept, so lookups find every item.
        new ItemSettings(application).setItemManager(factory);
        itemManager = factory;
        pointManager = new PointManager(application);
        // The wallet listener is set before the setup is handed to the application.
        pointManager.setWalletListener(new WalletListener(this, purchaseCallback));
        // Handed over only once both managers exist, so both getters return non-null.
        application.setPointManagerV2(this);
        // Reported last, after the application holds the setup; the values are always false and 0.
        statusListener.onStatusChanged(false, 0);
    }
}
