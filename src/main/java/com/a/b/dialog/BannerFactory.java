/*
 * Builds banner ads that stop auto-refreshing after they load. The default banner reads its unit
 * id from a string resource.
 */
package com.a.b.dialog;

import android.content.Context;

import com.ui.resources.StringIds;
import com.b.a.a.ad.Ad;

public class BannerFactory {

    public static Ad createDefaultBanner(Context context) {
        return createBanner(context, context.getString(StringIds.mopub_rectangle_unit_id_preplay));
    }

    public static Ad createBanner(Context context, String unitId) {
        // A null unit id gives null instead of a banner, so callers must check the result.
        if (unitId == null) {
            return null;
        } else {
            return new NoRefreshBanner(context, unitId);
        }
    }
}
