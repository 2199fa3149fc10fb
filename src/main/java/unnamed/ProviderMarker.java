/*
 * A fastjson 1.x SerializeFilter that applyMixins installs according to the fastjson2 filter
 * interfaces it also implements.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializeFilter;

public interface ProviderMarker extends SerializeFilter {
}
