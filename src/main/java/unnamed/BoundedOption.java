package unnamed;

public abstract class BoundedOption<T> extends OptionBase<T> {
    public final int minValue;
    public final int maxValue;


    public BoundedOption(
            Converter<T, ?> converter,
            String name,
            String[] aliases,
            final int minValue,
            final int maxValue
    ) {
        super(converter, name, aliases);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

}
