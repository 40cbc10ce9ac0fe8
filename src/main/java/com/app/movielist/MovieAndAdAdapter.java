/*
 * Backs a ListView with a flat list of entries, each either a movie or an ad slot, and builds that
 * list by inserting ad slots among the movies. Movie rows are bound directly. Ad rows use the ad
 * stored in their entry, then the row card's ad, and otherwise start a native request whose
 * AdLoadListener later writes the result back into the entry and rebinds the row. The list changes
 * only through updateItems, which refreshes the view.
 */
package com.app.movielist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class MovieAndAdAdapter extends BaseAdapter {

    private String propertyId;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private List items;

    public MovieAndAdAdapter(Context context, ImageLoader imageLoader) {
        // The property id comes from a string resource; if it is empty, setItemsWithAds builds no
        // ad slots.
        this(context, context.getString(StringIds.inmobi_native_property_id), imageLoader);
    }

    public MovieAndAdAdapter(Context context, String propertyId, ImageLoader imageLoader) {
        this.propertyId = propertyId;
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;

        items = new ArrayList();
    }

    private View getMovieView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Recycled views are only rebound; new ones are inflated without a parent.
            view = inflater.inflate(LayoutIds.element_movie_list_item, null);
        }
        MovieBinder.bindMovie(view, getItemAt(position).movie, imageLoader);
        return view;
    }

    private View createAdView(int position, ViewGroup viewGroup) {
        // A new ad row starts with an empty binding, and getAdView then binds it through bindItem.
        View view = inflater.inflate(
            LayoutIds.element_movie_list_item_ad,
            viewGroup, false);
        bindAdView(view, null);
        return view;
    }

    AdInfo findAdInfo(String rawJsonAd) {
        return AdInfo.parse(rawJsonAd);
    }

    public static List emptyItems() {
        return Collections.emptyList();
    }

    // Puts an ad entry at index adPosition and then one after every midSkipCount movies;
    // a negative adPosition adds no ads.
    public static List buildItems(Collection movies, int adPosition, int midSkipCount) {
        // Example with adPosition 5 and midSkipCount 6: skipStep is 7, so ads land at indices 5,
        // 12, 19 and so on, with six movies between them.
        int adIndex = adPosition;
        int skipStep = midSkipCount + 1;

        List items = new ArrayList();
        for (Movie movie : (Collection<Movie>) movies) {
            // Checked only before a movie is added, so no ad ever ends the list; five movies with
            // adPosition 5 get no ad.
            if (items.size() == adIndex) {
                adIndex += skipStep;
                items.add(new ListEntry(new AdInfo()));
            }
            items.add(new ListEntry(movie));
        }
        return items;
    }

    void setAdInfoAt(int index, AdInfo adInfo) {
        // Updates the entry's existing AdInfo through copyFrom, without reassigning the entry's
        // reference.
        getItemAt(index).ad.copyFrom(adInfo);
    }

    /**
     * An entry ad with a landing URL counts as loaded and is bound directly. Otherwise the row's
     * card is checked: a loaded ad there, which may have been fetched for another position before
     * the view was recycled, is copied into this entry. Failing both, the row shows an empty ad,
     * and a request starts only if the card holds no ad info and no request.
     */
    private void bindItem(View view, int index) {
        AdInfo item = getAdAt(index);
        if (item == null || TextUtils.isEmpty(item.landingUrl)) {
            AdCardView adCardView = (AdCardView) common.widget.ViewHolder.get(view, ViewIds.native_ad);
            AdInfo adCardAdInfo = adCardView.getAdInfo();
            if (adCardAdInfo == null || TextUtils.isEmpty(adCardAdInfo.landingUrl)) {
                bindAdView(view, null);
                if (adCardView.shouldLoadAd()) {
                    adCardView.loadAd(propertyId, new AdLoadListener(this, adCardView, view, index));
                }
            } else {
                setAdInfoAt(index, adCardAdInfo);
                bindAdView(view, adCardAdInfo);
            }
        } else {
            bindAdView(view, item);
        }
    }

    void bindAdView(View view, AdInfo item) {
        MovieBinder.bindAd(view, item, imageLoader);
    }

    /**
     * New and recycled ad rows both pass through bindItem, so a recycled row re-checks its card
     * against the new position.
     */
    private View getAdView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createAdView(position, parent);
            bindItem(view, position);
        } else {
            bindItem(view, position);
        }
        return view;
    }

    private ListEntry getItemAt(int position) {
        return (ListEntry) items.get(position);
    }

    private Movie getMovieAt(int position) {
        ListEntry item = getItemAt(position);
        Movie movie = null;
        if (item.type == ItemType.Movie) {
            movie = item.movie;
        }
        return movie;
    }

    private AdInfo getAdAt(int position) {
        ListEntry item = getItemAt(position);
        AdInfo ad = null;
        if (item.type == ItemType.Ad) {
            ad = item.ad;
        }
        return ad;
    }

    /**
     * Null for ad rows, which makes onMovieClicked fall back to getAdUrl.
     */
    public String getMovieUrl(int position) {
        Movie movie = getMovieAt(position);
        return movie == null ? null : movie.url;
    }

    public void setItems(List items) {
        // Default layout: the first ad slot at index 5, then one after every six movies.
        setItemsWithAds(items, 5, 6);
    }

    public void setItemsWithAds(List items, int position, int midSkipCount) {
        // TextUtils.isEmpty also treats a null property id as empty; the resulting -1 never equals
        // the list size, so only movies are listed.
        items = TextUtils.isEmpty(propertyId) ?
            buildItems(items, -1, 0) :
            buildItems(items, position, midSkipCount);

        updateItems(items);
    }

    public String getAdUrl(int position) {
        AdInfo ad = getAdAt(position);
        return ad == null ? null : ad.landingUrl;
    }

    public void updateItems(List items) {
        // The entries are copied into the adapter's own list, so later changes to the argument
        // list don't alter the rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinals must stay below getViewTypeCount's 2 for ListView recycling to work.
        return getItemAt(position).type.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        ListEntry item = getItemAt(position);
        // convertView already matches this entry's type, because getItemViewType keeps movie and
        // ad rows in separate recycling pools.
        switch (item.type) {
            case Movie:
                view = getMovieView(position, convertView, parent);
                break;
            case Ad:
                view = getAdView(position, convertView, parent);
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
