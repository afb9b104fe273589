/*
 * Backs a RecyclerView of drink templates with two row kinds, chosen by each template's type
 * ordinal: cup rows (0) and title rows (1). onCreateViewHolder inflates the matching layout and
 * binds its child views, and onBindViewHolder fills that layout from the template at the position.
 * It also wires taps to the callbacks passed to the constructor. selectTemplate marks the selected
 * template active in the shared list and rebinds every row so the selected background moves. The
 * list is held by reference, so changes made to it elsewhere appear only after a notify call.
 */
package app.templates;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.schedule.BarcodeWriter;

import app.template.Template;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.databinding.CustomCupBinding;
import app.databinding.TitleItemBinding;

import app.functions.MultiLambda;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When true, every cup row hides its delete icon.
     */
    public final boolean deleteEnabled;
    /**
     * Read directly by getItemCount, getItemViewType and binding. selectTemplate writes each
     * item's active flag in place.
     */
    public final List list;
    /**
     * Receives the bound template when a cup row's root is tapped.
     */
    public final Function1 onTemplateClick;
    public final Function0 onAddClick;
    /**
     * Receives the bound template when a cup row's delete icon is tapped.
     */
    public final Function1 onDeleteClick;

    public TemplateAdapter(Context context, boolean deleteEnabled, ArrayList list, Function1<? super Template, ?> onTemplateClick, Function0 onAddClick, Function1<? super Template, ?> onDeleteClick) {
        super();
        // Only list is checked up front, because every count, type lookup and bind reads it.
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.deleteEnabled = deleteEnabled;
        this.list = list;
        this.onTemplateClick = onTemplateClick;
        this.onAddClick = onAddClick;
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Sets active to true for each item equal to template by equals, and false for the rest. For
     * example, list A, B, C with B passed gives false, true, false. A template not in the list
     * clears them all.
     */
    public final void selectTemplate(Template template) {
        Intrinsics.checkNotNullParameter(template, "temp");
        for (Template template2 : (List<Template>) this.list) {
            template2.active = Intrinsics.areEqual(template2, template);
        }
        // The whole list is rebound because any row's active flag may have changed. This also
        // reattaches every click handler.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The ordinal becomes the view type, so it must be 0 or 1 to match onCreateViewHolder. Any
        // other ordinal makes creation throw IllegalArgumentException.
        return ((Template) this.list.get(position)).type.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Template template = (Template) this.list.get(position);
        // The type is taken from the holder, so the casts below match the holder class that
        // onCreateViewHolder made for it.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            CustomCupBinding customCupBinding = ((TemplateViewHolder) holder).binding;
            ((ImageView) customCupBinding.ivTemp).setImageResource(template.image);
            Context context = this.context;
            // A null amount hides the amount text entirely instead of showing an empty label.
            if (template.amountWater == null) {
                TextView textView = customCupBinding.tvTemp;
                Intrinsics.checkNotNullExpressionValue(textView, "tvTemp");
                ViewHelpers.hide(textView);
            } else {
                ViewHelpers.show(customCupBinding.tvTemp);
                Intrinsics.checkNotNullParameter(context, "context");
                // The unit setting is read from the "data" preferences on every bind, with ml as
                // the default.
                SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
                String unit = sharedPreferences.getString("unit_capacity", "ml");
                // Only "ml" and "fl oz" set text. Any other stored value sets none, so the view
                // keeps what it showed before.
                if (Intrinsics.areEqual(unit, "ml")) {
                    // amountWater is passed as the format argument of the unit's string resource.
                    customCupBinding.tvTemp.setText(context.getString(R.string.ml, template.amountWater));
                } else if (Intrinsics.areEqual(unit, "fl oz")) {
                    customCupBinding.tvTemp.setText(context.getString(R.string.oz, template.amountWater));
                }
            }
            Context context2 = this.context;
            String typeTemp = template.typeTemp;
            customCupBinding.tvTypeTemp.setText(BarcodeWriter.getDrinkTypeName(context2, typeTemp));
            View rootView = customCupBinding.root;
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            // kind 0 sends root clicks to onTemplateClick.
            ViewHelpers.setOnClick(rootView, new TemplateClickHandler(this, template, 0));
            // Both branches set a background, so a recycled view never keeps the previous row's
            // selection look.
            if (template.active) {
                rootView.setBackgroundResource(R.drawable.bg_temp_sl);
            } else {
                rootView.setBackgroundResource(R.drawable.bg_temp_unsl);
            }
            // ViewHelpers.show runs only when deletion is disabled and the template is an add item.
            // Every other case calls ViewHelpers.hide.
            if (this.deleteEnabled) {
                ImageView imageView = (ImageView) customCupBinding.ivDelete;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivDelete");
                ViewHelpers.hide(imageView);
            } else if (template.isAdd) {
                ImageView imageView2 = (ImageView) customCupBinding.ivDelete;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivDelete");
                ViewHelpers.show(imageView2);
            } else {
                ImageView imageView3 = (ImageView) customCupBinding.ivDelete;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivDelete");
                ViewHelpers.hide(imageView3);
            }
            ImageView imageView4 = (ImageView) customCupBinding.ivDelete;
            Intrinsics.checkNotNullExpressionValue(imageView4, "ivDelete");
            // Attached whatever the icon's state. kind 1 routes clicks to onDeleteClick.
            ViewHelpers.setOnClick(imageView4, new TemplateClickHandler(this, template, 1));
        } else if (itemViewType == 1) {
            TitleItemBinding titleItemBinding = ((GroupViewHolder) holder).binding;
            // typeTemp is a String, so the title shows it as it is.
            titleItemBinding.tvTitle.setText(template.typeTemp);
            LinearLayout linearLayout = titleItemBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            ViewHelpers.setOnClick(linearLayout, new MultiLambda(this, 9));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Rows are inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself. The parent still supplies the layout params.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_templates, viewGroup, false);
            // id tracks the view being looked up, so the exception names the first missing ID.
            int id = R.id.iv_delete;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_delete);
            if (imageView != null) {
                id = R.id.iv_temp;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_temp);
                if (imageView2 != null) {
                    id = R.id.tv_temp;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_temp);
                    if (textView != null) {
                        id = R.id.tv_type_temp;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_type_temp);
                        if (textView2 != null) {
                            return new TemplateViewHolder(new CustomCupBinding((ConstraintLayout) inflate, imageView, imageView2, textView, textView2));
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if tv_temp is absent, id was
            // set to R.id.tv_temp just before, so the message names it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        } else if (viewType == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_temp, viewGroup, false);
            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_title);
            if (textView3 != null) {
                return new GroupViewHolder(new TitleItemBinding((LinearLayout) inflate2, textView3, 1));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tv_title)));
        } else {
            // Rejects any view type besides 0 and 1, which is what an unexpected ordinal from
            // getItemViewType produces.
            throw new IllegalArgumentException("Invalid view type");
        }
    }
}
