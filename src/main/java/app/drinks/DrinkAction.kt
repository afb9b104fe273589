package app.drinks

import app.template.Template
import com.facebook.appevents.i_2

/**
 * What the cup-selection screen does with a template chosen in the add-template dialog (kind 1):
 * it is saved among the templates.
 */
class DrinkAction(val fragment: CupSelectionFragment, val kind: Int) : (Template) -> Unit {
    override fun invoke(template: Template) {
        i_2.a?.templateDao()?.insert(template)
    }
}
