/*
 * Every flat list position is mapped by walking the sections in order, subtracting each header
 * count and item count until the position falls inside one section. Child view types are shifted
 * so that 0 stays free for headers and each section gets its own range. One shared observer
 * forwards every child adapter's change to this adapter's observers, so the list refreshes when
 * any section changes.
 */
package com.lib.core.adapter;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections, each an adapter under a header row. A section with a null title has no
 * header. Header rows are not enabled and have their own view type.
 */
public abstract class SectionedAdapter extends BaseAdapter {

	/**
	 * Section view types start at 1, after this header type.
	 */
	private static final int TYPE_SECTION_HEADER = 0;

	private final List<Section> sections = new ArrayList<Section>();

	/**
	 * One observer instance serves all child adapters, forwarding both changes and invalidations.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			notifyDataSetInvalidated();
		}
	};

	private static class Section {
		final Object tag;
		final String title;
		final Adapter adapter;

		Section(Object tag, String title, Adapter adapter) {
			this.tag = tag;
			this.title = title;
			this.adapter = adapter;
		}

		int headerCount() {
			return title == null ? 0 : 1;
		}

		int size() {
			return headerCount() + adapter.getCount();
		}
	}

	protected abstract View getSectionView(Object tag, String title, View convertView, ViewGroup parent);

	public void addSection(Object tag, String title, Adapter adapter) {
		sections.add(new Section(tag, title, adapter));
		// Registering the observer makes later changes in this section's adapter refresh the whole
		// list.
		adapter.registerDataSetObserver(observer);
		notifyDataSetChanged();
	}

	private Section findSection(Object tag) {
		for (Section section : sections) {
			// Tags are compared by identity, not equals. With duplicate tags the first added
			// section wins.
			if (section.tag == tag) {
				return section;
			}
		}
		return null;
	}

	/**
	 * The list position of the section's header, or of its first item; -1 for an unknown tag.
	 */
	public int getSectionPosition(Object tag, boolean firstItem) {
		int position = 0;
		for (Section section : sections) {
			if (section.tag == tag) {
				// For example, with section A titled with 3 items before section B titled with 2
				// items, B's header is at position 4 and B's first item at 5.
				return firstItem ? position + section.headerCount() : position;
			}
			position += section.size();
		}
		return -1;
	}

	public int getSectionItemCount(Object tag) {
		Section section = findSection(tag);
		return section == null ? 0 : section.adapter.getCount();
	}

	/**
	 * One array per section, in the order they were added, with positions counted from the
	 * section's first item.
	 */
	public SparseBooleanArray[] splitCheckedPositions(SparseBooleanArray checked) {
		SparseBooleanArray[] result = new SparseBooleanArray[sections.size()];
		int position = 0;
		for (int i = 0; i < sections.size(); i++) {
			Section section = sections.get(i);
			int first = position + section.headerCount();
			result[i] = new SparseBooleanArray();
			for (int j = 0; j < section.adapter.getCount(); j++) {
				// A null array gives every section an empty result. Header positions are never
				// copied.
				if (checked != null && checked.get(first + j)) {
					result[i].put(j, true);
				}
			}
			position += section.size();
		}
		return result;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Section section : sections) {
			count += section.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		for (Section section : sections) {
			if (position < section.headerCount()) {
				// A header row's item is its section's tag.
				return section.tag;
			}
			position -= section.headerCount();
			if (position < section.adapter.getCount()) {
				return section.adapter.getItem(position);
			}
			position -= section.adapter.getCount();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One type for headers plus every section's own count.
		int count = 1;
		for (Section section : sections) {
			count += section.adapter.getViewTypeCount();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int typeOffset = TYPE_SECTION_HEADER + 1;
		for (Section section : sections) {
			if (position < section.headerCount()) {
				return TYPE_SECTION_HEADER;
			}
			position -= section.headerCount();
			if (position < section.adapter.getCount()) {
				int type = section.adapter.getItemViewType(position);
				// Negative types such as IGNORE_ITEM_VIEW_TYPE pass through unshifted. For
				// example, if section A has 2 types, type 1 of section B becomes 1 + 2 + 1 = 4.
				return type < 0 ? type : typeOffset + type;
			}
			position -= section.adapter.getCount();
			typeOffset += section.adapter.getViewTypeCount();
		}
		// A position past the last section is ignored for recycling.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		for (Section section : sections) {
			if (position < section.headerCount()) {
				return false;
			}
			position -= section.headerCount();
			if (position < section.adapter.getCount()) {
				// A child that is a plain Adapter, not a ListAdapter, has all of its rows enabled.
				return !(section.adapter instanceof ListAdapter)
						|| ((ListAdapter) section.adapter).isEnabled(position);
			}
			position -= section.adapter.getCount();
		}
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (Section section : sections) {
			if (position < section.headerCount()) {
				return getSectionView(section.tag, section.title, convertView, parent);
			}
			position -= section.headerCount();
			if (position < section.adapter.getCount()) {
				// The recycled view comes from the same shifted view type, so it always belongs to
				// this section's adapter.
				return section.adapter.getView(position, convertView, parent);
			}
			position -= section.adapter.getCount();
		}
		return null;
	}
}
