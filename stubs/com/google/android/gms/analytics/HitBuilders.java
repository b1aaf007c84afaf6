/*
 * Stand-in for Google Analytics' HitBuilders (Google Play services analytics SDK, not shipped here).
 * Each builder builds its hit as a map of field name to value, starting with the hit type.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hits here key their fields by plain names such as type, category and network, unlike Google
 * Analytics, whose builders key them by measurement protocol parameters such as &t, &ec and &sn.
 */
public class HitBuilders {

    public abstract static class HitBuilder {
        private final Map<String, String> hit = new LinkedHashMap<String, String>();

        HitBuilder(String hitType) {
            hit.put("type", hitType);
        }

        void set(String name, String value) {
            hit.put(name, value);
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(hit);
        }
    }

    /** 画面表示 */
    public static class AppViewBuilder extends HitBuilder {
        public AppViewBuilder() {
            super("screenview");
        }
    }

    /** イベント */
    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            set("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            set("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            set("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            set("value", String.valueOf(value));
            return this;
        }
    }

    /** ソーシャル操作 */
    public static class SocialBuilder extends HitBuilder {
        public SocialBuilder() {
            super("social");
        }

        public SocialBuilder setNetwork(String network) {
            set("network", network);
            return this;
        }

        public SocialBuilder setAction(String action) {
            set("action", action);
            return this;
        }

        public SocialBuilder setTarget(String target) {
            set("target", target);
            return this;
        }
    }
}
