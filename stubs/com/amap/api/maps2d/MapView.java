// Stand-in for the AMap 2D map SDK's MapView (com.amap.api.maps2d): a plain view that holds its AMap;
// there are no tiles and it draws nothing.
package com.amap.api.maps2d;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }
}
