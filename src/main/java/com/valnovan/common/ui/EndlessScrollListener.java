/*
 * Scroll listener that requests the next page when a downward scroll brings the end of the list
 * within five items. Pages are counted from 1, a new request waits until the item count grows, and
 * reset restarts the count for a fresh list.
 */
package com.valnovan.common.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int currentPage = 0;

    public void reset() {
        currentPage = 0;
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast assumes a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (dy > 0) {
            if (loading) {
                // A load counts as finished only when the total grows, so a page that adds no
                // items keeps loading true and blocks further calls.
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: 40 items, 10 visible, first visible position 26: 30 <= 31, so the page
            // count rises and onLoadMore fires.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                currentPage++;
                loading = true;
                onLoadMore(currentPage);
            }
        }
    }
}
