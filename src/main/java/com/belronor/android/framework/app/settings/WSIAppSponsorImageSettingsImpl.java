/*
 * Holds sponsor image settings read from a PhonePortrait element inside SponsorImages. The parser
 * reads the display time and polling interval from that element's attributes when it starts,
 * passing fixed defaults as fallbacks. It takes the image URL from the element's text when it
 * ends. Both times are stored in milliseconds: the display time converted from seconds, the
 * polling interval from minutes.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.TextElementListener;
import android.text.TextUtils;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.sponsor.WSIAppSponsorImageSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.utils.ParserUtils;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppSponsorImageSettings}.
 * 
 */
class WSIAppSponsorImageSettingsImpl extends AbstractWSIAppSettingsImpl implements
		WSIAppSponsorImageSettings {

	/**
	 * Milliseconds. Both int fields are 0 until a PhonePortrait element has started.
	 */
	private int mDisplayTime;
	private int mPollingInterval;
	private String mUrl;

	/**
	 * @param wsiApp
	 *            not <code>null</code> {@link WSIApp} that related this
	 *            settings entity
	 * @param settingsManager
	 *            not <code>null</code> {@link WSIAppSettingsManager} that
	 *            creating instance and will be parent manager for this settings
	 */
	WSIAppSponsorImageSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
		super(wsiApp, settingsManager);
	}

	@Override
	public WSIAppSettingsParser createParser() {
		return new WSISponsorImageSettingsParser();
	}

	@Override
	public int getSponsorImageDisplayTime() {
		return mDisplayTime;
	}

	@Override
	public int getSponsorImagePollingInterval() {
		return mPollingInterval;
	}

	@Override
	public String getSponsorImageUrl() {
		return mUrl;
	}

	@Override
	public boolean sponsorImageSettingsInitialized() {
		// Ready only when a URL was read and both times came out positive, so a zero or negative
		// attribute value leaves the settings not ready.
		return !TextUtils.isEmpty(mUrl) && mPollingInterval > 0 && mDisplayTime > 0;
	}

	private class WSISponsorImageSettingsParser extends AbstractWSIAppSettingsParser<String> {

		private static final String E_SPONSOR_IMAGES = "SponsorImages";
		private static final String E_PHONE_PORTRAIT = "PhonePortrait";

		private static final int DEFAULT_SPONSOR_IMAGE_DISPLAY_TIME = 2;
		private static final int DEFAULT_SPONSOR_IMAGE_POLLING_INTERVAL = 720;

		// Attributes
		private static final String A_DISPLAY_TIME = "displayTime";
		private static final String A_POLLING_INTERVAL = "pollingInterval";

		@Override
		protected void initSettingsElement(final Element elementRoot) {

			initSponsorImage(elementRoot);
		}

		private void initSponsorImage(final Element parent) {

			parent.getChild(E_SPONSOR_IMAGES).getChild(E_PHONE_PORTRAIT)
					.setTextElementListener(new TextElementListener() {
						@Override
						public void start(Attributes attributes) {
							// The attributes are read in start() because they are only available
							// there; the text body arrives in end(). A missing attribute makes
							// getValue return null, and the default constant is passed as the
							// fallback.
							setSponsorImageDisplayTime(ParserUtils.intValue(
									attributes.getValue("", A_DISPLAY_TIME),
									DEFAULT_SPONSOR_IMAGE_DISPLAY_TIME));
							setSponsorImagePollingInterval(ParserUtils.intValue(
									attributes.getValue("", A_POLLING_INTERVAL),
									DEFAULT_SPONSOR_IMAGE_POLLING_INTERVAL));
						}

						@Override
						public void end(final String body) {
							mUrl = body;
						}
					});
		}

		private void setSponsorImageDisplayTime(final int time) {

			// Seconds to milliseconds. Example: the default 2 gives 2000.
			mDisplayTime = time * 1000;
		}

		private void setSponsorImagePollingInterval(final int interval) {

			// Minutes to milliseconds. Example: the default 720 gives 720 * 60 * 1000 =
			// 43,200,000.
			mPollingInterval = interval * 60 * 1000;
		}
	}
}
