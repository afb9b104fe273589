/*
 * Builds the app-rating dialog: inflates its layout, centres a wrap-content window, looks up the
 * bar, icon and two buttons into public fields, and attaches listeners that read those fields when
 * events fire. controller is not set here; it must be assigned before either button is clicked,
 * because the button listener reads its params from it.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivodex.waterreminder.watertracker.R;

import app.ui2.RatingDialogParams;

public final class RatingDialog extends Dialog {

    public RatingDialogParams controller;

    public final Context context;

    public final ImageView iconView;

    public final TextView notNowButton;

    public final RatingBar ratingBar;

    public final TextView rateUsButton;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;

        setContentView(R.layout.dialog_rating_app);
        // Centred and wrap-content; the transparent background lets only the layout's own shape
        // show.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.ratingBar = (RatingBar) findViewById(R.id.rtb);

        this.iconView = (ImageView) findViewById(R.id.imgIcon);

        this.rateUsButton = (TextView) findViewById(R.id.btnRateUs);

        this.notNowButton = (TextView) findViewById(R.id.btnNotNow);

        this.rateUsButton.setOnClickListener(new RatingButtonListener(this, 0));
        this.notNowButton.setOnClickListener(new RatingButtonListener(this, 1));
        // Attached last, after all four view fields are assigned; the bar listener reads them from
        // this dialog on each change.
        this.ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
    }
}
