/*
 * List adapter over point items that shows each item's id and price as text. Rows are enabled only
 * when the price fits within the points given at construction. The adapter holds the list
 * reference, so it sees later changes to the list's contents.
 */
package com.app.download.points;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ui.resources.ViewIds;

import java.util.List;

/**
 * One row per point item: its id and its price. Given the user's points, the rows the user
 * cannot afford are disabled.
 */
public class PointItemsAdapter extends BaseAdapter {
    private final List items;
    private final int cellLayout;
    /**
     * The points the user has, fixed when the adapter is made; building a new adapter is the only
     * way to change it.
     */
    private final long points;

    public PointItemsAdapter(List items, int cellLayout) {
        // Long.MAX_VALUE makes every price affordable, so every row is enabled.
        this(items, cellLayout, Long.MAX_VALUE);
    }

    public PointItemsAdapter(List items, int cellLayout, long points) {
        this.items = items;
        this.cellLayout = cellLayout;
        this.points = points;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Example: with 250 points, the 300-point item is disabled. Items with a price of 0 or
        // below, the bonuses, stay enabled whenever the points are 0 or more.
        return ((PointItem) items.get(position)).getPrice() <= points;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A view is inflated only when there is none to reuse.
            view = LayoutInflater.from(parent.getContext()).inflate(cellLayout, parent, false);
        }
        PointItem item = (PointItem) items.get(position);
        ((TextView) view.findViewById(ViewIds.text)).setText(item.getId());
        ((TextView) view.findViewById(ViewIds.subtext)).setText(String.valueOf(item.getPrice()));
        // A reused view may carry another row's state, so it is reset every time.
        view.setEnabled(isEnabled(position));
        return view;
    }
}
