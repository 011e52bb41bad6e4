/*
 * Shows the signed-in user's email, name, gender and date of birth, and saves each edited field to
 * the server as a separate request. On creation it loads the user from the server when online; on
 * an error response, a failure or no connection it uses the copy stored in Hawk under "new_user",
 * and init fills the fields either way. The name is saved when the field loses focus or on the
 * done key, the gender through a custom dialog and the date of birth through a date picker. Each
 * editor sets selectedType and then calls update, which sends the matching request and, on
 * success, refreshes the field and the stored user.
 */
package cloud.fennolor.center.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.helper.StringHelper;
import cloud.fennolor.center.model.Profile;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.Formatter;
import cloud.fennolor.center.util.NetworkUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActProfile extends BaseActivity implements View.OnClickListener {

    /**
     * Request kinds held in selectedType; update compares against them, so they only need to
     * differ from each other and from -1.
     */
    private static final int NAME = 6;
    private static final int DOB = 5;
    private static final int GENDER = 4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.field_email)
    EditText fieldEmail;
    @BindView(R.id.field_name)
    EditText fieldName;
    @BindView(R.id.field_gender)
    EditText fieldGender;
    @BindView(R.id.field_dob)
    EditText fieldDob;

    /**
     * Read once at creation; its time becomes the picker's maximum date, so a birth date after the
     * moment the screen opened cannot be picked.
     */
    private Calendar calendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog;
    private RelativeLayout btnMale, btnFemale;
    private TextView txtPria, txtWanita;
    private MaterialDialog dialogGender;
    /**
     * Picker date, with mMonth zero-based as in Calendar: year 1990 with today's month and day
     * until init or a picked date replaces it.
     */
    private int mYear = 1990, mMonth = calendar.get(Calendar.MONTH), mDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Text of the last picked date, built in onDateSetListener; update sends it for a DOB change
     * and shows it formatted on success.
     */
    private String dobString;

    /**
     * Index into R.array.array_gender, set from the profile or the dialog (0 male button, 1 female
     * button); -1 means none known yet, so the dialog preselects nothing.
     */
    private int genderPos = -1;
    /**
     * Which field the next update call sends; -1 until the first edit.
     */
    private int selectedType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Built before initDialogGender runs, because that method looks up the buttons inside this
        // dialog's custom view.
        dialogGender = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_gender, true).build();

        initDialogGender();
        initToolbar();
        // When offline, init() runs synchronously here, so the picker built next starts at the
        // cached date. A network result arrives after the picker already exists, so
        // showDateDialog moves the picker to the stored date before showing it.
        loadUserProfile();

        datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, onDateSetListener, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        // Returning source keeps the inserted text and returning "" drops it. Deletions arrive as
        // an empty source and pass. Otherwise the whole inserted chunk must match letters and
        // spaces only, so typing "A" is kept while pasting "Ann2" inserts nothing.
        fieldName.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals("")){
                            return source;
                        }
                        if (source.toString().matches("[a-zA-Z ]+")){
                            return source;
                        }
                        return "";
                    }
                }
        });

        fieldName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field saves the name, so the user needs no explicit save action.
                if (!hasFocus) {
                    updateName();
                }
            }
        });


        // Makes the field focusable again on every touch; returning false lets the EditText still
        // handle the touch itself.
        fieldName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldName.setFocusable(true);
                fieldName.setFocusableInTouchMode(true);
                return false;
            }
        });

        fieldName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action saves the name; any other action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateName();
                    return true;
                }
                return false;
            }
        });

        fieldGender.setOnClickListener(this);
        fieldDob.setOnClickListener(this);
    }

    /**
     * The cached user is read before the request, so every fallback path uses the same copy. A
     * successful body replaces "new_user" and then fills the fields. An exception thrown inside
     * init during the response is caught and printed, which can leave the fields partly filled.
     */
    private void loadUserProfile() {
        final User cachedUserData = getStoredUser();
        if (NetworkUtil.isConnectedSilent(this)) {
            showProgressDialog();
            RestClient.getClient().userProfile().enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    closeProgressDialog();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            User user = response.body();
                            Hawk.put("new_user", user);
                            init(user);
                        } else {
                            init(cachedUserData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    closeProgressDialog();
                    init(cachedUserData);
                }
            });
        } else {
            init(cachedUserData);
        }
    }

    /**
     * Empty text and text shorter than 3 characters each stop with their own toast; for example
     * "Al" is rejected and "Ali" is sent. update(false) keeps the keyboard up and shows no
     * progress dialog, since this runs while the user is typing.
     */
    private void updateName() {
        if (TextUtils.isEmpty(fieldName.getText().toString())) {
            shortToast("Please enter your name!");
        } else if (fieldName.getText().length() < 3) {
            shortToast("Minimum length is 3 characters");
        } else {
            selectedType = NAME;
            update(false);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle("PROFILE");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the page; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                closePage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null user leaves every field unchanged. The gender string is parsed as an index into
     * array_gender, so "1" shows its second entry. The birth date is split on "-" as
     * day-month-year: "05-03-1992" gives mDay 5, mMonth 2 and mYear 1992, ready for the picker.
     */
    private void init(User user) {
        if (user != null) {
            fieldEmail.setText(user.getEmail());
            fieldName.setText(user.getFull_name());
            if (user.getProfile() != null) {
                Profile profile = user.getProfile();
                if (profile.getGender() != null) {
                    genderPos = Integer.parseInt(profile.getGender());
                    if (genderPos != -1)
                        fieldGender.setText(getResources().getStringArray(R.array.array_gender)[genderPos]);
                }
                if (profile.getDate_of_birth() != null) {
                    String[] dobSplit = profile.getDate_of_birth().split("-");
                    mYear = Integer.parseInt(dobSplit[2]);
                    mMonth = Integer.parseInt(dobSplit[1]) - 1;
                    mDay = Integer.parseInt(dobSplit[0]);
                    fieldDob.setText(Formatter.getFormattedDashedDateString(profile.getDate_of_birth()));
                }
            }
        }
    }

    /**
     * The male and female buttons go to the activity's onClick, so their highlighting shares code
     * with the field clicks. Cancel only clears the selection; genderPos keeps its value.
     */
    private void initDialogGender() {
        btnMale = (RelativeLayout) dialogGender.findViewById(R.id.btn_male);
        btnFemale = (RelativeLayout) dialogGender.findViewById(R.id.btn_female);
        Button btnCancel = (Button) dialogGender.findViewById(R.id.btn_action_1);
        Button btnDone = (Button) dialogGender.findViewById(R.id.btn_action_2);
        txtPria = (TextView) dialogGender.findViewById(R.id.txt_pria);
        txtWanita = (TextView) dialogGender.findViewById(R.id.txt_wanita);

        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnMale.setSelected(false);
                btnFemale.setSelected(false);
                dialogGender.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither button is selected, genderPos keeps its earlier value and that value
                // is still sent.
                if (btnMale.isSelected()) {
                    genderPos = 0;
                } else if (btnFemale.isSelected()) {
                    genderPos = 1;
                }
                selectedType = GENDER;
                update(true);
                dialogGender.dismiss();
            }
        });
    }

    /**
     * Re-highlights the button that matches genderPos before showing, because cancel may have
     * cleared the selection. With genderPos -1 the dialog opens with neither option chosen.
     */
    private void showGenderDialog() {
        if (!dialogGender.isShowing()) {
            if (genderPos == 0) {
                txtPria.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria_white, 0, 0);
                txtPria.setTextColor(getResources().getColor(android.R.color.white));
                txtWanita.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita, 0, 0);
                txtWanita.setTextColor(getResources().getColor(R.color.greyish_brown));
                btnMale.setSelected(true);
                btnFemale.setSelected(false);
            } else if (genderPos == 1) {
                txtPria.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria, 0, 0);
                txtPria.setTextColor(getResources().getColor(R.color.greyish_brown));
                txtWanita.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita_white, 0, 0);
                txtWanita.setTextColor(getResources().getColor(android.R.color.white));
                btnMale.setSelected(false);
                btnFemale.setSelected(true);
            }
            dialogGender.show();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the dialog buttons and both read-only fields, chosen by view id.
        // Each gender button turns its own icon and text white and the other's grey, and marks
        // only itself selected, so done can read the choice.
        switch (v.getId()) {
            case R.id.btn_male:
                txtPria.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria_white, 0, 0);
                txtPria.setTextColor(getResources().getColor(android.R.color.white));
                txtWanita.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita, 0, 0);
                txtWanita.setTextColor(getResources().getColor(R.color.greyish_brown));
                btnMale.setSelected(true);
                btnFemale.setSelected(false);
                break;

            case R.id.btn_female:
                txtPria.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria, 0, 0);
                txtPria.setTextColor(getResources().getColor(R.color.greyish_brown));
                txtWanita.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita_white, 0, 0);
                txtWanita.setTextColor(getResources().getColor(android.R.color.white));
                btnMale.setSelected(false);
                btnFemale.setSelected(true);
                break;

            case R.id.field_gender:
                showGenderDialog();
                break;

            case R.id.field_dob:
                showDateDialog();
                break;
        }
    }

    /**
     * The picker's month is zero-based, so one is added for the text; picking March gives
     * monthOfYear 2 and month 3 in dobString. The picked values are also kept so the picker
     * reopens on them.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            dobString = StringHelper.getMonthAndDateString(dayOfMonth) + "/" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "/" + year;
            selectedType = DOB;
            update(true);
        }
    };

    /**
     * The picker was built in onCreate, possibly before the network profile arrived, so updateDate
     * moves it to the current stored date first.
     */
    private void showDateDialog() {
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.updateDate(mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

    /**
     * showProgress also hides the keyboard first. A request is made only when
     * NetworkUtil.isConnected returns true. Because each request kind reads its own field, the
     * value sent is whatever genderPos, dobString or the name field holds at call time.
     */
    private void update(final boolean showProgress) {
        if (showProgress) {
            hideKeyboard();
        }
        if (NetworkUtil.isConnected(this)) {

            if (showProgress) {
                showProgressDialog();
            }

            // The request is chosen by selectedType, which each editor sets just before calling
            // update.
            Call<User> call = null;
            if (selectedType == GENDER) {
                call = RestClient.getClient().updateGender(genderPos);
            } else if (selectedType == DOB) {
                call = RestClient.getClient().updateDob(dobString);
            } else if (selectedType== NAME){
                call = RestClient.getClient().updateName(fieldName.getText().toString());
            }
            final int type = selectedType;
            call.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    closeProgressDialog();

                    try {
                        // type is the selectedType of this request, kept from when it was made. A
                        // name needs no refresh because the field already holds it.
                        if (response.isSuccessful()) {
                            if (type == GENDER) {
                                fieldGender.setText(getResources().getStringArray(R.array.array_gender)[genderPos]);
                            } else if (type == DOB) {
                                fieldDob.setText(Formatter.getFormattedDateString(dobString));
                            }
                            // The stored user is replaced only when the response carries a body,
                            // so later offline loads show the updated profile.
                            User user = response.body();
                            if (user!=null)
                                Hawk.put("new_user",user);
                            shortToast("Success");
                        } else {
                            // A rejected gender change puts genderPos back to the stored gender
                            // shown in the field, so the dialog next highlights that one.
                            if (type == GENDER) {
                                genderPos = Arrays.asList(getResources().getStringArray(R.array.array_gender)).indexOf(fieldGender.getText().toString());
                            }
                            showError(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // A network failure only closes the dialog and shows a message from
                    // RestClient; the fields and genderPos stay as they are.
                    closeProgressDialog();
                    shortToast(RestClient.getErrorFail(ActProfile.this, t));
                }
            });
        }
    }
}
