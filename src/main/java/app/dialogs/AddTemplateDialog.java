/*
 * Shows a bottom sheet with a grid of eleven built-in drink templates, lets the user pick one, and
 * hands the pick to onTemplateChosen when Next is tapped. onCreateView does the setup in order. It
 * inflates the layout and checks the required child views, then builds the template list and the
 * adapter. It preselects the first template, wires the back and Next clicks, and starts a native
 * ad load into the ad frame. selectedTemplate is shared between the adapter's first callback and
 * the Next handler. nativeAdManager is shared by both adapter callbacks and onResume, which each
 * ask it to reload. onStart then opens the sheet fully and turns off dragging.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.AdsHelper;
import app.databinding.AddTemplatesBinding;
import app.functions.DeferredAction;
import app.template.Template;
import app.template.TemplateDao;
import app.templates.TemplateAdapter;
import app.templates.TemplateType;

import com.welvora.ads.event.AdmobEvent;
import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The AddTemplatesDialog class represents a dialog fragment for adding templates.
 * It extends BottomSheetDialogFragment to display as a bottom sheet.
 */
public final class AddTemplateDialog extends BottomSheetDialogFragment {

    /**
     * Filled only in onCreateView, where it is cleared and then given the eleven default
     * templates, so index 0 is always Water once the view exists. This list is passed to the
     * adapter.
     */
    public final ArrayList<Template> templates;
    public final ArrayList<Template> selectedItems;
    /**
     * Set in onCreateView only after every required child view is found. Later steps read it again
     * before each use, and a null value ends in the uninitialized-property error.
     */
    public AddTemplatesBinding binding;
    public TemplateAdapter adapter;
    /**
     * Starts as the first template (Water) in onCreateView and is replaced whenever the adapter's
     * first callback runs. The Next handler reads it and skips the choice callback while it is
     * null.
     */
    public Template selectedTemplate;
    /**
     * Holds whatever AdsHelper.loadNativeAd returned. Every reader null-checks it, so ad reloads
     * are skipped while it is unset or null.
     */
    public NativeManager nativeAdManager;
    /**
     * Set by the host to receive the chosen template. If it is left null, Next still logs its
     * event and closes the dialog, but reports no choice.
     */
    public Function1<Template, Unit> onTemplateChosen;

    /**
     * Both lists start empty; onCreateView fills templates each time the view is built.
     */
    public AddTemplateDialog() {
        this.templates = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentContainer, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself. The root
        // is later cast to LinearLayout for the binding, so the layout root must be one.
        View rootView = inflater.inflate(R.layout.dialog_add_templates, parentContainer, false);
        // id is advanced before each lookup, so the exception at the end names the view that
        // came back null.
        int id = R.id.fr_ads;
        // Each required view is looked up in turn, and the first missing one skips everything
        // below and falls through to the exception at the end. materialCardView, rl_ads and
        // textView5 are only checked for presence and are not kept in the binding.
        FrameLayout admobNativeTemp = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fr_ads);
        if (admobNativeTemp != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.materialCardView;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.materialCardView);
                if (materialCardView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.rl_ads;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_ads);
                        if (relativeLayout != null) {
                            id = R.id.textView5;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView5);
                            if (textView5 != null) {
                                id = R.id.tv_next;
                                TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
                                if (tvNext != null) {
                                    // The binding keeps the root, the ad frame, the back icon, the
                                    // grid and the Next text. Only these are used later.
                                    this.binding = new AddTemplatesBinding((LinearLayout) rootView, admobNativeTemp, ivBack, recyclerView, tvNext);
                                    this.getArguments();
                                    this.selectedItems.clear();
                                    TemplateDao templateDao;
                                    // When DatabaseHelper.database is null, templateDao and
                                    // savedTemplates stay null and the stored templates are never
                                    // read.
                                    if (DatabaseHelper.database != null) {
                                        DrinkWaterDatabase database = DatabaseHelper.database;
                                        templateDao = database.templateDao();
                                    } else {
                                        templateDao = null;
                                    }
                                    ArrayList<Template> savedTemplates;
                                    if (templateDao != null) {
                                        savedTemplates = templateDao.getAll();
                                    } else {
                                        savedTemplates = null;
                                    }
                                    if (savedTemplates != null) {
                                        // The stored templates are read again and only checked for null.
                                        DrinkWaterDatabase database = DatabaseHelper.database;
                                        TemplateDao reloadDao;
                                        if (database != null && (reloadDao = database.templateDao()) != null) {
                                            savedTemplates = reloadDao.getAll();
                                        } else {
                                            savedTemplates = null;
                                        }
                                        Intrinsics.checkNotNull(savedTemplates);
                                    }
                                    // Clearing first means a second onCreateView on the same
                                    // fragment instance rebuilds the eleven entries instead of
                                    // appending a second set.
                                    this.templates.clear();
                                    ArrayList<Template> typeTemplate = new ArrayList<>();
                                    Template template;
                                    TemplateType typeTemplateTemp = TemplateType.DEFAULT;
                                    // Each default template gets id 0, its drawable, a display
                                    // name, null as the fourth value, the DEFAULT type and false
                                    // as the last flag. The order of the adds decides each
                                    // template's index, and index 0 is the one preselected below.
                                    template = new Template(0, R.drawable.ic_temp_water, "Water", null, typeTemplateTemp, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_coffee, "Coffee", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_tea, "Tea", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_soda, "Soda", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_milk, "Milk", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_smoothie, "Smoothie", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_wine, "Wine", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_beer, "Beer", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_soup, "Soup", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_energy, "Energy", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    template = new Template(0, R.drawable.ic_temp_other, "Other", null, TemplateType.DEFAULT, false);
                                    typeTemplate.add(template);
                                    this.templates.addAll(typeTemplate);

                                    Context requireContext = requireContext();
                                    Intrinsics.checkNotNull(requireContext);
                                    // The first callback reloads the ad, marks the tapped template
                                    // in the adapter and stores it for Next. A DeferredAction
                                    // built with this fragment and 5 is the third argument. The
                                    // last callback only reloads the ad.
                                    this.adapter = new TemplateAdapter(requireContext, true, this.templates, template1 -> {
                                        Intrinsics.checkNotNullParameter(template1, "it");
                                        if (this.nativeAdManager != null) {
                                            this.nativeAdManager.reloadAdNow();
                                        }
                                        TemplateAdapter templateAdapter = this.adapter;
                                        if (templateAdapter != null) {
                                            templateAdapter.selectTemplate(template1);
                                        }
                                        this.selectedTemplate = template1;
                                        return Unit.INSTANCE;
                                    }, new DeferredAction(this, 5), template1 -> {
                                        Intrinsics.checkNotNullParameter(template1, "it");
                                        if (this.nativeAdManager != null) {
                                            this.nativeAdManager.reloadAdNow();
                                        }
                                        return Unit.INSTANCE;
                                    });
                                    // From here on, binding is read again before each use. Each
                                    // null check pairs with one of the uninitialized-property
                                    // throws further down.
                                    AddTemplatesBinding binding = this.binding;
                                    if (binding != null) {
                                        RecyclerView recyclerView1 = binding.recyclerView;
                                        requireContext();
                                        // Span count 4 lays the templates out in four columns.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
                                        recyclerView1.setLayoutManager(gridLayoutManager);
                                        binding = this.binding;
                                        if (binding != null) {
                                            RecyclerView recyclerView2 = binding.recyclerView;
                                            recyclerView2.setAdapter(this.adapter);

                                            TemplateAdapter adapter = this.adapter;
                                            if (adapter != null) {
                                                // The first entry is marked in both the adapter and
                                                // selectedTemplate, so Next works without any tap.
                                                // get(0) relies on the eleven entries added above.
                                                adapter.selectTemplate(this.templates.get(0));
                                            }
                                            this.selectedTemplate = this.templates.get(0);
                                            binding = this.binding;
                                            if (binding != null) {
                                                ImageView ivBack1 = binding.ivBack;
                                                Intrinsics.checkNotNullExpressionValue(ivBack1, "ivBack");
                                                // Back only closes the sheet. It neither logs an
                                                // event nor calls onTemplateChosen.
                                                ViewHelpers.setOnClick(ivBack1, it -> {
                                                    this.dismiss();
                                                    return Unit.INSTANCE;
                                                });
                                                binding = this.binding;
                                                if (binding != null) {
                                                    TextView tvNext1 = binding.tvNext;
                                                    Intrinsics.checkNotNullExpressionValue(tvNext1, "tvNext");
                                                    // Next logs an analytics event first, then reports
                                                    // the choice if one exists, and always dismisses at
                                                    // the end.
                                                    ViewHelpers.setOnClick(tvNext1, it -> {
                                                        Bundle bundle = new Bundle();
                                                        Template selected = this.selectedTemplate;
                                                        // String.valueOf on a null reference gives the text
                                                        // "null". So with no selection the logged
                                                        // name_template value is "null", not an empty value.
                                                        bundle.putString("name_template", String.valueOf(selected != null ? selected.typeTemp : null));
                                                        Context ctx = requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                                                        AdmobEvent.logEvent(ctx, "next_template_click", bundle);
                                                        Template it2 = this.selectedTemplate;
                                                        if (it2 != null) {
                                                            Function1<Template, Unit> callback = this.onTemplateChosen;
                                                            if (callback != null) {
                                                                callback.invoke(it2);
                                                            }
                                                        }
                                                        this.dismiss();
                                                        return Unit.INSTANCE;
                                                    });
                                                    // The ad load is tied to the view's lifecycle owner
                                                    // rather than the fragment's own lifecycle.
                                                    FragmentActivity activity = this.requireActivity();
                                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                                    LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                                                    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                                                    binding = this.binding;
                                                    if (binding != null) {
                                                        FrameLayout frAds = binding.frAds;
                                                        Intrinsics.checkNotNullExpressionValue(frAds, "frAds");
                                                        // Requests the native ad under the key
                                                        // native_add_template into frAds. The returned
                                                        // manager is stored for the reloads triggered by
                                                        // taps and by onResume.
                                                        this.nativeAdManager = AdsHelper.loadNativeAd(activity, lifecycleOwner, frAds, "native_add_template");
                                                        AddTemplatesBinding rootBinding = this.binding;
                                                        if (rootBinding != null) {
                                                            return rootBinding.root;
                                                        }
                                                        // This call always throws, so the following throw
                                                        // null is never reached.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. id holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only checks the argument and defers to the superclass. Any dismissal that does not go
        // through Next reports no choice.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh ad each time the dialog resumes, once a manager has been stored.
        if (nativeAdManager != null) {
            nativeAdManager.reloadAdNow();
        }
    }

    @Override
    public void onStart() {
        Dialog dialog;
        BottomSheetDialog dialog2;
        View bottomSheet;
        BottomSheetBehavior behavior;
        super.onStart();
        dialog = this.getDialog();
        // getDialog may be null or a dialog of another type. In that case bottomSheet stays null
        // and the sheet behavior is left unchanged.
        dialog2 = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // design_bottom_sheet is the Material container that holds the content inside a
        // BottomSheetDialog. Its behavior object controls the drag and expand state.
        bottomSheet = dialog2 != null ? dialog2.findViewById(R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            // With dragging off, the user cannot swipe the sheet down or resize it. Setting
            // STATE_EXPANDED shows it at full height as soon as it starts.
            behavior.setDraggable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

}
