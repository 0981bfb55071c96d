/*
 * Watches a RecyclerView laid out by a LinearLayoutManager and, on each scroll, compares the item
 * count with the count seen before the last request to tell whether a page has arrived, the list
 * has shrunk, or a request is still pending. Subclasses implement onLoadMore, which receives a
 * rising page number.
 */
package ma.snrt.oussoud.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled near its end and has grown since the last call.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // Items left below the screen before more are asked for.
    private int visibleThreshold = 5;
    /**
     * Pages requested so far; set back to 0 when the list shrinks.
     */
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing is requested before the first items arrive.
     */
    private boolean loading = true;

    private final LinearLayoutManager mLayoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLayoutManager.getItemCount();

        // A smaller list was cleared or replaced, so page counting restarts; an empty list waits
        // for items before asking again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: 20 items with the last visible at position 16 gives 16 + 5 > 20, so page 1 is
        // requested; loading stays true until the count exceeds 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
