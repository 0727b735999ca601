/*
 * Holds a thumbnail's URL and size, plus an image that only package code can set later; equality
 * and hashing use the URL alone.
 */
package com.belronor.android.framework.app.rss;

import android.graphics.drawable.BitmapDrawable;

public final class RSSThumbnail {

	private BitmapDrawable mImage;

	private final String mUrl;

	private final int mHeight;

	private final int mWidth;

	public RSSThumbnail(String url, int height, int width) {
		mUrl = url;
		mHeight = height;
		mWidth = width;
	}

	public BitmapDrawable getImage() {
		return mImage;
	}

	public String getUrl() {
		return mUrl;
	}

	public int getHeight() {
		return mHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	void setImage(BitmapDrawable image) {
		mImage = image;
	}

	@Override
	public String toString() {
		return mUrl;
	}

	/**
	 * Two thumbnails with the same URL but different sizes are equal; the URL must be non-null for
	 * hashCode and equals.
	 */
	@Override
	public int hashCode() {
		return mUrl.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof RSSThumbnail) {
			RSSThumbnail imgFile = (RSSThumbnail) o;
			return mUrl.equals(imgFile.mUrl);
		}
		return false;
	}
}
