/*
 * The activity hosting a PointItemsDialogFragment implements this to hand it a delegate.
 */
package com.app.download.points;

public interface DelegateProvider {
    ItemDelegate getDelegate(PointItemsDialogFragment receiver);
}
