/*
 * tearDown removes the end-icon click listener from layout.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputClearer extends BaseHelper {

    public TextInputClearer(TextInputLayout textField) {
        super(textField);
    }

    @Override
    public void tearDown() {
        layout.setEndIconOnClickListener(null);
    }
}
