package unnamed;

public class TextInputClearer extends BaseHelper {

    public TextInputClearer(com.google.android.material.textfield.a_2 textField) {
        super(textField);
    }

    @Override
    public void tearDown() {
        layout.W(null);
    }
}
