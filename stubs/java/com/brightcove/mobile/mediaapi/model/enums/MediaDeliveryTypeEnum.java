package com.brightcove.mobile.mediaapi.model.enums;

/**
 * Stand-in for the Brightcove Media API: how rendition URLs are delivered.
 */
public enum MediaDeliveryTypeEnum {
    DEFAULT, HTTP
}
