/*
 * Holds one template record: an id, an image value, a type label, an optional water amount, a
 * TemplateType and an add flag. The constructor rejects a null label or type, and active is set
 * separately.
 */
package app.template;

import app.templates.TemplateType;

import kotlin.jvm.internal.Intrinsics;

public final class Template {

    public final int id;

    public int image;

    public final String typeTemp;

    public Integer amountWater;

    public final TemplateType type;

    public final boolean isAdd;

    public boolean active;

    public Template(int id, int image, String typeTemp, Integer amountWater, TemplateType type, boolean isAdd) {
        Intrinsics.checkNotNullParameter(typeTemp, "typeTemp");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.image = image;
        this.typeTemp = typeTemp;
        this.amountWater = amountWater;
        this.type = type;
        this.isAdd = isAdd;
    }
}
