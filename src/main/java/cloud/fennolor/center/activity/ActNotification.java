/*
 * Shows a paged list of notifications from the REST client with pull-to-refresh and
 * load-on-scroll, plus a progress bar and an empty message. A request sets isLoading, and its
 * handled answer clears it and sets isLoadMore only for a full page of 50. The scroll listener
 * fetches page when isLoadMore is set, nothing is loading and the list end is visible. A refresh
 * resets page to 1, so its answer clears the list and decides the empty message. Answers left
 * behind by a refresh are dropped.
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
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.NotificationRecyclerAdapter;
import cloud.fennolor.center.model.Notification;
import cloud.fennolor.center.network.RestClient;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActNotification extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.txt_empty)
  TextView txtEmpty;
  @BindView(R.id.rv_notification) RecyclerView mRecyclerView;
  @BindView(R.id.srl_notification) SwipeRefreshLayout srlNotification;
  @BindView(R.id.pb_notification) MaterialProgressBar mProgressBar;

  private NotificationRecyclerAdapter mAdapter;
  private LinearLayoutManager manager;
  private boolean isLoading;

  private int page = 1;
  /**
   * Only true after a page of 50 or more, so a short page ends scroll loading until a refresh.
   */
  private boolean isLoadMore;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);
    ButterKnife.bind(this);

    initToolbar();

    mAdapter = new NotificationRecyclerAdapter();
    manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // Pull-to-refresh restarts at page 1; any later page still in flight is then ignored by the
    // response check.
    srlNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        getNotifications();
      }
    });
    srlNotification.setColorSchemeColors(getResources().getColor(R.color.dodger_blue));
    if (mRecyclerView.getLayoutManager() == null) {
      mRecyclerView.setLayoutManager(manager);
    }
    if (mRecyclerView.getAdapter() == null) {
      mRecyclerView.setAdapter(mAdapter);
    }
    mRecyclerView.addOnScrollListener(onScrollListener);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    dividerItemDecoration
        .setDrawable(getResources().getDrawable(R.drawable.divider_list_item_without_inset));
    mRecyclerView.addItemDecoration(dividerItemDecoration);

    getNotifications();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    toolbar.setContentInsetsAbsolute(0, 0);
    adjustHomeToolbar(true);
    getSupportActionBar().setTitle("Notifications");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        closePage();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void getNotifications() {
    isLoading = true;
    // Snapshot of the page this call asks for, compared when the answer arrives.
    final int requested = page;
    RestClient.getClient().getNotifications(page).enqueue(new Callback<List<Notification>>() {
      @Override
      public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
        // A refresh changed page since this request was sent, so its answer is stale and dropped.
        if (requested != page) return;
        isLoading = false;
        isLoadMore = false;
        // Hidden on the first handled answer, and nothing here shows it again; refreshes show only
        // the swipe spinner.
        mProgressBar.setVisibility(View.GONE);
        if (srlNotification.isRefreshing()) srlNotification.setRefreshing(false);
        try {
          if (response.isSuccessful()) {
            List<Notification> notifications = response.body();
            if (notifications != null) {
              if (page == 1) {
                mAdapter.clearObjects();
                // Judged only from page 1: page 1 with 0 items shows the message, and an empty
                // page 2 changes nothing.
                txtEmpty.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
              }
              mAdapter.addObjects(notifications);
              // a full page means more notifications may follow
              if (notifications.size() >= 50) {
                // With 50 items page moves from 1 to 2 and scrolling may fetch page 2; 49 items
                // leaves page at 1 and load-more off.
                page += 1;
                isLoadMore = true;
              }
            }
          } else {
            parseError(response);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onFailure(Call<List<Notification>> call, Throwable t) {
        isLoading = false;
        isLoadMore = false;
        mProgressBar.setVisibility(View.GONE);
        if (srlNotification.isRefreshing()) srlNotification.setRefreshing(false);
        // On failure page is not advanced, the list is kept and a toast reports the error.
        shortToast(RestClient.getErrorFail(ActNotification.this, t));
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
          // E.g. 10 rows visible starting at position 40 of 50 gives 50 >= 50, so the next page is
          // fetched.
          boolean needLoadMore = visibleItemCount + firstVisiblePosition >= totalItemCount;
          // A first visible position of -1 (RecyclerView.NO_POSITION, nothing laid out) is
          // rejected.
          if (needLoadMore && firstVisiblePosition >= 0) {
            getNotifications();
          }
        }
      }
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
  };
}
