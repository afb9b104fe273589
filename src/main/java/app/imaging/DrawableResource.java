package app.imaging;

import android.graphics.drawable.Drawable;

import resource.InitializableResource;
import resource.LoadedResource;

public abstract class DrawableResource implements LoadedResource, InitializableResource {
    public final Drawable drawable;

    /**
     * The drawable must not be null; get and the subclasses dereference it.
     */
    public DrawableResource(Drawable drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
