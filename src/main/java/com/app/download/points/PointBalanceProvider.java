/*
 * Wraps a Context to read the main, bonus and campaign wallet balances, asking Balance again on
 * every call. The no-argument constructor is private, so outside code must supply a context.
 */
package com.app.download.points;

import android.content.Context;

import com.vendor.points.manager.account.wallet.Balance;

public class PointBalanceProvider {

    private Context context;

    private PointBalanceProvider() {
    };

    PointBalanceProvider(Context context) {
        this.context = context;
    }

    public Balance getMainBalance() {
        return Balance.ofMain(context);
    }

    public Balance getBonusBalance() {
        return Balance.ofBonus(context);
    }

    public Balance getCampaignBalance() {
        return Balance.ofCampaign(context);
    }
}
