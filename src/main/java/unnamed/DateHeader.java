package unnamed;

/**
 * A history list row naming a day.
 */
public final class DateHeader implements RecordItem {
    public final String date;

    public DateHeader(String date) {
        this.date = date;
    }
}
