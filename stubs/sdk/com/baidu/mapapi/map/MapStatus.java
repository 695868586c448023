// Stand-in for the Baidu map SDK: a map centre (the zoom level is accepted and not kept).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /**
     * Only target exists; the real class also holds zoom, rotate, overlook.
     */
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }

    public static final class Builder {
        private LatLng target;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target);
        }
    }
}
