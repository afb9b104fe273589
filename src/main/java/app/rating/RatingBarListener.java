/*
 * Updates the rating dialog's views each time its bar changes. A whole-star rating from one to
 * five switches the main button to the thank-you text, hides Not Now and shows the matching rating
 * icon; any other value restores the rate-us text, shows Not Now and shows the five-star icon.
 */
package app.rating;

import android.view.View;
import android.widget.RatingBar;

import com.brivodex.waterreminder.watertracker.R;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingBarListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the dialog's own bar rather than the rating argument and matches its String form,
        // so only the exact values "1.0" to "5.0" hit a case; 0.0 or a half step such as 2.5,
        // which prints as "2.5", falls to default.
        switch (String.valueOf(dialog.ratingBar.getRating())) {
            case "1.0": {
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.Thankyou));
                dialog.notNowButton.setVisibility(View.GONE);
                dialog.iconView.setImageResource(R.drawable.rating_1);
                break;
            }
            case "2.0": {
                dialog.notNowButton.setVisibility(View.GONE);
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.Thankyou));
                dialog.iconView.setImageResource(R.drawable.rating_2);
                break;
            }
            case "3.0": {
                dialog.notNowButton.setVisibility(View.GONE);
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.Thankyou));
                dialog.iconView.setImageResource(R.drawable.rating_3);
                break;
            }
            case "4.0": {
                dialog.notNowButton.setVisibility(View.GONE);
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.Thankyou));
                dialog.iconView.setImageResource(R.drawable.rating_4);
                break;
            }
            case "5.0": {
                dialog.notNowButton.setVisibility(View.GONE);
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.Thankyou));
                dialog.iconView.setImageResource(R.drawable.rating_5);
                try {
                    dialog.iconView.setImageResource(R.drawable.rating_5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Brings Not Now back, so clearing or halving the stars after a whole-star pick shows
            // the hidden button again.
            default: {
                dialog.rateUsButton.setText(dialog.context.getResources().getString(R.string.rate_us));
                dialog.notNowButton.setVisibility(View.VISIBLE);
                dialog.iconView.setImageResource(R.drawable.rating_5);
                break;
            }
        }
    }
}
