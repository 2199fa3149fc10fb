package unnamed;

/**
 * A row of the history list: a DateHeader or a RecordGroup.
 */
public interface RecordItem {
}
