/*
 * Adapts Android's boxed Integer property to a primitive setter, so set unboxes the value and a
 * null Integer throws.
 */
package app.animation;

import android.util.Property;

public abstract class IntValueProperty<T> extends Property<T, Integer> {

    public IntValueProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);
}
