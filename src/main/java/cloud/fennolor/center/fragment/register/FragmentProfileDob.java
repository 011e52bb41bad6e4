/*
 * Collects the date of birth as the last registration step and sends the profile to the server.
 * The user, name and gender index come from the arguments. onCreate seeds the year, month and day
 * from the stored profile date or from defaults, then builds dobString and a DatePickerDialog. The
 * picker's callback replaces the fields, the string and the shown text. Pressing Next posts the
 * name, email, gender index and dobString, and on success stores the returned user and moves to
 * the main activity.
 */
package cloud.fennolor.center.fragment.register;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.StringHelper;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.Formatter;
import cloud.fennolor.center.util.NetworkUtil;

import com.orhanobut.hawk.Hawk;

import java.util.Calendar;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfileDob extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.field_dob)
    EditText fieldDob;
    private User user;
    private String name;
    private int genderPos;

    /**
     * Captured when the fragment is created; its time becomes the picker's maximum date, so no
     * later day can be chosen.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * mMonth is zero-based like Calendar and DatePicker months; the defaults are today's month and
     * day in 1990.
     */
    private int mYear = 1990;
    private int mMonth = calendar.get(Calendar.MONTH);
    private int mDay = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * The day-month-year text that register sends; it is rebuilt in onCreate and again in
     * onDateSet.
     */
    private String dobString;

    private Unbinder unbinder;
    private DatePickerDialog datePickerDialog;

    public static FragmentProfileDob newInstance(User user, String name, int genderPos) {
        FragmentProfileDob fragment = new FragmentProfileDob();
        Bundle b = new Bundle();
        b.putParcelable(ARG_USER, Parcels.wrap(user));
        b.putString(ARG_NAME, name);
        b.putInt(ARG_GENDER_POS, genderPos);
        fragment.setArguments(b);
        return fragment;
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            // DatePicker months start at 0, so month + 1 gives the calendar month: picking 3 April
            // 1992 passes day 3, month 3 and year 1992, and the string joins 3, 4 and 1992 with
            // dashes.
            dobString = StringHelper.getMonthAndDateString(day) + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + year;

            fieldDob.setText(Formatter.getFormattedDashedDateString(dobString));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            user = Parcels.unwrap(b.getParcelable(ARG_USER));
            name = b.getString(ARG_NAME);
            genderPos = b.getInt(ARG_GENDER_POS);
        }

        // The stored date is read as day-month-year split on dashes; 05-03-1992 gives mDay 5,
        // mMonth 2 and mYear 1992. A parse failure is only logged, and any fields already assigned
        // keep their new values.
        if (user.getProfile() != null && user.getProfile().getDate_of_birth() != null) {
            try {
                String[] dobArray = user.getProfile().getDate_of_birth().split("-");
                mDay = Integer.parseInt(dobArray[0]);
                mMonth = Integer.parseInt(dobArray[1]) - 1;
                mYear = Integer.parseInt(dobArray[2]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        dobString = mDay + "-" + (mMonth + 1) + "-" + mYear;
        // Created once, starting at the seeded date, and reused by showDateDialog.
        datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, onDateSetListener, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_dob, container, false);
        unbinder = ButterKnife.bind(this, v);

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        fieldDob.setOnClickListener(this);

        fieldDob.setText(Formatter.getFormattedDashedDateString(dobString));

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                closeFragment();
                break;

            case R.id.btn_next:
                register();
                break;

            case R.id.field_dob:
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        // Prevents a second show when the field is tapped while the dialog is already open.
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    private void register() {

        // When NetworkUtil reports no connection, Next does nothing and no progress dialog is
        // shown.
        if (!NetworkUtil.isConnected(getContext())) {
            return;
        }

        showProgressDialog();
        // Sends genderPos as chosen on the previous step and dobString as it stands, which is the
        // seeded value if the picker was never used.
        RestClient.getClient().updateUser(name, user.getEmail(), genderPos, dobString).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                closeProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        // On success the returned user is saved in Hawk under new_user before
                        // navigateTo opens ActMain and closeActivity is called.
                        Hawk.put("new_user", response.body());
                        navigateTo(new ActMain());
                        closeActivity();
                    } else {
                        parseError(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                closeProgressDialog();
                shortToast(RestClient.getErrorFail(getContext(), t));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
