/*
 * Keeps the items and the search condition. setItems, setSearchCondition and every edit of the
 * field all end in search. search filters the items against the trimmed text and hands the
 * callback a new list. The clear icon shows only while the field has text.
 */
package com.renrizo.app.ui.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renrizo.app.binding.SearchInputBinding;
import com.renrizo.app.ui.view.search.filter.MatchAllFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A search field over a list of items: each change of the text, or of the items, hands the items
 * that match it under the search condition to the callback. The clear icon empties the field.
 */
public class SearchView<T> extends FrameLayout implements TextWatcher {
    private final SearchInputBinding binding;
    private List<T> items = new ArrayList<>();
    /**
     * Until setSearchCondition is called, items are judged by a MatchAllFilter.
     */
    private SearchFilter<T> searchCondition = new MatchAllFilter();
    private SearchCallback<T> callback;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchInputBinding.inflate(LayoutInflater.from(context), this, true);
        binding.searchEditText.addTextChangedListener(this);
        // Emptying the text triggers afterTextChanged, which hides the icon and searches again
        // with an empty query.
        binding.clearImageView.setOnClickListener(v -> binding.searchEditText.setText(""));
        binding.clearImageView.setVisibility(View.GONE);
    }

    /**
     * Setting the callback runs no search, so a callback set after the items hears nothing until
     * the items, the condition or the text change.
     */
    public void setCallback(SearchCallback<T> callback) {
        this.callback = callback;
    }

    public void setSearchCondition(SearchFilter<T> searchCondition) {
        this.searchCondition = searchCondition;
        search();
    }

    public void setItems(List<T> items) {
        // The list is kept, not copied, so later changes to it show up at the next search; null
        // becomes an empty list and yields an empty result.
        this.items = items != null ? items : new ArrayList<>();
        search();
    }

    private void search() {
        // Trimmed, so "  bike " searches as "bike" and spaces alone act as an empty query.
        String query = binding.searchEditText.getText().toString().trim();
        List<T> results = new ArrayList<>();
        for (T item : items) {
            if (searchCondition.matches(query, item)) {
                results.add(item);
            }
        }
        if (callback != null) {
            callback.onSearchResults(results);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.clearImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        search();
    }
}
