package com.app.download.points;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;
import com.vendor.points.dialog.ContentDialogFragment;
import com.vendor.points.dialog.DialogListener;

import java.util.List;

/**
 * A dialog listing point items. Subclasses supply the items and the title, and the host activity
 * must implement DelegateProvider.
 */
public abstract class PointItemsDialogFragment extends ContentDialogFragment {

    /**
     * The items to display.
     *
     * @return The list of items to display.
     */
    abstract protected List getItems();

    /**
     * The title of the fragment.
     * @return the title
     */
    abstract protected CharSequence getTitle();

    /**
     * @return True if the user may cancel the dialog.
     */
    protected boolean isUserCancelable() {
        return true;
    }

    /**
     * Returns the delegate provided by the activity.
     * @return The delegate.
     */
    protected ItemDelegate getDelegate() {
        // This cast throws if the hosting activity does not implement DelegateProvider.
        return ((DelegateProvider)getActivity()).getDelegate(this);
    }

    // helper method to get the layout int
    protected int getLayoutResId() {
        return LayoutIds.point_items_menu;
    }

    protected int getCellLayoutResId() {
        return LayoutIds.point_items_menu_cell;
    }

    @Override
    protected DialogListener getDialogListener() {
        return null;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When the user may cancel, both the back key and a touch outside cancel the dialog.
        // Cancellation is reported to the delegate as a null selection.
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setTitle(getTitle());
        if (isUserCancelable()) {
            d.setCancelable(true);
            d.setCanceledOnTouchOutside(true);
            d.setOnCancelListener(new CancelListener(this));
        } else {
            // When the dialog is not cancellable, no cancel listener is set, so the delegate never
            // receives a null item.
            d.setCancelable(false);
        }
        return d;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent,
                Bundle savedInstanceState) {
        View result = inflater.inflate(getLayoutResId(), parent, false);
        // The same list is given to the adapter and the click listener, so click positions map to
        // adapter rows.
        final List items = getItems();
        
        // Passing the current points lets the adapter disable items that cost more than the
        // balance.
        if (isDisableUnaffordables()) {
            adapter = new PointItemsAdapter(items, getCellLayoutResId(), 
                    getDelegate().getPoints());
        } else {
            adapter = new PointItemsAdapter(items, getCellLayoutResId());
        }
        
        ListView list = (ListView)result.findViewById(ViewIds.listView);
        list.setAdapter(adapter);
        
        list.setOnItemClickListener(new ItemClickListener(this, items));
        
        return result;
        
    }
    
    /**
     * @return True if the unaffordable items should be disabled.
     */
    protected boolean isDisableUnaffordables() {
        Bundle args = getArguments();
        // Defaults to true when the arguments or the key are missing.
        return args != null ? args.getBoolean("disable_unaffordables", true) : true;
    }

    private BaseAdapter adapter;
}
