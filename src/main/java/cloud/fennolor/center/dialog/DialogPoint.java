/*
 * Shows a dialog with a point count given by the caller and a title that greets the stored user.
 * It binds its views in onCreate, so the bound fields are null until then. The window is set to
 * 90% of the screen width, and the action button dismisses the dialog.
 */
package cloud.fennolor.center.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.dialog.base.BaseDialog;
import cloud.fennolor.center.model.User;

import com.orhanobut.hawk.Hawk;

public class DialogPoint extends BaseDialog {

    @BindView(R.id.btn_action) Button btnAction;
    @BindView(R.id.txt_ticket_count_dialog) TextView txtTicketCountDialog;
    @BindView(R.id.txt_title) TextView txtTitle;
    private int point;

    public DialogPoint(Context context, int point) {
        super(context);
        this.context = context;
        this.point = point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_got_points);
        // This must follow setContentView because the views are looked up in the window's decor
        // view once the layout has been inflated.
        ButterKnife.bind(this);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // For example, a 1080 px wide screen gives a window 972 px wide, and the height wraps the
        // content.
        getWindow().setLayout((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        User user = Hawk.get("new_user");
        // If nothing is stored under "new_user", the title keeps the text from the layout.
        if (user != null) {
            txtTitle.setText(context.getString(R.string.msg_thank, user.getFull_name()));
        }
        // The count is converted to a String because setText(int) would treat the number as a
        // string resource id.
        txtTicketCountDialog.setText(String.valueOf(point));

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
