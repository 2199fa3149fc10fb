package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A helper attached to a text field, undone by tearDown.
 */
public abstract class BaseHelper {
    public final TextInputLayout layout;

    public BaseHelper(TextInputLayout layout) {
        this.layout = layout;
    }

    public abstract void tearDown();
}
