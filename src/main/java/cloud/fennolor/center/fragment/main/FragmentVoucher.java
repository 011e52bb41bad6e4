/*
 * Shows a paged grid of LuckyDraw items, three per row. onCreateView draws the cached first page
 * from VoucherHelper, then getContent fetches the current page through RestClient; each response
 * clears the adapter on page 1, appends the items and advances page when the result was full. The
 * scroll listener calls getContent again near the end of the list while the isLoading and
 * isLoadMore flags allow it, and a RESULT_OK from the detail screen restarts from page 1. The
 * adapter and layout manager are created once in onCreate and reused by each new view.
 */
package cloud.fennolor.center.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActMyVoucher;
import cloud.fennolor.center.activity.ActVoucherDetail;
import cloud.fennolor.center.adapter.GiftRecyclerAdapter;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.VoucherHelper;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVoucher extends BaseFragment implements ItemClickSupport.OnItemClickListener {

    @BindView(R.id.pb_voucher) MaterialProgressBar mProgressBar;
    @BindView(R.id.rv_item) RecyclerView mRecyclerView;
    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.b_my_voucher) Button bMyVoucher;

    private Unbinder unbinder;
    /**
     * Shared with the scroll listener, which reads its child count and positions to decide when to
     * page.
     */
    private GridLayoutManager manager;

    private GiftRecyclerAdapter mAdapter;

    /**
     * Next page to request, starting at 1; page 1 also decides whether the adapter is cleared and
     * whether the result is cached.
     */
    private int page = 1;
    /**
     * True while a request is in flight, so scrolling cannot start a second one.
     */
    private boolean isLoading;
    /**
     * Set only after a full page arrives; the scroll listener asks for more only while it is true.
     */
    private boolean isLoadMore;

    public FragmentVoucher() {
    }

    public static FragmentVoucher newInstance() {
        return new FragmentVoucher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here rather than in onCreateView so every view this fragment creates reuses the
        // same adapter and manager.
        mAdapter = new GiftRecyclerAdapter(getContext());

        manager = new GridLayoutManager(getContext(), 3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(manager);
        }

        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        // Item clicks go to onItemClicked; the scroll listener below drives paging.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
        mRecyclerView.addOnScrollListener(onScrollListener);

        // The cached first page is drawn straight away. getContent still runs afterwards to
        // refresh it, so a new view starts again from page 1.
        page = 1;
        // Only a non-empty cache hides the spinner early; with no cache the spinner stays until
        // getContent answers.
        List<LuckyDraw> redeems = VoucherHelper.getRedeemResponse();
        if (redeems != null && !redeems.isEmpty()) {
            hideLoading();
            mRecyclerView.scrollTo(0, 0);
            showLuckyDraw(redeems);
        }

        getContent();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActMain) getActivity()).updatePoint();
    }

    /**
     * Requests the current page; the callback runs later, so both success and failure reset
     * isLoading and isLoadMore before touching the views.
     */
    private void getContent() {
        isLoading = true;

        RestClient.getClient().getRedeems(page).enqueue(new Callback<List<LuckyDraw>>() {
            @Override
            public void onResponse(Call<List<LuckyDraw>> call, Response<List<LuckyDraw>> response) {
                isLoading = false;
                isLoadMore = false;

                hideLoading();
                try {
                    if (response.isSuccessful()) {
                        // A null body counts as an empty list, so on page 1 the empty state is
                        // shown.
                        List<LuckyDraw> list = response.body() == null ? new ArrayList<LuckyDraw>() : response.body();

                        // Only page 1 is cached, matching what onCreateView draws from the cache.
                        if (page == 1) {
                            VoucherHelper.setRedeemResponse(list);
                        }

                        showLuckyDraw(list);

                        // A full page means more items may follow
                        if (list.size() >= 10) {
                            // With 10 items on page 1, page becomes 2 and isLoadMore is set; with
                            // 7, page stays 1 and paging stops.
                            page++;
                            isLoadMore = true;
                        }
                    } else {
                        showError(response);
                    }
                } catch (Exception e) {
                    // Exceptions while showing the result are printed and not rethrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<LuckyDraw>> call, Throwable t) {
                isLoading = false;
                isLoadMore = false;

                hideLoading();
                // Shows the error text that RestClient builds from the failure.
                shortToast(RestClient.getErrorFail(getContext(), t));
            }
        });
    }

    private void hideLoading() {
        // The callback can arrive after the fragment is detached; isAdded keeps it from touching
        // the view then.
        if (isAdded()) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showLuckyDraw(List<LuckyDraw> list) {
        // On page 1 the adapter is emptied first, so a refresh replaces rather than appends. Page
        // 1 with no items shows llEmpty; an empty later page keeps the content visible and adds
        // nothing.
        if (page == 1) mAdapter.clearObjects();
        if (page == 1 && list.isEmpty()) {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        mAdapter.addObjects(list);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = manager.getChildCount();
            int itemCount = manager.getItemCount();
            int firstVisiblePosition = manager.findFirstVisibleItemPosition();
            // Loads more when the visible range reaches the end: 9 children from position 21 give
            // 30 >= 30 items, which calls getContent if idle and more is expected.
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, which the >= 0
            // check excludes.
            if (!isLoading && isLoadMore
                    && (visibleItemCount + firstVisiblePosition >= itemCount
                    && firstVisiblePosition >= 0)) {
                getContent();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        LuckyDraw luckyDraw = mAdapter.getObject(position);
        // A null item is ignored and the click does nothing.
        if (luckyDraw != null) {
            Intent intent = new Intent(getContext(), ActVoucherDetail.class);
            // The item travels wrapped with Parceler; request code 11 is the one onActivityResult
            // checks.
            intent.putExtra("lucky_draw", Parcels.wrap(luckyDraw));
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 11 reloads from page 1, which clears the grid and
        // refreshes the cache.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                page = 1;
                getContent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared and the old list lets go of the manager, so the next view
        // can take it. The adapter and manager stay for the next view.
        mRecyclerView.setLayoutManager(null);
        unbinder.unbind();
    }

    /**
     * Reached through the listener that FragmentVoucher_ViewBinding installs on b_my_voucher.
     */
    @OnClick(R.id.b_my_voucher)
    public void onViewClicked() {
        navigateTo(new ActMyVoucher());
    }
}
