/*
 * Holds the 'Your Say' survey settings: service URLs, an auth key, polling, a default for
 * notifications and localized feature names. The parser stages values in its own fields, clears
 * them when a SurveySettings element starts, and copies them all to the outer fields when it ends,
 * so each parse replaces the whole set at once. The feature counts as on only when every required
 * parsed value is present and a preference flag written by updateSurveyFeatureEnabledFlag is true.
 * The alert preference is seeded once from the parsed default and read from then on. Both
 * preference keys come from string resources.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.TextElementListener;
import android.text.TextUtils;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.map.settings.PollingUnit;
import com.belronor.android.framework.utils.ParserUtils;
import com.belronor.android.framework.utils.WSIAppConstants;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * 'Your Say' survey settings implementation.
 */
class WSIAppSurveySettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppSurveySettings {
	private final String mShowSurveysNotificationsKey;
	private final String mIsSurveysFeatureEnabledKey;

	private String mGetSurveysUrl;
	private String mAnswerSurveysUrl;
	private String mAuthKey;
	private boolean mSurveyNotificationsEnabledByDefault;
	private Map<String, String> mLocalizedFeatureNames;
	private Polling mPolling;

	WSIAppSurveySettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
		super(wsiApp, settingsManager);

		// The preference keys are resolved once here, so the same names are used for every read
		// and write.
		mShowSurveysNotificationsKey = wsiApp.getString(R.string.show_survey_notification);
		mIsSurveysFeatureEnabledKey = wsiApp.getString(R.string.surveys_feature_enabled);
	}

	@Override
	public WSIAppSettingsParser createParser() {
		return new WSISurveySettingsParser();
	}

	@Override
	public String getGetSurveysUrl() {
		return mGetSurveysUrl;
	}

	@Override
	public String getAnswerSurveysUrl() {
		return mAnswerSurveysUrl;
	}

	@Override
	public String getSurveysServiceAuthKey() {
		return mAuthKey;
	}

	@Override
	public Polling getSurveysPolling() {
		return mPolling;
	}

	@Override
	public boolean showSurveysNotificationAlert() {
		boolean showAlert = false;
		final boolean surveyNotificationsEnabledByDefault = mSurveyNotificationsEnabledByDefault;
		if (isSurveysFeatureEnabled()) {
			// Only the first call with the feature on seeds the preference from the parsed
			// default. After that the stored value wins, even if a later parse brings a different
			// default.
			if (!mPrefsRef.get().contains(mShowSurveysNotificationsKey)) {
				mPrefsRef
						.get()
						.edit()
						.putBoolean(mShowSurveysNotificationsKey,
								surveyNotificationsEnabledByDefault)
						.commit(); // save
				// default
				// value
			}
			showAlert = mPrefsRef.get().getBoolean(mShowSurveysNotificationsKey, false);
		}
		return showAlert;
	}

	@Override
	public void setShowSurveysNotificationAlert(final boolean showSurveysNotififcation) {
		mPrefsRef.get().edit().putBoolean(mShowSurveysNotificationsKey, showSurveysNotififcation)
				.commit();
	}

	@Override
	public boolean isSurveysFeatureEnabled() {
		// A polling object is enough here, whatever its interval, even 0 from the fallback below.
		// The preference flag defaults to false until updateSurveyFeatureEnabledFlag stores true.
		return !TextUtils.isEmpty(mAuthKey) && !TextUtils.isEmpty(mGetSurveysUrl)
				&& !TextUtils.isEmpty(mAnswerSurveysUrl) && mPolling != null
				&& mPrefsRef.get().getBoolean(mIsSurveysFeatureEnabledKey, false);
	}

	@Override
	public String getSurveysFeatureName() {
		String result = null;
		final Map<String, String> localizedFeatureNames = mLocalizedFeatureNames;
		if (localizedFeatureNames != null && !localizedFeatureNames.isEmpty()) {
			// Tries the device language first, then the language of
			// WSIAppConstants.DEFAULT_LOCALE, then any stored value. Example: the device language
			// is fr, but the fr entry was stored as null because its attribute was missing, so the
			// lookup moves on to the default locale's language.
			result = localizedFeatureNames.get(Locale.getDefault().getLanguage());
			if (TextUtils.isEmpty(result)) {
				result = localizedFeatureNames.get(WSIAppConstants.DEFAULT_LOCALE.getLanguage());
				if (TextUtils.isEmpty(result)) {
					// The last fallback takes the first entry in insertion order, which follows
					// SUPPORTED_LOCALES. That value may itself be null or empty.
					final Iterator<String> i = localizedFeatureNames.values().iterator();
					if (i.hasNext())
						result = i.next();
				}
			}
		}
		return result;
	}

    /**
     * This is the only shown code that writes the feature-enabled preference.
     */
    void updateSurveyFeatureEnabledFlag(final boolean isEnabled){
        mPrefsRef.get().edit().putBoolean(mIsSurveysFeatureEnabledKey, isEnabled).commit();
    }

	private class WSISurveySettingsParser extends AbstractWSIAppSettingsParser<String> {

		private static final String E_NOTIFICATIONS_ENABLED = "NotificationsEnabled";
		private static final String E_GET_URL = "GetURL";
		private static final String E_ANSWER_URL = "AnswerURL";
		private static final String E_YOURSAY_FEATURE_NAME = "YourSayName";

		private static final String E_YOUR_SAY_SETTINGS = "SurveySettings";

		/**
		 * Staging copies. The outer fields see them only when the element ends, so a half-read
		 * element never shows up in the getters.
		 */
		private String mParsedGetSurveysUrl;
		private String mParsedAnswerSurveysUrl;
		private boolean mParsedSurveyNotificationsEnabledByDefault;
		private Map<String, String> mParsedLocalizedFeatureNames;
		private String mParsedAuthKey;
		private Polling mParsedPolling;

		@Override
		protected String getTargetElementName() {
			return E_YOUR_SAY_SETTINGS;
		}

        @Override
		protected void initSettingsElement(final Element elementRoot) {
			initSurveys(elementRoot);
		}

		@Override
		protected void onParseElementStart(final Attributes attributes) {
			mParsedGetSurveysUrl = null;
			mParsedAnswerSurveysUrl = null;
			mParsedSurveyNotificationsEnabledByDefault = false;
			mParsedAuthKey = null;
			mParsedPolling = null;
			// 2 is only the starting capacity. The map grows to hold one entry per supported
			// locale.
			mParsedLocalizedFeatureNames = new LinkedHashMap<String, String>(2);
		}

		@Override
		protected void onParseElementEnd(final String result) {

			mGetSurveysUrl = mParsedGetSurveysUrl;
			mAnswerSurveysUrl = mParsedAnswerSurveysUrl;
			mSurveyNotificationsEnabledByDefault = mParsedSurveyNotificationsEnabledByDefault;
			mAuthKey = mParsedAuthKey;
			mPolling = mParsedPolling;
			mLocalizedFeatureNames = mParsedLocalizedFeatureNames;
		}

		private void initSurveys(final Element surveySettingsElem) {
			surveySettingsElem.getChild(E_GET_URL).setEndTextElementListener(
					new EndTextElementListener() {

						@Override
						public void end(final String body) {

							// Without a slash the URL is empty and the whole body is the key, so
							// the feature stays off.
							int index = body.lastIndexOf("/");
							// Example: the body host/path/KEY has its last slash at index 9,
							// giving the URL host/path and the key KEY. A trailing slash, as in
							// a/b/, gives an empty key.
							mParsedGetSurveysUrl = body.substring(0, Math.max(index, 0));
							mParsedAuthKey = body.substring(index + 1, body.length());
						}
					});

			surveySettingsElem.getChild(E_ANSWER_URL).setEndTextElementListener(
					new EndTextElementListener() {

						@Override
						public void end(final String body) {
							mParsedAnswerSurveysUrl = body;
						}
					});

			surveySettingsElem.getChild("PollingIntervalSeconds")
					.setTextElementListener(new TextElementListener() {

						@Override
						public void start(final Attributes attributes) {
						}

						@Override
						public void end(final String body) {
							// The fallback here is 0, not the 300 used for MRSS. A polling object
							// is created whenever this element ends.
							mParsedPolling = new Polling(PollingUnit.SEC, ParserUtils.intValue(body, 0));
						}
					});

			surveySettingsElem.getChild(E_NOTIFICATIONS_ENABLED).setEndTextElementListener(
					new EndTextElementListener() {

						@Override
						public void end(final String body) {
							mParsedSurveyNotificationsEnabledByDefault = ParserUtils.getBooleanValue(body);
						}
					});

			surveySettingsElem.getChild(E_YOURSAY_FEATURE_NAME).setTextElementListener(
					new TextElementListener() {

						@Override
						public void start(final Attributes attributes) {
							// Puts one entry for each supported locale, even when its attribute is
							// absent, because getValue then returns null. Those null entries are
							// skipped by the empty checks in getSurveysFeatureName, except in its
							// last fallback.
							for (String localeName : SUPPORTED_LOCALES) {
								addSurveysFeatureName(localeName,
										attributes.getValue("", localeName));
							}
						}

						@Override
						public void end(final String body) {

						}
					});
		}

		private void addSurveysFeatureName(final String locale, final String surveysFeatureName) {
			mParsedLocalizedFeatureNames.put(locale, surveysFeatureName);
		}
	}


}
