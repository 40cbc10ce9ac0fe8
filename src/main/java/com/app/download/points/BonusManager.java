package com.app.download.points;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.download.AppBase;
import com.app.download.points.backend.reward.RewardPointItem;
import com.app.download.points.backend.reward.RewardPointManager;
import com.ui.resources.StringIds;
import com.vendor.points.manager.Reward;
import com.vendor.points.manager.RewardManager;

/**
 * Manages bonus operations like launch bonus, share bonus, etc...
 */
public class BonusManager {
    private AppBase application;
    /**
     * The private no-argument constructor forces callers to supply the application.
     */
    private BonusManager() {
        
    };
    public BonusManager(AppBase application) {
        this.application = application;
    }
    
    /**
     * Process the given item in the appropriate way.
     * @param manager Either a RewardPointManager or another PointManager instance
     * @param pointItem the point item definition
     * @param done called when the bonus retrieval completes.
     */
    private void processItem(PointManager manager, PointItem pointItem, ItemCallback done) {
        // Reward managers take a separate receive path. Every other manager consumes the item
        // directly.
        if (manager instanceof RewardPointManager) {
        
            RewardPointManager rewardPointManager = (RewardPointManager)manager;
            RewardManager rewardManager = rewardPointManager.getRewardManager();
            processBonus(rewardManager, pointItem, done);
        } else {
            PointPurchaseCallback callback = new PointPurchaseCallback(this, done, pointItem);
            manager.consumeItem(pointItem, callback);
        }
    }
    
    /**
     * Process the bonus item through the reward manager.
     * @param manager the reward manager
     * @param pointItem the item to process
     * @param done called when the bonus retrieval completes.
     */
    private void processBonus(RewardManager manager, final PointItem pointItem, ItemCallback done) {
        // On the reward path the item must be a RewardPointItem, or this cast throws.
        Reward item = ((RewardPointItem)pointItem).getReward();
        // When the reward is unavailable, done is never called.
        if (manager.isAvailable(item)) {
            BonusPurchaseCallback callback = new BonusPurchaseCallback(this, done, pointItem);
            manager.receive(item, callback);
        }
    }

    /**
     * Shows the bonus received dialog.
     * @param activity the activity that owns the dialog
     */
    public void showReceivedDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
        .setMessage(StringIds.pts_launch_bonus_received)
        .setCancelable(true)
        .setPositiveButton(StringIds.ok, null)
        .create();
        
        // The dialog can also be dismissed by a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    
    /**
     * Launches the bonus.
     * @param done executed if bonus operation success
     */
    public void launchBonus(final ItemCallback done) {
        ItemManager im = application.getItemManagerWrapper();
        if (im != null) {
            // The launch bonus is looked up by its fixed id. If it is missing or there is no item
            // manager, nothing happens.
            PointItem launchBonus = im.findItem("mclip.launch");
            if (launchBonus != null) {
                PointManager pm = application.getPointManagerWrapper();
                processItem(pm, launchBonus, done);
            }
        }
    }
    
    /**
     * Checks the given item for the bonus.
     * @param itemId the item identifier
     * @param done callback executed if the status is success
     */
    public void checkItemBonus(final String itemId, final ItemCallback done) {
        ItemManager im = application.getItemManagerWrapper();
        if (im != null) {
            PointItem linkBonus = im.findItem(itemId);
            // Only items priced zero or below count as bonuses, so a paid item is never consumed
            // here.
            if (linkBonus != null && linkBonus.getPrice() <= 0) {
                PointManager pm = application.getPointManagerWrapper();
                pm.consumeItem(linkBonus, new ItemPurchaseCallback(this, done, linkBonus));
            }
        }
    }
}
