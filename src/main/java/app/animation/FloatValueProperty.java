/*
 * Adapts Android's boxed Float property to a primitive setter, so set unboxes the value and a null
 * Float throws.
 */
package app.animation;

import android.util.Property;

public abstract class FloatValueProperty<T> extends Property<T, Float> {

    public FloatValueProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);
}
