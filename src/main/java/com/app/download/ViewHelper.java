/*
 * Null-tolerant wrapper around one view: each setter touches the view only when it exists and
 * returns this, so calls chain. Example: new
 * ViewHelper(null).setEnabled(false).setVisibility(View.GONE) does nothing and raises no error.
 */
package com.app.download;

import android.view.View;

public class ViewHelper {
    private View view;
    public ViewHelper(View v){
        this.view = v;
    }
    public ViewHelper setEnabled(boolean state){
        if (view != null){
            view.setEnabled(state);
        }
        return this;
    }
    public ViewHelper setOnClickListener(View.OnClickListener listener){
        if (view != null){
            view.setOnClickListener(listener);
        }
        return this;
    }
    public ViewHelper setVisibility(int visibility){
        if (view != null){
            view.setVisibility(visibility);
        }
        return this;
    }
}
