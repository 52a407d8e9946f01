/*
 * Mutable set of public fields for one analytics event: ids, app and campaign data, device, order
 * and location details, timestamps and four trait maps. Subclasses override getEventName and
 * hasIdentity. Here the name comes from the name field, and identity needs uid or anonymousId.
 */
package app.analytics.event;

import java.util.Map;

public class TrackingEvent {
    public EventProperty eventProperty;

    public ProductInfo productInfo;

    public String anonymousId;

    public String uid;

    public String appVersion;

    public String name;

    public String campaignMedium;

    public String campaignSource;

    public String campaignName;

    public String campaignTerm;

    public String campaignContent;

    /**
     * A primitive int, so it starts at 0, while the boxed numbers below start as null.
     */
    public int eventCount;

    public String operatingSystem;

    public String osVersion;

    public String device;

    public String brand;

    public String model;

    public String manufacturer;

    public Double totalAmount;

    public String currency;

    public Integer quantity;

    public Double taxAmount;

    public String orderId;

    public String productName;

    public String couponCode;

    public String locale;

    public String library;

    public String libraryVersion;

    public String referrer;

    public String userAgent;

    public String ip;

    public String channel;

    public String sessionId;

    public String deviceId;

    public Double latitude;

    public Double longitude;

    public Long timestamp;

    public Long sentAt;

    public Long receivedAt;

    public Map<String, Object> groupTraits;

    public Map<String, Object> extraTraits;

    public Map<String, Object> userTraits;

    public Map<String, Object> eventTraits;

    /**
     * Either id is enough; with both null the event carries no identity.
     */
    public boolean hasIdentity() {
        return uid != null || anonymousId != null;
    }

    /**
     * Returns name as it is, so a nameless event gives null and callers must handle that.
     */
    public String getEventName() {
        if (name != null) {
            return name;
        }
        return null;
    }
}
