/*
 * Lists the user's vouchers, fetched once from the REST client, and hands a chosen voucher to
 * ActRedeem. The adapter reports a voucher's use action through onUse. That method records the row
 * position in selectedPos and starts ActRedeem for a result, passing the voucher parcel-wrapped.
 * When ActRedeem returns OK with a voucher, that row is replaced in place. selectedPos must be
 * written before the launch, because onActivityResult reads it to pick the row.
 */
package cloud.fennolor.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.MyVoucherRecyclerAdapter;
import cloud.fennolor.center.model.MyVoucher;
import cloud.fennolor.center.network.RestClient;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActMyVoucher extends BaseActivity implements MyVoucherRecyclerAdapter.MyVoucherListener {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.rv_my_voucher)
  RecyclerView mRecyclerView;
  @BindView(R.id.pb_my_voucher) MaterialProgressBar mProgressBar;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;

  private MyVoucherRecyclerAdapter mAdapter;
  private LinearLayoutManager manager;
  /**
   * Adapter position of the voucher last sent to ActRedeem; read when that screen returns.
   */
  private int selectedPos;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_voucher);
    ButterKnife.bind(this);

    initToolbar();

    mAdapter = new MyVoucherRecyclerAdapter(this, this);
    manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    if (mRecyclerView.getLayoutManager() == null) {
      mRecyclerView.setLayoutManager(manager);
    }
    if (mRecyclerView.getAdapter() == null) {
      mRecyclerView.setAdapter(mAdapter);
    }

    // A single load with no paging or refresh; the progress bar is hidden whatever the outcome.
    getItem();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    toolbar.setContentInsetsAbsolute(0, 0);
    adjustHomeToolbar(true);
    getSupportActionBar().setTitle("My Voucher");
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
    RestClient.getClient().getMyVoucher().enqueue(new Callback<List<MyVoucher>>() {
      @Override public void onResponse(Call<List<MyVoucher>> call, Response<List<MyVoucher>> response) {
        mProgressBar.setVisibility(View.GONE);
        try {
          if (response.isSuccessful()) {
            List<MyVoucher> vouchers = response.body();
            if (vouchers != null) {
              // Clearing first makes each load replace the list; a null body leaves the list and
              // the empty view untouched.
              mAdapter.clearObjects();
              // The empty view shows only for a successful answer holding zero vouchers.
              if (vouchers.isEmpty())
                llEmpty.setVisibility(View.VISIBLE);
              else
                llEmpty.setVisibility(View.GONE);
              mAdapter.addObjects(vouchers);
            }
          } else {
            parseError(response);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onFailure(Call<List<MyVoucher>> call, Throwable t) {
        mProgressBar.setVisibility(View.GONE);
        shortToast(RestClient.getErrorFail(ActMyVoucher.this, t));
      }
    });
  }

  @Override public void onUse(MyVoucher voucher, int pos) {
    selectedPos = pos;
    Intent intent = new Intent(this, ActRedeem.class);
    // This key is also the one onActivityResult reads from the returned data.
    intent.putExtra("my_voucher", Parcels.wrap(voucher));
    // Request code 12 is the value onActivityResult checks for.
    startActivityForResult(intent, 12);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 12) {
      if (resultCode == Activity.RESULT_OK) {
        MyVoucher voucher;
        if (data != null) {
          // The returned voucher is unwrapped from the same key and replaces the row at
          // selectedPos; a cancel or another result code changes nothing.
          voucher = Parcels.unwrap(data.getExtras().getParcelable("my_voucher"));
          mAdapter.updateObject(selectedPos, voucher);
        }
      }
    }
  }
}
