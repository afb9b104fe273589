package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewExtensions;
import androidx.viewbinding.ViewBindings;

import com.brivodex.waterreminder.watertracker.R;

import app.settings.FragmentUpdateAction;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * AvatarDialog - Custom dialog for choosing avatar image source
 * Displays options to select image from camera or photo gallery
 */
public final class AvatarDialog extends Dialog {

    public final Function0 onCamera;
    public final Function0 onPhoto;

    /**
     * Construct AvatarDialog with camera and photo selection callbacks
     * @param context Context the dialog is shown in
     * @param onCamera Callback invoked when camera option is selected
     * @param onPhoto Callback invoked when photo gallery option is selected
     */
    public AvatarDialog(Context context, FragmentUpdateAction onCamera, FragmentUpdateAction onPhoto) {
        super(context);
        this.onCamera = onCamera;
        this.onPhoto = onPhoto;
        View view = getLayoutInflater().inflate(R.layout.dialog_avatar, null, false);

        ConstraintLayout cameraOption;
        ConstraintLayout photoOption;
        int missingId;
        // Views are checked in this order, and the first missing one ends the chain, so later ids
        // go unchecked. imageView4, imageView5 and textView10 are only checked for presence and
        // are not kept.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) == null) {
            missingId = R.id.imageView4;
        } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) == null) {
            missingId = R.id.imageView5;
        } else if ((cameraOption = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_camera)) == null) {
            missingId = R.id.ll_camera;
        } else if ((photoOption = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_photo)) == null) {
            missingId = R.id.ll_photo;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.textView10) == null) {
            missingId = R.id.textView10;
        } else {
            // The root of dialog_avatar must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout contentView = (ConstraintLayout) view;
            // The lazy preferences store is created but not kept
            LazyKt.lazy(new StoreFactory(context, 0));
            setContentView(contentView);

            Window window = getWindow();
            if (window != null) {
                // Full width, wrapped height and centred; the window background is transparent,
                // so only the content's own background is drawn.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Kind 0 routes to onCamera and kind 1 to onPhoto, matching the switch in
            // AvatarDialogAction.
            ViewExtensions.setOnClick(cameraOption, new AvatarDialogAction(this, 0));
            ViewExtensions.setOnClick(photoOption, new AvatarDialogAction(this, 1));
            return;
        }
        // Reached only when a lookup failed. getResourceName gives the full name, so a missing
        // photo row yields a message ending in ":id/ll_photo".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
