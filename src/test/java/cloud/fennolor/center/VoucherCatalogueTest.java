/*
 * Tests the voucher tab of the main screen. The grid shows ten items per page and loads the next
 * page when scrolled to the end. It draws a cached first page before the server answers, pages on
 * correctly after its view is recreated, and shows the empty state only when the first page has no
 * items. One test swaps the server catalogue's redeems list, and restoreCatalogue puts it back.
 */
package cloud.fennolor.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActMain;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import rewardserver.Catalogue;

import static org.junit.Assert.assertEquals;

public class VoucherCatalogueTest extends JobTest {

    /**
     * Holds the original redeems list; only the test that replaces the list sets it, so null means
     * there is nothing to restore.
     */
    private List<Catalogue.Draw> redeems;

    @After
    public void restoreCatalogue() {
        // Runs even when a test fails, so a failing test still puts the catalogue back.
        if (redeems != null) server.catalogue.redeems = redeems;
    }

    @Test
    public void showsTheFirstPageThenTheNextOnScroll() throws Exception {
        signIn("fb-catalogue");
        ActMain main = start(ActMain.class);
        click(main, R.id.tab_voucher);

        RecyclerView grid = main.findViewById(R.id.rv_item);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Phone credit 5k", title(grid, 0));
        scrollToEnd(grid);
        // The second page takes the count from 10 to 12, and row 11 must show the server's twelfth
        // redeem.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(server.catalogue.redeems.get(11).title, title(grid, 11));
    }

    @Test
    public void cachedFirstPageIsDrawnBeforeTheServerAnswers() throws Exception {
        signIn("fb-cache");
        ActMain main = start(ActMain.class);
        click(main, R.id.tab_voucher);
        scrollToEnd(main.<RecyclerView>findViewById(R.id.rv_item));
        click(main, R.id.tab_home);

        // Uses performClick and runs only the pending fragment transactions, so the grid is
        // checked before settling. The ten rows then come from the cache, and the progress bar is
        // already hidden.
        main.findViewById(R.id.tab_voucher).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        RecyclerView grid = main.findViewById(R.id.rv_item);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.pb_voucher).getVisibility());
        // The answer replaces the cached page rather than adding to it.
        settle();
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedViewShowsTheFirstPageOnceAndPagesOn() throws Exception {
        signIn("fb-recreate-grid");
        ActMain main = start(ActMain.class);
        click(main, R.id.tab_voucher);
        scrollToEnd(main.<RecyclerView>findViewById(R.id.rv_item));

        // After recreation the grid must hold the first page once, ten rows, not that page added
        // again.
        recreateView(main);
        RecyclerView grid = main.findViewById(R.id.rv_item);
        assertEquals(10, grid.getAdapter().getItemCount());
        // The list keeps its place at the end, so the user scrolls back up and down again.
        grid.scrollBy(0, -10000);
        scrollToEnd(grid);
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void emptyStateOnlyWhenTheFirstPageIsEmpty() throws Exception {
        // Saves the catalogue for restoreCatalogue, then serves an empty one so the first page is
        // empty.
        redeems = server.catalogue.redeems;
        server.catalogue.redeems = new ArrayList<>();
        signIn("fb-empty");
        ActMain main = start(ActMain.class);
        click(main, R.id.tab_voucher);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_content).getVisibility());

        // Exactly ten: the second page comes back empty.
        server.catalogue.redeems = new ArrayList<>(redeems.subList(0, 10));
        // Leaving and re-entering the tab makes it load again from the changed catalogue.
        click(main, R.id.tab_home);
        click(main, R.id.tab_voucher);
        RecyclerView grid = main.findViewById(R.id.rv_item);
        // The empty second page must neither change the count nor switch the tab to its empty
        // state.
        scrollToEnd(grid);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_content).getVisibility());
    }

    private static void scrollToEnd(RecyclerView grid) {
        // 10000 px is more than the whole list, so this reaches its end; settle then runs before
        // the caller checks the adapter.
        grid.scrollBy(0, 10000);
        settle();
    }

    private static String title(RecyclerView grid, int position) {
        // The holder is null if the row is not laid out, so callers read only positions already on
        // screen.
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
    }
}
