/*
 * Title-less dialog showing an optional title and message, with a close icon and an update-now
 * action. onCreate inflates view_app_update, then hides the close icon unless showClose is set. It
 * hides the title or message view when that string is null or empty. Both clicks go to
 * UpdateDialogClickListener instances, told apart by 0 for the close icon and 1 for the update-now
 * text.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevo.checker.thermometer.app.R;

import base.ComponentContext;

public final class AppUpdateDialog extends Dialog
{
    public final String message;
    public final ComponentContext context;
    public ImageView closeButton;
    public final String title;
    public final boolean showClose;

    public AppUpdateDialog(ComponentContext context, String title, String message,
                           boolean showClose)
    {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.showClose = showClose;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_app_update);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        TextView tvUpdateNow = findViewById(R.id.tvUpdateNow);
        // The close icon is kept in a field, while the text views stay local to onCreate.
        closeButton = findViewById(R.id.ivClose);

        if (showClose)
        {
            closeButton.setVisibility(View.VISIBLE);
        }
        else
        {
            closeButton.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is GONE; it simply cannot be tapped then.
        closeButton.setOnClickListener(new UpdateDialogClickListener(this, 0));

        // TextUtils.isEmpty treats null and "" alike, so a null title also hides the view instead
        // of showing blank text.
        if (!TextUtils.isEmpty(title))
        {
            tvTitle.setText(title);
        }
        else
        {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message))
        {
            tvMessage.setText(message);
        }
        else
        {
            tvMessage.setVisibility(View.GONE);
        }

        // Id 1 lets the shared listener class tell this click apart from the close icon's id 0.
        tvUpdateNow.setOnClickListener(new UpdateDialogClickListener(this, 1));
    }
}
