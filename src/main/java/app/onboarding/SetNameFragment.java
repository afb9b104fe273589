/*
 * Shows the onboarding step where the user types a name, and leaves saving to a MultiLambda
 * observer subscribed to the onboarding view model's saveRequested LiveData. inflateBinding checks
 * that the layout holds the name field and three other views, but keeps only the field. initData
 * is empty, so this step attaches no listeners of its own.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.brivodex.waterreminder.watertracker.R;

import app.functions.DeferredAction;
import app.functions.MultiLambda;
import app.ui2.BaseFragment;
import viewmodel.OnboardingViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import databinding.FragmentSetnameBinding;
import kotlin.jvm.internal.Intrinsics;
import observers.FunctionObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class SetNameFragment extends BaseFragment<FragmentSetnameBinding> {
    /**
     * Created through DeferredAction on the first getValue, not when the fragment is built.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 14));

    @Override
    public final void initViews() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Scoped to the activity, so this step observes the same saveRequested as the other
        // onboarding fragments in that activity.
        LiveData liveData = new ViewModelProvider(activity).get(OnboardingViewModel.class).saveRequested;
        if (liveData != null) {
            MultiLambda observer = new MultiLambda(this, 12);
            // With the fragment as lifecycle owner, events arrive only while it is started, and
            // the observer is removed when the fragment is destroyed.
            liveData.observe(this, new FunctionObserver(5, observer));
        }
    }

    // Binds the layout, naming the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.fragment_setname, null, false);
        // missingId follows each lookup in turn, so a failure at ll_search reports R.id.ll_search.
        int missingId = R.id.et_set_name;
        EditText etSetName = (EditText) ViewBindings.findChildViewById(view, R.id.et_set_name);
        if (etSetName != null) {
            missingId = R.id.imageView3;
            // imageView3, ll_search and textView2 are only checked for presence; the binding keeps
            // just the root and etSetName.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                missingId = R.id.ll_search;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_search) != null) {
                    missingId = R.id.textView2;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                        return new FragmentSetnameBinding((ConstraintLayout) view, etSetName);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

}
