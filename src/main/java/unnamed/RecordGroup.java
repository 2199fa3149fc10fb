package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A history list row holding one day's expressions.
 */
public final class RecordGroup implements RecordItem {
    public final List<String> list = new ArrayList<>();
}
