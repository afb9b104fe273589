/*
 * Handles the two avatar results of the settings screen, chosen by kind. Kind 0 takes a camera
 * result and, on success, saves the photo URI held in fragment.cameraImageUri as the avatar
 * preference and shows it. Any other kind takes a picked image URI and only shows it. The fragment
 * must be non-null or the check throws.
 */
package app.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import databinding.FragmentSettingsBinding;
import prefs.AppPreferences;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultCallback implements ActivityResultCallback {
    /**
     * 0 means obj is an ActivityResult from the camera; any other value means obj is a Uri or
     * null.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public FragmentResultCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A cancelled capture leaves the avatar and preferences unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The image is read from the URI stored before launch, not from the result,
                    // because the camera wrote to that file.
                    Uri uri = fragment.cameraImageUri;
                    if (uri != null) {
                        AppPreferences prefs = fragment.getPrefs();
                        String avatar = uri.toString();
                        SharedPreferences.Editor editor = prefs.editor;
                        editor.putString("avatar", avatar);
                        editor.apply();
                        ImageView imageView = ((FragmentSettingsBinding) fragment.getBinding()).imgAvatar;
                        if (imageView != null) {
                            imageView.setImageURI(uri);
                        }
                        Glide.with(fragment).load(uri).into(((FragmentSettingsBinding) fragment.getBinding()).imgAvatar);
                    }
                }
                break;
            }
            default: {
                Uri pickedUri = (Uri) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null URI, as when the picker is backed out of, leaves the avatar as it was. A
                // pick is never saved to preferences.
                if (pickedUri != null) {
                    ((FragmentSettingsBinding) fragment.getBinding()).imgAvatar.setImageURI(pickedUri);
                    break;
                }
                break;
            }
        }
    }
}
