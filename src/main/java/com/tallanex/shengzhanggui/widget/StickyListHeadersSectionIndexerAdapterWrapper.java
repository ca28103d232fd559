/*
 * Adds SectionIndexer support to the sticky-header adapter wrapper by forwarding each call to the
 * wrapped adapter, passing positions through the superclass's translate methods on the way in or
 * out.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.widget.SectionIndexer;

/**
 * Wrapper that implements section indexer methods by delegating to view adapter
 * if it implements section indexer
 */
public class StickyListHeadersSectionIndexerAdapterWrapper extends StickyListHeadersAdapterWrapper implements SectionIndexer {

	private final SectionIndexer delegate;

	StickyListHeadersSectionIndexerAdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
		super(context, delegate);
		// The cast throws ClassCastException unless the adapter passed in also implements
		// SectionIndexer.
		this.delegate = (SectionIndexer) delegate;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// The adapter's answer is an adapter position, so it is translated before being returned
		// to the list view.
		return translateAdapterPosition(delegate.getPositionForSection(sectionIndex));
	}

	@Override
	public int getSectionForPosition(int i) {
		return delegate.getSectionForPosition(translateListViewPosition(i));
	}

	@Override
	public Object[] getSections() {
		return delegate.getSections();
	}
}
