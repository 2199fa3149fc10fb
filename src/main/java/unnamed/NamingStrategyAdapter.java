/*
 * Adapts a fastjson PropertyNamingStrategy to a fastjson2 NameFilter that renames each property
 * through BeanUtils.fieldName, passing the strategy's enum constant name; the other two lambda
 * arguments are ignored.
 */
package unnamed;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.util.BeanUtils;

public interface NamingStrategyAdapter extends ProviderMarker, NameFilter {
    public static NamingStrategyAdapter fromNamingStrategy(PropertyNamingStrategy strategy) {
        return (ctx, name, columnLabel) -> BeanUtils.fieldName(name, strategy.name());
    }
}
