package unnamed;

/**
 * An option: its value converter, name and aliases.
 */
public abstract class OptionBase<T> {
    public final Converter<T, ?> converter;
    public final String name;
    public final String[] aliases;

    public OptionBase(Converter<T, ?> converter, String name, String[] aliases) {
        this.converter = converter;
        this.name = name;
        this.aliases = aliases;
    }
}
