/*
 * TemplateAdapter attaches this Function1 as a click listener, capturing the adapter and the
 * template bound at that moment. When invoked with the clicked View, it ignores the view, calls
 * one of the adapter's two template callbacks and returns Unit. Because the template is captured,
 * a recycled row must get a new handler on every bind to report the right item.
 */
package app.templates;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.template.Template;

// kind 0 forwards a template click, any other value a delete click.
public final class TemplateClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final TemplateAdapter adapter;
    public final Template template;

    public TemplateClickHandler(TemplateAdapter templateAdapter, Template template, int kind) {
        // super(1) sets the Lambda arity to one, for the single View argument.
        super(1);
        this.kind = kind;
        this.adapter = templateAdapter;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is returned because Function1 must yield a value even for side-effect-only
        // callbacks.
        Unit unit = Unit.INSTANCE;
        TemplateAdapter templateAdapter = this.adapter;
        Template template = this.template;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The argument is cast to View but otherwise unused.
                View view = (View) obj;
                switch (kind) {
                    case 0:
                        templateAdapter.onTemplateClick.invoke(template);
                        break;
                    default:
                        templateAdapter.onDeleteClick.invoke(template);
                        break;
                }
                return unit;
            default:
                View view2 = (View) obj;
                // The inner switch on kind alone picks the callback here too.
                switch (kind) {
                    case 0:
                        templateAdapter.onTemplateClick.invoke(template);
                        break;
                    default:
                        templateAdapter.onDeleteClick.invoke(template);
                        break;
                }
                return unit;
        }
    }
}
