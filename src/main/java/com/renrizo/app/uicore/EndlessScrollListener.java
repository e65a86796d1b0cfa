/*
 * Asks for the next page of items as a RecyclerView scrolls near the end of a LinearLayoutManager
 * list. onScrolled clears the loading flag once the item count has grown past the count seen at
 * the last load. It then calls onLoadMore with the next page when five or fewer items lie past the
 * last visible one, and sets the flag again, so each growth in count allows one request. reset and
 * resetPage clear the counters and the page separately.
 */
package com.renrizo.app.uicore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = true;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private int visibleItemCount, totalItemCount, lastVisibleItem;
    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener listener;

    public EndlessScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        initialize(layoutManager, listener);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        int visibleThreshold = 5;

        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // Example: 20 items, 8 attached children and last visible position 7 give 20 - 8 = 12 <= 7
        // + 5 = 12, so page 2 is requested, since currentPage starts at 1 and is pre-incremented.
        if (!loading && totalItemCount - visibleItemCount <= lastVisibleItem + visibleThreshold) {
            if (listener != null) {
                listener.onLoadMore(++currentPage);
                loading = true;
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void resetPage() {
        currentPage = 1;
    }

    public void initialize(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    public void reset() {
        lastVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
        previousTotalItemCount = 0;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }
}
