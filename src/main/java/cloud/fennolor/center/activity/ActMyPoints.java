/*
 * Shows the user's point total and a paged list of records from the REST client, with
 * pull-to-refresh and load-on-scroll. page names the next page to ask for, isLoading holds off
 * scroll requests while one is out, and isLoadMore says the last page came back full. A refresh
 * resets page to 1, so its answer clears the list. The scroll listener fetches the next page once
 * the list end is on screen, and each successful answer with a body rewrites the point total.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.RecordRecyclerAdapter;
import cloud.fennolor.center.model.GetRecord;
import cloud.fennolor.center.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActMyPoints extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txt_my_point)
  TextView txtMyPoint;

  @BindView(R.id.rv_records)
  RecyclerView mRecyclerView;
  @BindView(R.id.srl_record)
  SwipeRefreshLayout srlRecord;

  private RecordRecyclerAdapter mAdapter;
  private LinearLayoutManager manager;
  /**
   * Set when a request goes out and cleared when its current answer or a failure is handled.
   */
  private boolean isLoading;

  private int page = 1;
  /**
   * True only after a page of 50 or more records, so a short page stops scroll loading.
   */
  private boolean isLoadMore;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_points);
    ButterKnife.bind(this);

    initToolbar();

    // Restarts at page 1; a later page still in flight is then dropped by the response check.
    srlRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        getItem();
      }
    });
    srlRecord.setColorSchemeColors(getResources().getColor(R.color.dodger_blue));

    mAdapter = new RecordRecyclerAdapter(this);
    manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    if (mRecyclerView.getLayoutManager() == null) {
      mRecyclerView.setLayoutManager(manager);
    }
    if (mRecyclerView.getAdapter() == null) {
      mRecyclerView.setAdapter(mAdapter);
    }
    mRecyclerView.addOnScrollListener(onScrollListener);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_list_item));
    mRecyclerView.addItemDecoration(dividerItemDecoration);

    getItem();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    toolbar.setContentInsetsAbsolute(0, 0);
    adjustHomeToolbar(true);
    getSupportActionBar().setTitle("My Coins");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        closePage();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void getItem() {
    isLoading = true;
    // Snapshot of the requested page, compared against page when the answer arrives.
    final int requested = page;
    RestClient.getClient().getRecords(page).enqueue(new Callback<GetRecord>() {
      @Override public void onResponse(Call<GetRecord> call, Response<GetRecord> response) {
        // A refresh changed page since this request was sent, so its answer is stale and dropped.
        if (requested != page) return;
        isLoading = false;
        isLoadMore = false;
        if (srlRecord.isRefreshing()) srlRecord.setRefreshing(false);
        try {
          if (response.isSuccessful()) {
            GetRecord getRecord = response.body();
            if (getRecord != null) {
              txtMyPoint.setText(String.valueOf(getRecord.getMy_points()));
              // Page 1 replaces the list, on the first load or a refresh; later pages append.
              if (page == 1) mAdapter.clearObjects();
              if (getRecord.getRecords() != null) {
                mAdapter.addObjects(getRecord.getRecords());
                // a full page means more records may follow
                if (getRecord.getRecords().size() >= 50) {
                  // E.g. page 1 with 50 records moves page to 2 and allows a scroll fetch; page 2
                  // with 30 records leaves page at 2 and isLoadMore false.
                  page += 1;
                  isLoadMore = true;
                }
              }
            }
          } else {
            parseError(response);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onFailure(Call<GetRecord> call, Throwable t) {
        isLoading = false;
        isLoadMore = false;
        if (srlRecord.isRefreshing()) srlRecord.setRefreshing(false);
        // On failure the list and page are kept as they were and a toast reports the error.
        shortToast(RestClient.getErrorFail(ActMyPoints.this, t));
      }
    });
  }

  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int visibleItemCount = manager.getChildCount();
      int totalItemCount = manager.getItemCount();
      int firstVisiblePosition = manager.findFirstVisibleItemPosition();

      if (!isLoading) {
        if (isLoadMore) {
          // E.g. 8 rows visible from position 42 with 50 loaded gives 50 >= 50, so the next page
          // is fetched.
          boolean needLoadMore = visibleItemCount + firstVisiblePosition >= totalItemCount;
          // findFirstVisibleItemPosition yields RecyclerView.NO_POSITION (-1) when nothing is laid
          // out, and that case is skipped.
          if (needLoadMore && firstVisiblePosition >= 0) {
            getItem();
          }
        }
      }
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
  };
}
