// Stand-in for a loaded Umeng floating-icon ad; the stand-in SDK never produces one.
package com.umeng.union;

import com.umeng.union.api.UMUnionApi;

public interface UMFloatingIconAD extends UMUnionApi.AdDisplay {
    void setAdCloseListener(UMUnionApi.AdCloseListener listener);

    void setAdEventListener(UMUnionApi.AdEventListener listener);
}
