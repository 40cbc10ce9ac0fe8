/*
 * Click listener for a Bead's cancel action that runs the supplied callback and does nothing when
 * that callback is null.
 */
package com.b.a.a.bead;

import android.view.View;

class CancelClickListener
        implements View.OnClickListener {
    final OptionalBeadAd owner;
    final Runnable runnable;

    CancelClickListener(OptionalBeadAd owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
