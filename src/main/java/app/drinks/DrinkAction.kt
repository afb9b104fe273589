package app.drinks

import app.template.Template
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper

/**
 * What the cup-selection screen does with a template chosen in the add-template dialog (kind 1):
 * it is saved among the templates.
 */
class DrinkAction(val fragment: CupSelectionFragment, val kind: Int) : (Template) -> Unit {
    override fun invoke(template: Template) {
        DatabaseHelper.database?.templateDao()?.insert(template)
    }
}
